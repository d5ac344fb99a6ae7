/*
 * Reads a bundled SQLite Bible database of books, chapters and verses and turns its rows into
 * Book, Chapter and Verse objects. Construction opens the database through BibleDBHelper and at
 * once loads every book into three parallel lists that share one index per book. Verse searches
 * and lookups query a join of verses and books and go through toVerse, while chapters are read by
 * OSIS reference. getInstance keeps one shared instance.
 */
package cn.landatix.biblelib.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import cn.landatix.biblelib.model.Book
import cn.landatix.biblelib.model.Chapter
import cn.landatix.biblelib.model.Verse

import java.util.ArrayList

class BibleService(context: Context?, dbName: String?) {
    private val mContext = context
    /**
     * Null when no context is given; every query method dereferences it with !!, so each of them
     * needs a context.
     */
    private var dbHelper = if (context != null) BibleDBHelper(context, dbName!!) else null
    //Verse
    val COLUMN_ID = "_id"
    val COLUMN_BOOK = "book"
    val COLUMN_VERSE = "verse"
    val COLUMN_HUMAN = "human"
    val COLUMN_UNFORMATTED = "unformatted"
    val COLUMN_PREVIOUS = "previous"
    val COLUMN_NEXT = "next"
    //Chapter
    val COLUMN_CONTENT = "content"
    val COLUMN_OSIS = "osis"
    //book
    val COLUMN_CHAPTERS = "chapters"

    /**
     * The left outer join keeps verses whose book has no row in books, and their human column then
     * comes back null.
     */
    private val TABLE_VERSES = "verses left outer join books on (verses.book = books.osis)"
    /**
     * id is aliased to _id so toVerse can find it by COLUMN_ID; verse is multiplied in SQL, so a
     * stored 3 reads back as 3000.
     */
    private val COLUMNS_VERSE = arrayOf(
        "id as " + COLUMN_ID,
        COLUMN_BOOK,
        COLUMN_HUMAN,
        COLUMN_VERSE + " * 1000 as " + COLUMN_VERSE,
        COLUMN_UNFORMATTED
    )

    val TABLE_CHAPTERS = "chapters"
    private val COLUMNS_CHAPTER = arrayOf(
        "reference_osis as " + COLUMN_OSIS,
        "reference_human as " + COLUMN_HUMAN,
        COLUMN_CONTENT,
        "previous_reference_osis as " + COLUMN_PREVIOUS,
        "next_reference_osis as " + COLUMN_NEXT
    )

    val TABLE_BOOKS = "books"
    val COLUMNS_BOOKS = arrayOf(
        "number as " + COLUMN_ID,
        COLUMN_OSIS,
        COLUMN_HUMAN,
        COLUMN_CHAPTERS
    )

    /**
     * setBooks fills these in queryBook row order, so the same index in books, osiss and chapters
     * refers to one book.
     */
    var books = ArrayList<String>()
    var osiss = ArrayList<String>()
    var chapters = ArrayList<String>()

    init {
        setBooks()
    }

    fun setBooks() {
        books.clear()
        osiss.clear()
        chapters.clear()
        for (book in queryBook()) {
            osiss.add(book.osis)
            books.add(book.human)
            chapters.add(book.chapters)
        }
    }

