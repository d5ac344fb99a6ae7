/*
 * Holds the font-size range and default, string keys, and the default OSIS reference.
 */
package cn.landatix.biblelib

object Constants {
    val FONT_SIZE_MIN = 8
    val FONT_SIZE_MAX = 24
    val FONT_SIZE_DEFAULT = 14
}

val K_OSIS = "k_osis"
val K_CHAPTER_NO = "k_chapter_no"
val K_FONT_SIZE = "k_font_size"
val DEFAULT_OSIS = "Gen.1"
