package cn.landatix.biblekorean

import android.os.Looper
import cn.landatix.biblelib.BaseMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts MainActivity as its host does and waits until the database has loaded its chapter. */
fun launchMain(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    awaitMain({ "page not loaded" }) { page(activity).isNotEmpty() }
    return activity
}

/** The page last given to the WebView. */
fun page(activity: BaseMainActivity): String =
    shadowOf(activity.bd.webview).lastLoadDataWithBaseURL?.data ?: ""

/** Runs the main looper, whose work comes back from Dispatchers.IO, until done. */
fun awaitMain(failure: () -> String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < deadline, failure)
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Lets posted work and animations finish, e.g. a dialog's closing or the progress bar's hiding. */
fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
