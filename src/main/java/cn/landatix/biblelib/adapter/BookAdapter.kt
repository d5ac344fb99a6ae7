/*
 * Fills a list with one row per Book, showing its human name and highlighting the book whose osis
 * equals currentBook with a bold sky-blue label and a visible check icon. Rows are inflated once
 * and then reused through the shared ViewHolder kept in each view's tag.
 */
package cn.landatix.biblelib.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import cn.landatix.biblelib.R
import cn.landatix.biblelib.model.Book

class BookAdapter(var context: Context, var books: MutableList<Book>) : BaseAdapter() {
    /**
     * The caller sets this and getView only reads it, so the list must be redrawn (e.g.
     * notifyDataSetChanged) before a change shows.
     */
    var currentBook: String = ""
    override fun getCount(): Int {
        return books.size
    }

    override fun getItem(position: Int): Any {
        return books[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: ViewHolder
        lateinit var v: View
        // A null convertView means there is no recycled row to reuse, so the row is inflated and
        // its lookups are cached in the tag; otherwise the cached holder is reused.
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.book_item, null)
            holder = ViewHolder()
            holder.tvBookName = v.findViewById(R.id.tvBookName)
            holder.ivCheck = v.findViewById(R.id.ivCheck)
            v.tag = holder
        } else {
            v = convertView
            holder = v.tag as ViewHolder
        }
        val bookName = books.get(position).human
        holder.tvBookName!!.text = bookName
        // Both branches set every styled property, so a recycled row never keeps the previous
        // book's highlight.
        if (currentBook == books[position].osis) {
            holder.ivCheck!!.visibility = View.VISIBLE
            holder.tvBookName!!.setTypeface(Typeface.DEFAULT_BOLD)
            holder.tvBookName!!.setTextColor(context.resources.getColor(R.color.skyBlueColor))
            holder.ivCheck!!.visibility = View.VISIBLE
        } else {
            holder.ivCheck!!.visibility = View.INVISIBLE
            holder.tvBookName!!.setTypeface(Typeface.DEFAULT)
            holder.tvBookName!!.setTextColor(context.resources.getColor(R.color.white))
            holder.ivCheck!!.visibility = View.INVISIBLE
        }
        return v
    }

}
