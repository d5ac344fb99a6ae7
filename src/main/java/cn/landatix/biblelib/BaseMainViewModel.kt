/*
 * Holds the state of a Bible reader screen and turns stored chapters into a complete HTML page
 * that the UI observes through LiveData. At construction it builds a map of theme colours, then a
 * coroutine gets a BibleService on the IO dispatcher, loads the book list and opens the saved or
 * default chapter reference. openOsis fetches a chapter, records its neighbours and saves the
 * position, then show rewrites the verse markup and wraps it in a styled page. Search fills
 * verses, and picking a result sets verse and search, which show uses once and then clears.
 */
package cn.landatix.biblelib

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.landatix.biblelib.db.BibleService
import cn.landatix.biblelib.model.BibleHelper
import cn.landatix.biblelib.model.Book
import cn.landatix.biblelib.model.Chapter
import cn.landatix.biblelib.model.Verse
import cn.landatix.biblelib.utils.BibleUtils
import cn.trinea.android.common.util.PreferencesUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale

class BaseMainViewModel(app: Application) : AndroidViewModel(app) {
    var app: Application = app
    /**
     * Assigned only inside initDB's coroutine, so any call that reaches bibleService before that
     * finishes throws UninitializedPropertyAccessException.
     */
    lateinit var bibleService: BibleService
    /**
     * Filled from the current chapter record and passed unchanged to openOsis by nextOsis and
     * prevOsis, where an empty value is ignored.
     */
    var osis_prev = ""
    var osis_next = ""
    var book = ""
    var chapter_no = ""
    var chapter_human: String = ""
    /**
     * verse and search are one-shot inputs for show's script block, and show resets both to empty
     * after building the page.
     */
    var verse = ""
    var versename = ""
    var books = ArrayList<Book>()
    var end = ""
    var osis = ""
    var fontSize: Int = 0
    var context: Context
    /**
     * Keys are the theme constants below; values are colour hex strings, and stored background
     * preferences are compared against them.
     */
    var themeMap: HashMap<String, String> = HashMap()
    val WHITE = "WHITE"
    val YELLOW = "YELLOW"
    val NIGHT = "NIGHT"
    val BLUE = "BLUE"
    val NIGHT_FONT = "NIGHT_FONT"
    val K_BACKGROUND_COLOR = "k_background_color"
    var dbName = ""
    var copytext = ""
    var background: String? = null
    var search = ""
    var isProgressing = MutableLiveData(false)
    var book_human = MutableLiveData("")
    var chapter = MutableLiveData("")
    var html = MutableLiveData("")
    var colorHex = MutableLiveData<String>()
    var verses = MutableLiveData<List<Verse>>(emptyList())

    init {
        this.context = getApplication<Application>().applicationContext
        dbName = context.getString(R.string.db_name)
        themeMap[YELLOW] = BibleUtils.toHex(context.resources.getColor(R.color.theme_yellow))
        themeMap[NIGHT] = BibleUtils.toHex(context.resources.getColor(R.color.theme_night))
        themeMap[WHITE] = BibleUtils.toHex(context.resources.getColor(R.color.theme_white))
        themeMap[BLUE] = BibleUtils.toHex(context.resources.getColor(R.color.theme_blue))
        themeMap[NIGHT_FONT] = BibleUtils.toHex(context.resources.getColor(R.color.theme_night_font))
        initDB()
    }

    fun initDB() {
        // The order matters: the service must exist before getDefaultOsis's result is opened, and
        // books must be loaded for getChapterCountByHuman. The progress flag covers only service
        // creation.
        viewModelScope.launch {
            isProgressing.value = true
            withContext(Dispatchers.IO) {
                bibleService = BibleService.getInstance(getApplication<Application>().applicationContext, dbName)
            }
            isProgressing.value = false
            osis = getDefaultOsis()

            withContext(Dispatchers.IO) {
                books = bibleService.queryBook()
            }
            openOsis(osis)
        }
    }

    fun openChapter(chapter: Int) {
        // For example, book "X" and chapter 3 give the reference "X.3".
        val osis = String.format("%s.%s",book,chapter);
        openOsis(osis)
    }

