/*
 * Holds typed references to the views of the font and theme dialog: a seek bar for text size with
 * its value label, and four theme buttons. Each is set once in the constructor by id lookup.
 * inflate builds the layout without a parent, so the caller must place getRoot into the dialog.
 */
package cn.landatix.biblelib.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import cn.landatix.biblelib.R;

/**
 * Binding for layout dialog_font, as view binding generates it.
 */
public final class DialogFontBinding {
  private final LinearLayout rootView;

  public final SeekBar sbFontsize;

  public final TextView tvFontSizeValue;

  public final Button btnThemeYellow;

  public final Button btnThemeNight;

  public final Button btnThemeWhite;

  public final Button btnThemeBlue;

  private DialogFontBinding(LinearLayout rootView) {
    this.rootView = rootView;
    sbFontsize = rootView.findViewById(R.id.sbFontsize);
    tvFontSizeValue = rootView.findViewById(R.id.tvFontSizeValue);
    btnThemeYellow = rootView.findViewById(R.id.btnThemeYellow);
    btnThemeNight = rootView.findViewById(R.id.btnThemeNight);
    btnThemeWhite = rootView.findViewById(R.id.btnThemeWhite);
    btnThemeBlue = rootView.findViewById(R.id.btnThemeBlue);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFontBinding inflate(LayoutInflater inflater) {
    // Throws ClassCastException if the root of dialog_font is not a LinearLayout.
    return new DialogFontBinding((LinearLayout) inflater.inflate(R.layout.dialog_font, null, false));
  }
}
