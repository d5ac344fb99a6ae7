package cn.landatix.biblelib.model

import android.content.Context
import kotlin.math.roundToInt

class BibleHelper(context: Context) {

    /**
     * Splits a verse value of the form chapter * 1000 + verse, e.g. "3016.0", into [3, 16].
     */
    fun getChapterVerse(verse: String): IntArray {
        val value = verse.toDouble().roundToInt()
        return intArrayOf(value / 1000, value % 1000)
    }
}
