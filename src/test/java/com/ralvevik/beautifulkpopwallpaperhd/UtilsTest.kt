/*
 * Checks the app helpers under Robolectric, which provides the Application, preferences,
 * connectivity, package manager, activities, log and toasts on the JVM. Each test first sets
 * shadow state, such as the active network or an installed package. It then calls the helper and
 * reads its result or what the shadows recorded.
 */
package com.ralvevik.beautifulkpopwallpaperhd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.Toast
import com.ralvevik.beautifulkpopwallpaperhd.utils.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    /**
     * Robolectric creates the manifest's Application before each test, so this is the object
     * App.self() must hand back.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startCreatesApp() {
        assertTrue(app is App)
        assertSame(app, App.self())
    }

    @Test
    fun prefManagerStoresEachTypeAndItsFlags() {
        val prefs = PrefManager.instance
        prefs.put("s", "text")
        prefs.put("b", true)
        prefs.put("f", 1.5f)
        prefs.put("i", 7)
        prefs.put("l", 9L)
        prefs.put("d", 2.0)
        assertEquals("text", prefs["s", String.Companion])
        assertEquals(true, prefs["b", Boolean.Companion])
        assertEquals(1.5f, prefs["f", Float.Companion])
        assertEquals(7, prefs["i", Int.Companion])
        assertEquals(9L, prefs["l", Long.Companion])
        // An absent Int key reads as 0, not null.
        assertEquals(0, prefs["missing", Int.Companion])
        // A Double put is expected to store nothing, so the key is checked on the raw
        // SharedPreferences rather than read back.
        assertFalse(prefs.sharedPreferences.contains("d"))

        // With KEY_DECODE unset, getKeyDecode returns the default passed in.
        assertEquals("default", prefs.getKeyDecode("default"))
        prefs.put(PrefManager.KEY_DECODE, "key")
        assertEquals("key", prefs.getKeyDecode())

        assertFalse(prefs.getIsShowAds())
        prefs.put(PrefManager.IS_SHOW_ADS, true)
        assertTrue(prefs.getIsShowAds())
    }

    @Test
    fun isNetworkAvailableFollowsTheActiveNetwork() {
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // A connected Wi-Fi network counts as available, and clearing the active network with null
        // makes the same call return false.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        assertTrue(BaseFun.isNetworkAvailable(app))
        connectivity.setActiveNetworkInfo(null)
        assertFalse(BaseFun.isNetworkAvailable(app))
    }

    @Test
    fun isPackageInstalledAsksThePackageManager() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.gallery" })
        assertTrue(BaseFun.isPackageInstalled("com.example.gallery", app.packageManager))
        assertFalse(BaseFun.isPackageInstalled("com.example.absent", app.packageManager))
    }

    @Test
    fun isFirstRunOnlyOnce() {
        val prefs = app.getSharedPreferences(Constraints.PREFS_NAME, Context.MODE_PRIVATE)
        // The first call records the run in these preferences, so the second call on the same
        // object returns false.
        assertTrue(BaseFun.isFirstRun(prefs))
        assertFalse(BaseFun.isFirstRun(prefs))
    }

    @Test
    fun timestampsConvertBothWays() {
        // 1234567 ms goes to a Date and back unchanged, and null maps to null in both directions.
        assertEquals(1234567L, BaseFun.dateToTimestamp(BaseFun.fromTimestamp(1234567L)))
        assertNull(BaseFun.fromTimestamp(null))
        assertNull(BaseFun.dateToTimestamp(null))
    }

    @Test
    fun sendMailStartsAChooserForGmail() {
        // setup() takes the activity through create, start and resume, and its shadow then records
        // the intent that sendMail starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        BaseFun.sendMail(activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and that inner intent
        // carries the recipient, subject, HTML type and Gmail package.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertArrayEquals(arrayOf("feedback@mail.example"), send.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("[App Story Online][Phản hồi]", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("text/html", send.type)
        assertEquals("com.google.android.gm", send.`package`)
    }

    @Test
    fun logsWriteToLogcatAndToast() {
        Logs.Console("msg", "event")
        // Console logs under the tag Logs and places its second argument before the first, giving
        // "event -> msg".
        assertEquals("event -> msg", ShadowLog.getLogsForTag("Logs").last().msg)
        Logs.Toast(app, "shown")
        assertEquals("shown", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
