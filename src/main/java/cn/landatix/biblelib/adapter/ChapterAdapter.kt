/*
 * Lists chapter numbers 1..n and draws a rounded background behind the current chapter. setCount
 * rebuilds the numbers and also records its argument as the current chapter, so after the init
 * call the last cell is the highlighted one.
 */
package cn.landatix.biblelib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import cn.landatix.biblelib.R

class ChapterAdapter(var context: Context, var chapterCount: Int) : BaseAdapter() {
    var chapters: ArrayList<Int> = ArrayList()
    /**
     * A value of -1 matches no cell, because getView compares it against position + 1, which is at
     * least 1.
     */
    var chapter: Int = -1

    override fun getCount(): Int {
        return chapters.size
    }

    // Marks the given chapter as current and rebuilds the list 1..count
    fun setCount(count: Int) {
        this.chapter = count
        chapters.clear()
        // For a count of 3 the list becomes [1, 2, 3], and a zero or negative count leaves it
        // empty.
        for (i in 0 until count) {
            chapters.add(i + 1)
        }
    }

    init {
        setCount(chapterCount)
    }

    override fun getItem(position: Int): Any {
        return chapters[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        lateinit var v: View
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.chapter_item, null)
            holder = ViewHolder()
            holder.tvChapterTitle = v.findViewById(R.id.tvChapterTitle)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as ViewHolder
        }
        holder.tvChapterTitle!!.text = chapters[position].toString()

        // Positions are 0-based and chapters are 1-based, so with chapter 5 the cell at position 4
        // gets round_bg.
        if (position + 1 == chapter) {
            holder.tvChapterTitle!!.setBackgroundResource(R.drawable.round_bg)
        } else {
            // The background must be reset because a recycled cell may still carry round_bg.
            holder.tvChapterTitle!!.setBackgroundResource(android.R.color.transparent)
        }
        return v
    }

    data class ViewHolder(var tvChapterTitle: TextView? = null)
}
