/*
 * Debug logs go under the fixed tag "Logs" as "event -> msg"; toasts always use the long duration.
 */
package com.ralvevik.beautifulkpopwallpaperhd.utils

import android.content.Context
import android.util.Log
import android.widget.Toast

object Logs {
    fun Console(msg: String, event: String = "") {
        Log.d("Logs", "$event -> $msg")
    }

    fun Toast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }
}
