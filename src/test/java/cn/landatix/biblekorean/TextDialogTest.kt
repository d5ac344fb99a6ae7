/*
 * Checks the text dialog opened from the menu: the font size seek bar with its stored and clamped
 * value, and the theme buttons with their stored colours. Both settings live in preferences, so a
 * second launchMain in the same test sees what the first activity stored. hex drops the alpha from
 * a colour resource and formats it as the six-digit value the page's CSS uses.
 */
package cn.landatix.biblekorean

import cn.landatix.biblelib.K_FONT_SIZE
import cn.landatix.biblelib.R
import cn.trinea.android.common.util.PreferencesUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextDialogTest {

    private fun hex(activity: MainActivity, color: Int) = String.format("#%06X", 0xFFFFFF and activity.getColor(color))

    @Test
    fun fontSizeIsShownStoredAndRendered() {
        val activity = launchMain()
        shadowOf(activity).clickMenuItem(R.id.action_text)
        val font = activity.dlgFontBD
        assertTrue(activity.dlgText!!.isShowing)
        // The seek bar's progress is the size minus 8, so the default 14pt shows as progress 6,
        // and progress 10 below means 18pt.
        assertEquals(14 - 8, font.sbFontsize.progress)
        assertEquals("14pt", font.tvFontSizeValue.text.toString())

        font.sbFontsize.progress = 10
        assertEquals("18pt", font.tvFontSizeValue.text.toString())
        // The test calls onStopTrackingTouch by hand, since no touch ends here. It is through this
        // call that the new size reaches the page and storage.
        shadowOf(font.sbFontsize).onSeekBarChangeListener.onStopTrackingTouch(font.sbFontsize)
        assertTrue(page(activity).contains("font-size: 18pt;"))
        assertEquals(18, launchMain().vm.loadFontSize())
    }

    @Test
    fun storedSizesOutsideTheRangeAreClamped() {
        val activity = launchMain()
        // Stored sizes outside the range of 8 to 24 are clamped when openOsis builds the page.
        PreferencesUtils.putInt(activity, K_FONT_SIZE, 30)
        activity.vm.openOsis()
        assertTrue(page(activity).contains("font-size: 24pt;"))
        PreferencesUtils.putInt(activity, K_FONT_SIZE, 3)
        activity.vm.openOsis()
        assertTrue(page(activity).contains("font-size: 8pt;"))
    }

    @Test
    fun themeButtonsStoreTheColourAndMarkTheCurrentOne() {
        val activity = launchMain()
        shadowOf(activity).clickMenuItem(R.id.action_text)
        activity.dlgFontBD.btnThemeNight.performClick()
        val night = "background-color: " + hex(activity, R.color.theme_night) + "; color: " + hex(activity, R.color.theme_night_font) + ";"
        assertTrue(page(activity).contains(night))
        assertTrue(activity.dlgFontBD.btnThemeNight.isSelected)
        assertFalse(activity.dlgFontBD.btnThemeWhite.isSelected)

        val restarted = launchMain()
        shadowOf(restarted).clickMenuItem(R.id.action_text)
        assertTrue(restarted.dlgFontBD.btnThemeNight.isSelected)
        restarted.dlgFontBD.btnThemeYellow.performClick()
        // Yellow keeps black text, while night takes its own font colour resource.
        assertTrue(page(restarted).contains("background-color: " + hex(activity, R.color.theme_yellow) + "; color: #000000;"))
        shadowOf(restarted).clickMenuItem(R.id.action_text)
        assertTrue(restarted.dlgFontBD.btnThemeYellow.isSelected)
        assertFalse(restarted.dlgFontBD.btnThemeNight.isSelected)
    }
}
