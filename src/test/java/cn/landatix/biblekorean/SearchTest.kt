/*
 * Checks verse search. It opens the search dialog from the menu, lists results and opens a chosen
 * verse, and it covers empty and unmatched queries. search submits through the SearchView and runs
 * the main looper until the view model's verses are non-empty, because the query finishes off the
 * main thread. rows renders each list row as its reference plus its text.
 */
package cn.landatix.biblekorean

import android.view.View
import android.widget.TextView
import cn.landatix.biblelib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun search(activity: MainActivity, query: String) {
        shadowOf(activity).clickMenuItem(R.id.action_search)
        activity.dlgSearchBD.svSearch.setQuery(query, true)
        awaitMain({ "no results" }) { activity.vm.verses.value!!.isNotEmpty() }
    }

    private fun rows(activity: MainActivity): List<String> {
        val list = activity.dlgSearchBD.lvSearch
        return (0 until (list.adapter?.count ?: 0)).map {
            val row = list.adapter.getView(it, null, list)
            row.findViewById<TextView>(R.id.tvReference)!!.text.toString() + " " +
                row.findViewById<TextView>(R.id.tvSearchResultTitle)!!.text
        }
    }

    @Test
    fun searchListsVersesAndOpensTheChosenOne() {
        val activity = launchMain()
        search(activity, "강")
        assertTrue(activity.dlgSearch!!.isShowing)
        assertEquals(listOf("Gen 2:3 동산에 강이 흘러 나왔다.", "Exod 2:2 아이를 갈대 상자에 담아 강가에 두었다."), rows(activity))

        val list = activity.dlgSearchBD.lvSearch
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        settle()
        assertFalse(activity.dlgSearch!!.isShowing)
        assertEquals("출애굽기 2", activity.bd.tvBook.text.toString() + " " + activity.bd.tvChapter.text)
        // The opened page receives the chosen verse as verse_start and its text as search, so the
        // page script can find that verse.
        assertTrue(page(activity).contains("var verse_start=2, verse_end=-1, versename=\"pb-exod\", search=\"아이를 갈대 상자에 담아 강가에 두었다.\";"))

        activity.bd.btnNext.performClick()
        // After Next both reset, to -1 and an empty search, so the mark does not carry into the
        // next chapter.
        assertTrue(page(activity).contains("var verse_start=-1, verse_end=-1, versename=\"pb-lev\", search=\"\";"))
    }

    @Test
    fun quotedVerseStaysOneScriptStringAndBookNarrowsTheSearch() {
        val activity = launchMain()
        search(activity, "정말")
        val list = activity.dlgSearchBD.lvSearch
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        settle()
        // Quotes inside the verse text reach the script escaped, otherwise the string literal
        // would end early.
        assertTrue(page(activity).contains("search=\"뱀이 여자에게 \\\"정말이냐?\\\" 하고 물었다.\";"))

        // Passing a book osis to queryVerse limits matches to that book. Here that leaves one
        // verse, where the unrestricted search for the same word found two.
        assertEquals(listOf(14), activity.vm.bibleService.queryVerse("Exod", "강").map { it.id })
    }

    @Test
    fun emptyQueryKeepsTheResultsAndClearingTheFieldEmptiesTheList() {
        val activity = launchMain()
        search(activity, "예물")
        assertEquals(2, rows(activity).size)
        // A blank submitted query keeps the previous results. The sleep gives any background
        // search time to finish before the check.
        activity.vm.search("")
        Thread.sleep(300)
        settle()
        assertEquals(2, rows(activity).size)

        // Clearing the field without submitting empties the list at once, with no waiting.
        activity.dlgSearchBD.svSearch.setQuery("", false)
        assertEquals(0, rows(activity).size)

        activity.vm.search("없는말")
        awaitMain({ "results stay" }) { activity.vm.verses.value!!.isEmpty() }

        activity.dlgSearch!!.headerView.findViewById<View>(R.id.ivClose)!!.performClick()
        settle()
        assertFalse(activity.dlgSearch!!.isShowing)
    }
}
