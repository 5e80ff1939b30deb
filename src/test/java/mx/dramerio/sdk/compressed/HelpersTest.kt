/*
 * Exercises small context, fragment, regex, sequence, WebView and hex helpers against a
 * Robolectric app whose package is mx.dramerio.sdk. The process case swaps the ActivityManager's
 * process list. It expects the process to count as main when its pid is absent.
 */
package mx.dramerio.sdk.compressed

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Process
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun contextHelpersAnswerForTheRunningApp() {
        assertEquals("mx.dramerio.sdk", app.getPackageInfoOrNull(0)?.packageName)
        // The value needs more than 32 bits, so the whole long must come back, not only its low
        // int.
        assertEquals(0x700000003L, PackageInfo().apply { longVersionCode = 0x700000003L }.getCompatVersionCode())

        // Robolectric starts with the permission not granted, so hasPermission flips only after
        // the grant.
        assertFalse(app.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertTrue(app.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))

        app.showToast("hello", Toast.LENGTH_SHORT)
        assertEquals("hello", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun processFinderTellsTheMainProcessFromAnother() {
        val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        fun process(name: String, pid: Int) = ActivityManager.RunningAppProcessInfo(name, pid, null)

        // Only the entry whose pid equals this process's is the current one. Its name equals the
        // package name, so it counts as main.
        activityManager.setProcesses(listOf(process("other", Process.myPid() + 1), process("mx.dramerio.sdk", Process.myPid())))
        assertEquals("mx.dramerio.sdk", ProcessFinder.findCurrentProcess(app)?.processName)
        assertTrue(ProcessFinder.isCurrentProcessMain(app))

        activityManager.setProcesses(listOf(process("mx.dramerio.sdk:remote", Process.myPid())))
        // Same pid but a name with a ":remote" suffix is not the main process.
        assertFalse(ProcessFinder.isCurrentProcessMain(app))

        activityManager.setProcesses(listOf(process("mx.dramerio.sdk:remote", Process.myPid() + 1)))
        assertNull(ProcessFinder.findCurrentProcess(app))
        // When no entry has this pid, findCurrentProcess gives null, yet isCurrentProcessMain is
        // expected to answer true.
        assertTrue(ProcessFinder.isCurrentProcessMain(app))
    }

    @Test
    fun fragmentIsAttachedOnceAddedAndShowsItsToast() {
        val fragment = Fragment()
        assertFalse(fragment.isAttached())
        // A fragment not yet added has no context, so no toast is shown and the call returns null.
        assertNull(fragment.showFragmentToast(android.R.string.ok))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        assertTrue(fragment.isAttached())
        fragment.showFragmentToast(android.R.string.ok)
        assertEquals(app.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun smallHelpers() {
        val match = Regex("(\\w+)=(\\d+)").find("size=42")
        assertEquals("42", match.groupValueAt(2))
        // Group 3 does not exist in a two-group pattern, so the helper gives null instead of
        // throwing. A null match also gives null.
        assertNull(match.groupValueAt(3))
        assertNull(null.groupValueAt(0))

        // mapTry drops the elements whose transform throws. Here "x" and "" fail toInt, leaving 1
        // and 3.
        assertEquals(listOf(1, 3), sequenceOf("1", "x", "3", "").mapTry { it.toInt() }.toList())

        val webView = WebView(app)
        webView.runJavascript("go()")
        // The script is loaded as a "javascript:" URL.
        assertEquals("javascript:go()", shadowOf(webView).lastLoadedUrl)

        // Each byte becomes two lower-case hex digits, with -1 as "ff".
        assertEquals("00ff10", byteArrayOf(0, -1, 16).toHexString())
        // An odd-length string loses its last half digit: "00ff10f" gives three bytes.
        assertEquals(listOf<Byte>(0, -1, 16), "00ff10f".hexToByteArray().toList())
    }
}
