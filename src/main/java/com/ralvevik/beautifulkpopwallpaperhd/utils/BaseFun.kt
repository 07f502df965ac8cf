/*
 * Stateless helpers where callers pass in the Context, PackageManager or preferences; only
 * isFirstRun writes anything, flipping a stored flag on first use.
 */
package com.ralvevik.beautifulkpopwallpaperhd.utils

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import java.util.Date

object BaseFun {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when no network is active, so the block is skipped and false
        // is returned.
        connectivityManager.activeNetworkInfo?.apply {
            return isConnected
        }
        return false
    }

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            Logs.Console("R"+"true")
            // getPackageInfo throws NameNotFoundException for an absent package, which becomes
            // false; the log line above runs either way.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Logs.Console("false"+e)
            false
        }
    }

    fun isFirstRun(mPrefs: SharedPreferences): Boolean {
        // The default true makes the first call store false and return true, so later calls on the
        // same preferences return false.
        if (mPrefs.getBoolean("first_run", true)) {
            mPrefs.edit().putBoolean("first_run", false).apply()
            return true
        }
        return false
    }

    /**
     * Null maps to null here and in dateToTimestamp; otherwise values are milliseconds since the
     * epoch.
     */
    fun fromTimestamp(value: Long?): Date? {
        return value?.let {  Date(it) }
    }

    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    fun sendMail(context: Context) {
        // Any exception from building or starting the intent is caught and ignored, so the method
        // returns silently.
        try {
            val intent = Intent(Intent.ACTION_SEND)
            val recipients = arrayOf("feedback@mail.example")
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, "[App Story Online][Phản hồi]")
            intent.type = "text/html"
            intent.setPackage("com.google.android.gm")
            context.startActivity(Intent.createChooser(intent, "Send mail"))
        } catch(e: Exception) {

        }
    }
}
