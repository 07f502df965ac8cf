/*
 * Lazily creates one PrefManager bound to the private "PrefManager" preferences file, reached
 * through App.self(), so instance must not be used before App.onCreate. put picks the editor
 * method from the value's runtime type and writes with apply, which is asynchronous; get picks the
 * reader from a companion-object token and returns that type's default when the key is absent.
 */
package com.ralvevik.beautifulkpopwallpaperhd.utils

import android.content.Context
import android.content.SharedPreferences

class PrefManager private constructor() {
    var sharedPreferences: SharedPreferences

    init {
        sharedPreferences = App.self().getSharedPreferences(PREF_MANAGER_NAME, Context.MODE_PRIVATE)
    }

    fun <T> put(key: String?, data: T) {

        val editor = sharedPreferences.edit()

        // Values of any other type match no branch, so apply commits an empty edit and nothing is
        // stored.
        if (data is String) {
            editor.putString(key, data)

        } else if (data is Boolean) {
            editor.putBoolean(key, data)
        } else if (data is Float) {
            editor.putFloat(key, data)
        } else if (data is Int) {
            editor.putInt(key, data)
        } else if (data is Long) {
            editor.putLong(key, data)
        }

        editor.apply()
    }

    // The type is selected by passing the companion object of the wanted type, e.g. String.Companion
    operator fun <T> get(key: String, type: T): T? {

        // For example, get(key, Int.Companion) returns 0 for a missing key; a token matching no
        // branch returns null.
        if (type == String.Companion) {
            return sharedPreferences.getString(key, "") as T

        } else if (type == Boolean.Companion) {
            return sharedPreferences.getBoolean(key, false) as T

        } else if (type == Float.Companion) {
            return sharedPreferences.getFloat(key, 0f) as T

        } else if (type == Int.Companion) {
            return sharedPreferences.getInt(key, 0) as T

        } else if (type == Long.Companion) {
            return sharedPreferences.getLong(key, 0) as T
        }

        return null
    }

    fun getKeyDecode(keyDefault: String = ""): String? {
        return sharedPreferences.getString(KEY_DECODE, keyDefault)
    }

    fun getIsShowAds(): Boolean {
        return sharedPreferences.getBoolean(IS_SHOW_ADS, false)
    }

    companion object {
        val PREF_MANAGER_NAME = "PrefManager"
        private var prefManager: PrefManager? = null
        val KEY_DECODE : String = "KEY_DECODE"
        /**
         * The stored key string is "ID_ADS"; getIsShowAds reads it with a default of false.
         */
        val IS_SHOW_ADS : String = "ID_ADS"

        val instance: PrefManager
            get() {
                if (prefManager == null) {
                    prefManager = PrefManager()
                }

                return prefManager!!
            }
    }
}
