/*
 * Holds typed references to the views of the main reading screen, each looked up once by id in the
 * constructor, so callers read fields instead of repeating lookups. inflate builds the layout with
 * no parent, which leaves the caller to attach getRoot itself. A view missing from activity_main
 * leaves its field null, because findViewById returns null for an unknown id.
 */
package cn.landatix.biblelib.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import cn.landatix.biblelib.R;

/**
 * Binding for layout activity_main, as view binding generates it.
 */
public final class ActivityMainBinding {
  private final LinearLayout rootView;

  public final Toolbar toolbar;

  public final TextView tvBook;

  public final TextView tvChapter;

  public final WebView webview;

  public final ContentLoadingProgressBar progressBar;

  public final Button btnPrev;

  public final FrameLayout adLayout;

  public final Button btnNext;

  private ActivityMainBinding(LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    tvBook = rootView.findViewById(R.id.tvBook);
    tvChapter = rootView.findViewById(R.id.tvChapter);
    webview = rootView.findViewById(R.id.webview);
    progressBar = rootView.findViewById(R.id.progressBar);
    btnPrev = rootView.findViewById(R.id.btnPrev);
    adLayout = rootView.findViewById(R.id.adLayout);
    btnNext = rootView.findViewById(R.id.btnNext);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The cast assumes the root of activity_main is a LinearLayout and throws ClassCastException
    // otherwise. With a null parent and attachToRoot false, the root's layout params are not
    // resolved against any container.
    return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
