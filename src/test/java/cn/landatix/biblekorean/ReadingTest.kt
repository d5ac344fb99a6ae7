/*
 * Checks chapter navigation against the test database. It covers the Previous and Next buttons,
 * horizontal flings, the book and chapter picker dialogs, and whether the last chapter opened
 * comes back on a new launch. place joins the toolbar's book and chapter labels into one string.
 * open jumps straight to an osis reference through the view model, and fling feeds the activity a
 * down, move and up sequence before settling.
 */
package cn.landatix.biblekorean

import android.graphics.Typeface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import cn.landatix.biblelib.R
import com.orhanobut.dialogplus.DialogPlus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReadingTest {

    private fun place(activity: MainActivity) = activity.bd.tvBook.text.toString() + " " + activity.bd.tvChapter.text

    private fun open(activity: MainActivity, osis: String) {
        activity.vm.openOsis(osis)
        settle()
    }

    private fun fling(activity: MainActivity, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = 400f
        val y = 400f
        // All three events share one down time, and the move sits halfway, so the gesture is a
        // steady 20 ms swipe from (400, 400).
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        settle()
    }

    private fun grid(dialog: DialogPlus?) = dialog!!.holderView as GridView

    @Test
    fun nextAndPreviousFollowTheDatabaseAcrossBooks() {
        val activity = launchMain()
        // On the first chapter of the first book, Previous has nowhere to go and the place stays
        // unchanged.
        activity.bd.btnPrev.performClick()
        assertEquals("창세기 1", place(activity))
        open(activity, "Gen.3")
        // From Gen.3, Next crosses into the next book, so in the test data Gen ends at chapter 3.
        activity.bd.btnNext.performClick()
        assertEquals("출애굽기 1", place(activity))
        assertTrue(page(activity).contains("이집트로 내려간"))
        activity.bd.btnPrev.performClick()
        assertEquals("창세기 3", place(activity))
        // Lev.2 is the last chapter of the test data, so Next below leaves the place unchanged.
        open(activity, "Lev.2")
        activity.bd.btnNext.performClick()
        assertEquals("레위기 2", place(activity))
    }

    @Test
    fun longHorizontalFlingsTurnTheChapter() {
        val activity = launchMain()
        fling(activity, -300f, 0f)
        assertEquals("창세기 2", place(activity))
        fling(activity, 300f, 0f)
        assertEquals("창세기 1", place(activity))
        // A 100 px swipe is too short, and a 200 px swipe with 250 px of vertical travel is too
        // steep, so neither turns the chapter.
        fling(activity, -100f, 0f)
        fling(activity, -200f, 250f)
        assertEquals("창세기 1", place(activity))
    }

    @Test
    fun bookDialogMarksTheBookAndOpensTheChosenOne() {
        val activity = launchMain()
        activity.bd.tvBook.performClick()
        val grid = grid(activity.dlgBook)
        assertTrue(activity.dlgBook!!.isShowing)
        // The test data has three books; the current book sits at index 0, and index 2 must stay
        // unmarked.
        assertEquals(3, grid.adapter.count)
        val current = grid.adapter.getView(0, null, grid)
        val name = current.findViewById<TextView>(R.id.tvBookName)!!
        assertEquals(View.VISIBLE, current.findViewById<ImageView>(R.id.ivCheck)!!.visibility)
        assertEquals(Typeface.DEFAULT_BOLD, name.typeface)
        assertEquals(activity.getColor(R.color.skyBlueColor), name.currentTextColor)
        val other = grid.adapter.getView(2, null, grid)
        assertEquals(View.INVISIBLE, other.findViewById<ImageView>(R.id.ivCheck)!!.visibility)

        // Choosing a book opens its chapter 1 and dismisses the dialog.
        grid.performItemClick(other, 2, 2)
        settle()
        assertEquals("레위기 1", place(activity))
        assertFalse(activity.dlgBook!!.isShowing)

        activity.bd.tvBook.performClick()
        // The close icon sits in the dialog's header, not in the grid.
        activity.dlgBook!!.headerView.findViewById<View>(R.id.ivClose)!!.performClick()
        settle()
        assertFalse(activity.dlgBook!!.isShowing)
    }

    @Test
    fun chapterDialogListsTheCurrentBooksChapters() {
        val activity = launchMain()
        open(activity, "Gen.2")
        activity.bd.tvChapter.performClick()
        var grid = grid(activity.dlgChapter)
        assertEquals(3, grid.adapter.count)
        val current = grid.adapter.getView(1, null, grid)
        // The current chapter, 2 at index 1, is marked with the round_bg background.
        assertEquals(R.drawable.round_bg, shadowOf(current.background).createdFromResId)
        grid.performItemClick(current, 1, 1)
        settle()

        // The chapter grid follows the open book, and Exod has two chapters in the test data.
        open(activity, "Exod.1")
        activity.bd.tvChapter.performClick()
        grid = grid(activity.dlgChapter)
        assertEquals(2, grid.adapter.count)
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1)
        settle()
        assertEquals("출애굽기 2", place(activity))
        assertFalse(activity.dlgChapter!!.isShowing)
    }

    @Test
    fun theLastChapterOpenedIsOpenedAtTheNextStart() {
        val activity = launchMain()
        open(activity, "Exod.2")
        // A second launch reads the stored position, so the last chapter opened persists across
        // activity instances.
        assertEquals("출애굽기 2", place(launchMain()))
    }
}
