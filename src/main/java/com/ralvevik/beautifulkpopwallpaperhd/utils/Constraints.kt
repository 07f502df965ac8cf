/*
 * Compile-time constants shared across the app: preferences name, the API header and base URL for
 * Retrofit, ad unit IDs and external links.
 */
package com.ralvevik.beautifulkpopwallpaperhd.utils

object Constraints {
    const val PREFS_NAME = "data_prefs"
    const val HEADER = "X-Authorization:YOUR_API_KEY"
    const val BASE_URL = "https://api.example/"

    const val KEY_NATIVE_ADS = "YOUR_NATIVE_AD_UNIT_ID"

    const val KEY_INTERSTITIAL_ADS = "YOUR_INTERSTITIAL_AD_UNIT_ID"

    const val KEY_BANNER_ADS = "ca-app-pub-3940256099942544/6300978111"

    const val LINKFANPAGE = "https://fanpage.example/directlink"
    const val LINK_CHPLAY = "https://play.google.com/store/apps/details?id="
}
