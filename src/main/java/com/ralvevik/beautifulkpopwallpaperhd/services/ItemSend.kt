/*
 * Carries the device and wallpaper identifiers posted to save or unsave a favorite.
 */
package com.ralvevik.beautifulkpopwallpaperhd.services

class ItemSend(
    val device_id: String,
    val wallpaper_id: Int,
)
