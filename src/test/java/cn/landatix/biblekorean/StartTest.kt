/*
 * Checks a fresh launch: the toolbar shows the first book at chapter 1 and the page holds its
 * first verse. After settling, the progress bar is gone and the ad container holds exactly one
 * AdView.
 */
package cn.landatix.biblekorean

import android.view.View
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startShowsTheDefaultChapter() {
        val activity = launchMain()
        settle()
        assertEquals("창세기", activity.bd.tvBook.text.toString())
        assertEquals("1", activity.bd.tvChapter.text.toString())
        assertTrue(page(activity).contains("처음에 하늘과 땅이 지어졌다."))
        assertEquals(View.GONE, activity.bd.progressBar.visibility)
        assertEquals(1, activity.bd.adLayout.childCount)
        assertTrue(activity.bd.adLayout.getChildAt(0) is AdView)
    }
}
