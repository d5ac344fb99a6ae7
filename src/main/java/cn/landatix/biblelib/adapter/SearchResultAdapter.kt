/*
 * Shows search hits, one row per Verse, as a "book chapter:verse" reference above the verse text.
 * Each row's reference comes from passing the verse's number to BibleHelper.getChapterVerse and
 * printing the first two elements of the result as chapter and verse.
 */
package cn.landatix.biblelib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cn.landatix.biblelib.R
import cn.landatix.biblelib.model.BibleHelper
import cn.landatix.biblelib.model.Verse

class SearchResultAdapter(var context: Context, var verses: List<Verse>) : BaseAdapter() {

    override fun getCount(): Int {
        return verses.size
    }

    override fun getItem(position: Int): Any {
        return verses[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: SearchResultViewHolder
        lateinit var v: View
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.search_item, null)
            holder = SearchResultViewHolder()
            holder.tvReference = v.findViewById(R.id.tvReference)
            holder.tvSearchResultTitle = v.findViewById(R.id.tvSearchResultTitle)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as SearchResultViewHolder
        }

        val verse = getItem(position) as Verse

        // Positional destructuring depends on Verse's constructor order: second is book, third
        // the verse number, fourth text.
        val (_, book, verseNumber, text) = verse
        // A new BibleHelper is created every time a row is bound, recycled rows included.
        val chapterVerse = BibleHelper(context).getChapterVerse(verseNumber)

        // For book "Gen" and a result of [1, 3] this reads "Gen 1:3", and %d needs integer values
        // at indices 0 and 1.
        holder.tvReference!!.text = String.format("%s %d:%d", book, chapterVerse[0], chapterVerse[1])
        holder.tvSearchResultTitle!!.text = text

        return v
    }

    /**
     * Caches the row's two TextViews in the view tag, so findViewById runs only when the row is
     * inflated.
     */
    class SearchResultViewHolder {
        var tvReference: TextView? = null
        var tvSearchResultTitle: TextView? = null
    }
}
