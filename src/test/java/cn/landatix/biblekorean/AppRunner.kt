package cn.landatix.biblekorean

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app under Robolectric and prints what its screen shows. Not part of the plain test
 * run: `mvn -B -q test -Dtest=AppRunner`.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @Test
    fun run() {
        val activity = launchMain()
        val body = page(activity).substringAfter("<body>").replace(Regex("<[^>]*>"), " ")
        println("toolbar: " + activity.bd.tvBook.text + " " + activity.bd.tvChapter.text)
        println(body.replace(Regex("\\s+"), " ").trim())
    }
}
