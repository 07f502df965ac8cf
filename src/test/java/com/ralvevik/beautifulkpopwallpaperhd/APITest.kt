/*
 * Calls the APIRequests methods through a client pointed at a local WallpaperServer and checks the
 * ids or fields in the JSON replies. The save checks depend on order because the server keeps the
 * saved pairs until it closes: postSave comes first, then reads expecting wallpaper 3 saved, then
 * postUnSave and reads expecting it gone.
 */
package com.ralvevik.beautifulkpopwallpaperhd

import com.google.gson.JsonParser
import com.ralvevik.beautifulkpopwallpaperhd.services.APIClient
import com.ralvevik.beautifulkpopwallpaperhd.services.ItemSend
import org.junit.Assert.*
import org.junit.Test
import retrofit2.Call
import stubs.WallpaperServer

class APITest {
    /**
     * Runs the call synchronously and parses the raw String body. body() is null on a non-2xx
     * reply, so the !! fails the test there.
     */
    private fun Call<String>.json() = JsonParser.parseString(execute().body()!!)
    private fun Call<String>.ids() = json().asJsonArray.map { it.asJsonObject["id"].asInt }

    @Test
    fun apiRequestsReachTheWallpaperServer() = WallpaperServer().use { server ->
        val api = APIClient.create(server.url)
        assertEquals(listOf(4, 2), api.getNewest(1).ids())
        assertEquals(listOf(3, 1), api.getNewest(2).ids())
        assertEquals(listOf(2, 4), api.getPopulars(1).ids())
        // With two items per page, page 3 holding a single id means the list ends at its fifth
        // wallpaper, so page 4 is past the end and comes back empty.
        assertEquals(listOf(3), api.getPopulars(3).ids())
        assertEquals(listOf<Int>(), api.getPopulars(4).ids())
        assertEquals(listOf(3, 4), api.getWallpaperByIDCategory(2, 1).ids())
        assertEquals(listOf(1, 3), api.getFeatured().ids())
        assertEquals(2, api.getCategory().json().asJsonArray.size())

        val echoed = api.postSave(ItemSend("device 1", 3)).execute().body()!!
        assertEquals("device 1" to 3, echoed.device_id to echoed.wallpaper_id)
        assertTrue(api.getWallpaperDetail(3, "device 1").json().asJsonObject["saved"].asBoolean)
        assertEquals(listOf(3), api.getSave("device 1", 1).ids())
        api.postUnSave(ItemSend("device 1", 3)).execute()
        assertFalse(api.getWallpaperDetail(3, "device 1").json().asJsonObject["saved"].asBoolean)
        assertEquals(listOf<Int>(), api.getSave("device 1", 1).ids())

        assertEquals("127.0.0.1", api.getIsShowAds().json().asJsonObject["ip"].asString)
        assertEquals(404, api.getWallpaperDetail(99, "device 1").execute().code())
    }
}
