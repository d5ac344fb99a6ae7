/*
 * Presenter for MainActivity that keeps the shared base behaviour and only sets its inherited
 * database file name.
 */
package cn.landatix.biblekorean;

import android.os.Bundle;

import cn.landatix.biblelib.BaseMainPresenter;

public class MainPresenter extends BaseMainPresenter<MainActivity> {

    private String[] chapters;
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Assigned after super.onCreate, so this name replaces any value the base setup assigned.
        this.dbName = "rnksv.sqlite3";
    }

    @Override
    public void takeView(MainActivity mainActivity) {
        super.takeView(mainActivity);
    }
}
