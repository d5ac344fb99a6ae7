package cn.landatix.biblelib.model

/**
 * A row of the verses query. verse holds chapter * 1000 + verse as text, e.g. "3016.0" for 3:16.
 * The component order (id, book, verse, unformatted) is used by destructuring.
 */
data class Verse(var id: Int = 0, var book: String = "", var verse: String = "", var unformatted: String = "")
