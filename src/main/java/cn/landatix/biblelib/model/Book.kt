package cn.landatix.biblelib.model

/**
 * A row of the books table: number, osis, human name and chapter count (kept as text).
 */
class Book(var id: Int = 0, var osis: String = "", var human: String = "", var chapters: String = "")
