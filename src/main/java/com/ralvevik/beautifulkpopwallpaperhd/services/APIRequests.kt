/*
 * Declares the Retrofit service for the wallpaper backend: each method returns a Call that the
 * caller enqueues or executes, and every request carries the single header from
 * Constraints.HEADER. Listing and detail endpoints are typed as raw String bodies, so parsing
 * happens in the caller, while the favorite save and unsave posts send an ItemSend body and expect
 * one back.
 */
package com.ralvevik.beautifulkpopwallpaperhd.services

import com.ralvevik.beautifulkpopwallpaperhd.utils.Constraints
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIRequests {
    /**
     * Retrofit splits this annotation string at its colon into header name and value, so the
     * constant must keep the "Name:Value" form.
     */
    @Headers(Constraints.HEADER)
    @GET("wallpapers/newest")
    fun getNewest(@Query("page") page: Int) : Call<String>

    @Headers(Constraints.HEADER)
    @POST("wallpaper-favorite")
    fun postSave(@Body itemSend : ItemSend) : Call<ItemSend>

    @Headers(Constraints.HEADER)
    @POST("wallpaper-favorite-unsaved")
    fun postUnSave(@Body itemSend : ItemSend) : Call<ItemSend>

    @Headers(Constraints.HEADER)
    @GET("save-ip")
    fun getIsShowAds() : Call<String>

    @Headers(Constraints.HEADER)
    @GET("wallpapers/popular")
    fun getPopulars(@Query("page") page: Int) : Call<String>

    @Headers(Constraints.HEADER)
    @GET("wallpapers/featured")
    fun getFeatured() : Call<String>

    /**
     * Both path segments come from the arguments, and Retrofit URL-encodes them by default.
     */
    @Headers(Constraints.HEADER)
    @GET("wallpaper-detail/{id}/{deviceID}")
    fun getWallpaperDetail(@Path("id") id: Int, @Path("deviceID") deviceID: String) : Call<String>

    /**
     * Paging for favorites is per device, chosen by the deviceID segment.
     */
    @Headers(Constraints.HEADER)
    @GET("favorite/{deviceID}")
    fun getSave(@Path("deviceID") deviceID: String, @Query("page") page: Int) : Call<String>

    @Headers(Constraints.HEADER)
    @GET("categories")
    fun getCategory() : Call<String>

    @Headers(Constraints.HEADER)
    @GET("categories/{id}/wallpapers")
    fun getWallpaperByIDCategory(@Path("id") id: Int, @Query("page") page: Int) : Call<String>
}
