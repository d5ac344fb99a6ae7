/*
 * Drives the bridge object that the WebView exposes to page script as "android", calling its
 * methods by reflection the way the page does, and checks how the activity responds. select
 * imitates a text selection by calling setCopyText from another thread, because script calls
 * arrive off the main thread. It then runs the main looper so the operation dialog shows, and the
 * copy and share tests start from that dialog.
 */
package cn.landatix.biblekorean

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import cn.landatix.biblelib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PageBridgeTest {

    /** Calls a method of the bridge object "android" as the page script does. */
    private fun bridge(activity: MainActivity, method: String, text: String) {
        // The method is looked up by name with one String parameter, so a renamed bridge method
        // fails here with NoSuchMethodException.
        val android = shadowOf(activity.bd.webview).getJavascriptInterface("android")
        android.javaClass.getMethod(method, String::class.java).invoke(android, text)
    }

    private fun select(activity: MainActivity, text: String) {
        val pageThread = Thread { bridge(activity, "setCopyText", text) }
        pageThread.start()
        // join waits for the bridge call to finish, and settle then runs the work it posted to the
        // main looper.
        pageThread.join()
        settle()
        assertTrue(activity.dlgOperate!!.isShowing)
    }

    @Test
    fun copyPutsTheSelectedTextOnTheClipboard() {
        val activity = launchMain()
        select(activity, "처음에 하늘과 땅이 지어졌다.")
        activity.dlgOperate!!.findViewById(R.id.btnCopy).performClick()
        settle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("처음에 하늘과 땅이 지어졌다.", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.dlgOperate!!.isShowing)
    }

    @Test
    fun shareStartsAChooserUnlessTheTextIsEmpty() {
        val activity = launchMain()
        select(activity, "빛이 생겼다.")
        activity.dlgOperate!!.findViewById(R.id.btnShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("빛이 생겼다.", send.getStringExtra(Intent.EXTRA_TEXT))
        settle()
        assertFalse(activity.dlgOperate!!.isShowing)

        // An empty selection still opens the dialog, but Share then starts nothing and only closes
        // it.
        select(activity, "")
        activity.dlgOperate!!.findViewById(R.id.btnShare).performClick()
        settle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.dlgOperate!!.isShowing)
    }

    @Test
    fun firstVisibleVerseIsAskedOnlyOnAScrolledPage() {
        val activity = launchMain()
        activity.verse = "1"
        activity.getFirstVisibleVerse()
        assertNotEquals("javascript:getFirstVisibleVerse();", shadowOf(activity.bd.webview).lastLoadedUrl)

        activity.bd.webview.scrollTo(0, 300)
        // The assertions after the next call hold only if getFirstVisibleVerse waits for the
        // page's answer. This thread supplies that answer through setVerse after 100 ms.
        Thread { Thread.sleep(100); bridge(activity, "setVerse", "2") }.start()
        activity.getFirstVisibleVerse()
        assertEquals("javascript:getFirstVisibleVerse();", shadowOf(activity.bd.webview).lastLoadedUrl)
        assertEquals("2", activity.verse)
    }
}