    /**
     * Matches query anywhere in the unformatted text using LIKE with % on both sides, optionally
     * limited to one book osis, in ascending id order; an empty query becomes %% and matches every
     * row with non-null text.
     */
    fun queryVerse(book: String?, query: String): ArrayList<Verse> {
        val db: SQLiteDatabase = dbHelper!!.readableDatabase
        val verses = ArrayList<Verse>()
        val cursor = db.query(
            TABLE_VERSES, COLUMNS_VERSE,
            if (book == null) COLUMN_UNFORMATTED + " like ?" else
                COLUMN_UNFORMATTED + " like ? and " + COLUMN_BOOK + " = ?",
            if (book == null) arrayOf("%$query%") else arrayOf("%$query%", book), null, null, "id ASC"
        )
        // On an empty cursor moveToFirst leaves it after the last row, so the loop runs zero times
        // and an empty list is returned.
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val verse: Verse = toVerse(cursor)
            verses.add(verse)
            cursor.moveToNext()
        }
        cursor.close()
        db.close()
        return verses
    }

    fun queryBook(): ArrayList<Book> {
        val db: SQLiteDatabase = dbHelper!!.readableDatabase
        val books = ArrayList<Book>()
        // With no order clause, the list follows whatever order SQLite returns the rows in.
        val cursor = db.query(TABLE_BOOKS, COLUMNS_BOOKS, null, null, null, null, null)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val b = Book(
                cursor.getInt(0),
                cursor.getString(1),
                cursor.getString(2),
                cursor.getString(3)
            )
            books.add(b)
            cursor.moveToNext()
        }
        cursor.close()
        return books
    }

    /**
     * Reads columns by their real names, not the COLUMNS_BOOKS aliases, because this query selects
     * every column.
     */
    fun getBookByOsis(osis: String): Book {
        val db: SQLiteDatabase = dbHelper!!.readableDatabase
        val cursor = db.rawQuery(
            "SELECT * FROM books WHERE osis=? LIMIT 1",
            arrayOf(osis)
        )
        cursor.moveToFirst()
        val book = Book()
        book.id = cursor.getInt(cursor.getColumnIndex("number"))
        book.osis = cursor.getString(cursor.getColumnIndex("osis"))
        book.human = cursor.getString(cursor.getColumnIndex("human"))
        book.chapters = cursor.getString(cursor.getColumnIndex("chapters"))
        cursor.close()
        return book
    }

    fun getVerse(id: String): Verse? {
        var verse: Verse? = null
        // Any exception, such as a failure to open the database, is swallowed and gives null, as
        // does an id with no row.
        try {
            val db: SQLiteDatabase = dbHelper!!.readableDatabase
            val cursor = db.query(
                TABLE_VERSES, COLUMNS_VERSE,
                "id = ?", arrayOf(id), null, null,
                null
            )
            cursor.moveToFirst()
            if (!cursor.isAfterLast) verse = toVerse(cursor)
            cursor.close()
            db.close()
        } catch (e: Exception) {

        }
        return verse;
    }

    fun getChapter(osis: String): Chapter? {
        var chapter: Chapter? = null
        try {
            val db: SQLiteDatabase = dbHelper!!.readableDatabase
            // The string "null", not a Kotlin null, selects the fallback of the first chapter row
            // the table returns.
            val cursor: Cursor? = if (osis != "null") {
                // Also tries osis with its first "int" replaced by "1": for "Gen.int" both
                // "Gen.int" and "Gen.1" match, and descending order puts "Gen.int" first because
                // 'i' sorts after '1', so the exact reference wins and "Gen.1" is used only when
                // it is absent.
                db.query(
                    TABLE_CHAPTERS,
                    COLUMNS_CHAPTER,
                    "reference_osis = ? or reference_osis = ?",
                    arrayOf(osis, "int".toRegex().replaceFirst(osis, "1")),
                    null,
                    null,
                    "reference_osis desc",
                    "1"
                )
            } else {
                db.query(TABLE_CHAPTERS, COLUMNS_CHAPTER, null, null, null, null, null, "1")
            }
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst()
            if (!cursor.isAfterLast) {
                chapter = Chapter()
                // Columns are read by position, which must match the order of COLUMNS_CHAPTER.
                chapter.osis = cursor.getString(0)
                chapter.human = cursor.getString(1)
                chapter.content = cursor.getString(2)
                chapter.previous = cursor.getString(3)
                chapter.next = cursor.getString(4)
            }
            cursor.close()
            db.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return chapter
    }

    /**
     * Looks columns up by alias name, so it only works on cursors built with COLUMNS_VERSE.
     */
    private fun toVerse(cursor: Cursor): Verse {
        val verse = Verse()
        verse.id = cursor.getInt(cursor.getColumnIndex(COLUMN_ID))
        verse.book = cursor.getString(cursor.getColumnIndex(COLUMN_BOOK))
        verse.verse = cursor.getString(cursor.getColumnIndex(COLUMN_VERSE))
        verse.unformatted = cursor.getString(cursor.getColumnIndex(COLUMN_UNFORMATTED))
        return verse
    }

    companion object {
        private var bibleService: BibleService? = null

        /**
         * Creates the instance on the first call only; later calls return it and ignore their
         * context and dbName.
         */
        fun getInstance(context: Context, dbName: String): BibleService {
            if (bibleService == null) {
                bibleService = BibleService(context, dbName)
            }
            return bibleService!!
        }
    }
}
