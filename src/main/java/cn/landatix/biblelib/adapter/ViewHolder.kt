/*
 * Caches a book row's name label and check icon for reuse by BookAdapter.
 */
package cn.landatix.biblelib.adapter

import android.widget.ImageView
import android.widget.TextView

class ViewHolder(var tvBookName: TextView? = null, var ivCheck: ImageView? = null)
