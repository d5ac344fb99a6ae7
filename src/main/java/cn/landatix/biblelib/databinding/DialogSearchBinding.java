/*
 * Holds typed references to the search dialog's query field and result list, both found by id once
 * in the constructor. inflate builds dialog_search without a parent and casts its root to
 * LinearLayout, so the caller attaches getRoot wherever the dialog shows it.
 */
package cn.landatix.biblelib.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.widget.SearchView;
import cn.landatix.biblelib.R;

/**
 * Binding for layout dialog_search, as view binding generates it.
 */
public final class DialogSearchBinding {
  private final LinearLayout rootView;

  public final SearchView svSearch;

  public final ListView lvSearch;

  private DialogSearchBinding(LinearLayout rootView) {
    this.rootView = rootView;
    svSearch = rootView.findViewById(R.id.svSearch);
    lvSearch = rootView.findViewById(R.id.lvSearch);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSearchBinding inflate(LayoutInflater inflater) {
    return new DialogSearchBinding((LinearLayout) inflater.inflate(R.layout.dialog_search, null, false));
  }
}