    fun openOsis(osisName:String) {

        if (!TextUtils.isEmpty(osisName)) {
            osis = osisName
            val chi: Chapter? = bibleService.getChapter(osis)
            if (chi!=null) {
                osis_next = chi.next
                osis_prev = chi.previous
                val html = chi.content
                // The reference is expected as book.chapter, so "X.3" gives chapter_no "3" and
                // book "X". A stored reference with no dot throws an IndexOutOfBoundsException
                // here.
                chapter_no = chi.osis.split(".")[1]
                book = chi.osis.split(".")[0]
                // Saving the requested reference lets getDefaultOsis reopen this chapter on the
                // next start.
                PreferencesUtils.putString(context, K_OSIS, osisName)
                PreferencesUtils.putString(context, K_CHAPTER_NO,chapter_no)
                val bi = bibleService.getBookByOsis(book)
                chapter_human = bi.human

                show(bi.human, html, chapter_no)
            }
        }
    }

    fun getDefaultOsis():String {
        // Fallback order: the saved preference, else the default_osis resource, else the
        // DEFAULT_OSIS constant.
        var osis:String = context.getString(R.string.default_osis)
        if (osis.isNullOrEmpty()) {
            osis = DEFAULT_OSIS
        }
        osis= PreferencesUtils.getString(context,K_OSIS, osis)
        return osis
    }

    fun openOsis() {
        if (!TextUtils.isEmpty(osis)) {
            openOsis(osis)
        }
    }

    fun nextOsis() {
        openOsis(osis_next)
    }

    fun prevOsis() {
        openOsis(osis_prev)
    }

    private fun show(bookHuman:String, html:String, chapter:String) {
        val BOOKPRE = "pb-"
        // The test is on bookHuman but the prefix is built from book, so book "X" gives "pb-x",
        // which prefixes every verse anchor id.
        if (!bookHuman.isNullOrEmpty()) {
            versename = BOOKPRE + book.lowercase(Locale.getDefault())
        } else {
            versename = "versename"
        }
        var modifiedHtml = html
        copytext = ""
        // Replace chapter markers and wrap verse numbers in anchored spans
        modifiedHtml = Regex("<span class=\"chapternum\">.*?</span>").replace(modifiedHtml, "<sup class=\"versenum\">1 </sup>")
        modifiedHtml = Regex("<span class=\"chapternum mid-paragraph\">.*?</span>").replace(modifiedHtml,"")

        // $2 is the first run of digits inside the strong tag, so "<strong>12</strong>" yields
        // title "12" and anchor id versename-12, with the original tag kept inside a sup.
        modifiedHtml = Regex("(<strong>\\D*?(\\d+).*?</strong>)").replace(modifiedHtml,
            "<span class=\"pb-verse\" title=\"$2\"><a id=\"$versename-$2\"></a><sup>$1</sup></span>")
        // $1 runs from the tag's attributes through the number text, so the sup produced from a
        // chapter marker becomes an anchored span holding a strong tag with class="versenum" and
        // text "1 ".
        modifiedHtml = Regex("<sup(.*?>\\D*?(\\d+).*?)</sup>").replace(modifiedHtml,
            "<span class=\"pb-verse\" title=\"$2\"><a id=\"$versename-$2\" href=\"$versename-$2\"></a><sup><strong$1</strong></sup></span>")

        var page = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.1//EN\" \"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\">\n" +
                "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\">\n"
        page += "<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n"
        page += "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=5.0\" />\n"
        page += "<style type=\"text/css\">\n"
        // The stored size is clamped to the range FONT_SIZE_MIN to FONT_SIZE_MAX before it is
        // written into the CSS.
        fontSize = loadFontSize()
        if (fontSize < Constants.FONT_SIZE_MIN) fontSize = Constants.FONT_SIZE_MIN
        if (fontSize > Constants.FONT_SIZE_MAX) fontSize = Constants.FONT_SIZE_MAX
        // Published so views outside the page can use the same background colour.
        colorHex.value = getSaveBackGroundColor()
        page += "body {font-family: serif; line-height: 1.4em; font-weight: 100; font-size: $fontSize" + "pt;padding-bottom:200px;padding-left:8px;padding-right:8px;}\n"
        page += "body { background-color: ${getSaveBackGroundColor()}; color: ${getFontColor(getSaveBackGroundColor())}; }"


        page += ".trans {display: none;}\n"
        page += "h1 {font-size: 2em;}\n"
        page += "h2 {font-size: 1.5em;}\n"
        page += ".selected{ background-color:#f0e2bb;}\n"
        page += ".highlight{background-color:#8ddaf7;}\n"
        page += "#content{padding:8dp;}\n"
        page += "</style>\n"

        page += "<title>$bookHuman</title>\n"
        page += "<link rel=\"stylesheet\" type=\"text/css\" href=\"reader.css\"/>\n"
        page += "<script type=\"text/javascript\">\n"
        // JSONObject.quote turns the search text into an escaped JavaScript string literal, so
        // quotes in a query cannot break the script. An empty verse becomes -1.
        val javascript = String.format(
            "var verse_start=%s, verse_end=%s, versename=\"%s\", search=%s;",
            if (verse == "") "-1" else verse, if (end!= "") verse else "-1",
            versename, JSONObject.quote(search)
        )
        page += javascript + "\n</script>\n"
        page += "<script type=\"text/javascript\" src=\"reader.js\"></script>\n"
        page += "</head>\n<body>\n"
        page += "<div id=\"content\" >\n"
        page += modifiedHtml
        page += "</div>\n</body>\n</html>\n"

        // Clearing verse and search after publishing means a later chapter change or theme change
        // does not reuse a finished search selection.
        this.html.value = page
        this.book_human.value = bookHuman
        this.chapter.value = chapter
        verse = ""
        search = ""
    }

