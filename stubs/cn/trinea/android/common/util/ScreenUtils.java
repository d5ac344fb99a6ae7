/*
 * Stand-in for the unpublished cn.trinea Android common library: dp to pixels on the display's
 * density.
 */
package cn.trinea.android.common.util;

import android.content.Context;

public class ScreenUtils {

    public static int dpToPxInt(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
