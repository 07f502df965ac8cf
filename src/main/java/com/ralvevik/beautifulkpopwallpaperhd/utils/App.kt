/*
 * Stores the Application instance in onCreate so self() can hand it to code without a Context;
 * calling self() earlier throws.
 */
package com.ralvevik.beautifulkpopwallpaperhd.utils

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        mSelf = this
    }

    companion object {
        private lateinit var mSelf: App
        fun self() : App {
            return mSelf
        }
    }
}
