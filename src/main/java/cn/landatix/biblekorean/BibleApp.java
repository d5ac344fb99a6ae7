/*
 * Application subclass that registers the FontAwesome icon font with Iconify once, when the app
 * process starts.
 */
package cn.landatix.biblekorean;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;

public class BibleApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Iconify.with(new FontAwesomeModule());
    }
}
