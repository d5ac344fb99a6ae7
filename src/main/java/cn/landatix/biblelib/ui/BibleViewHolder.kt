package cn.landatix.biblelib.ui

import android.view.View
import com.orhanobut.dialogplus.Holder
import com.orhanobut.dialogplus.ViewHolder

/**
 * Shows a ready view as a DialogPlus content. It delegates to DialogPlus's ViewHolder without being
 * one, so DialogPlus leaves the click listeners that the view's buttons already have.
 */
class BibleViewHolder(view: View) : Holder by ViewHolder(view)