    /**
     * An unknown theme key stores a null colour. Reopening the current chapter rebuilds the page
     * with the new colours.
     */
    fun updateBackGroundColor(theme:String) {
        val color = themeMap[theme]
        PreferencesUtils.putString(context, K_BACKGROUND_COLOR, color)
        openOsis()
    }

    /**
     * Finds the book by the display name of the open chapter. It returns 0 when no book matches or
     * its chapter count is not numeric.
     */
    fun getChapterCountByHuman():Int {
        var r = 0
        for (b: Book in books) {
            if (b.human  == chapter_human) {
                try {
                    r = b.chapters.toInt()
                } catch (e: Exception){
                    return 0
                }
                return r
            }
        }
        return r
    }

    fun getSaveBackGroundColor():String {
        // Falls back to the WHITE theme hex when nothing has been saved.
        return PreferencesUtils.getString(context, K_BACKGROUND_COLOR, themeMap[WHITE])!!
    }

    fun getFontColor(backgroundColor: String):String {
        // Matching is by exact hex string, so only the NIGHT background gets the NIGHT_FONT colour
        // and every other theme uses black text.
        if (backgroundColor == themeMap[NIGHT]) {
            return themeMap[NIGHT_FONT]!!
        }
        return "#000000"
    }

    /**
     * Returns -1 while chapter_no is empty (before any chapter opens) or not numeric.
     */
    fun getChapterNumber():Int {
        return try {
            chapter_no.toInt()
        } catch (e:Exception) {
            -1
        }
    }

    fun loadFontSize():Int {
        return PreferencesUtils.getInt(context, K_FONT_SIZE, Constants.FONT_SIZE_DEFAULT)
    }

    /**
     * This only saves the size; it takes effect the next time show builds a page.
     */
    fun saveFontSize(fontSize:Int) {
        PreferencesUtils.putInt(context, K_FONT_SIZE, fontSize)
    }

    /**
     * A null or empty query leaves the previous results in verses. The query runs on IO and the
     * result is assigned back on the main dispatcher.
     */
    fun search(query:String?) {
        if (query!=null && query.isNotEmpty()) {
            viewModelScope.launch {
                verses.value = withContext(Dispatchers.IO) {
                    bibleService.queryVerse(null, query)
                }
            }
        }
    }

    fun onSelectSearchItem(v: Verse) {
        // Element 0 of the result is used as the chapter number and element 1 as the verse.
        val chapterverse = BibleHelper(context).getChapterVerse(v.verse)
        val osis = "${v.book}.${chapterverse[0]}"
        search = v.unformatted
        verse = chapterverse[1].toString()
        openOsis(osis)
    }
}
