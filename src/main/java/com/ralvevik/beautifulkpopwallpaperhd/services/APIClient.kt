/*
 * Builds the Retrofit implementation of APIRequests for a base URL, defaulting to
 * Constraints.BASE_URL. Scalars is registered before Gson, so String responses come back as raw
 * text.
 */
package com.ralvevik.beautifulkpopwallpaperhd.services

import com.ralvevik.beautifulkpopwallpaperhd.utils.Constraints
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object APIClient {
    fun create(baseUrl: String = Constraints.BASE_URL): APIRequests = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(APIRequests::class.java)
}
