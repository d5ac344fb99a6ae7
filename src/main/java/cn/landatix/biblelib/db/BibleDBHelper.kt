/*
 * Opens a bundled SQLite asset database by name through SQLiteAssetHelper, at schema version 1.
 */
package cn.landatix.biblelib.db

import android.content.Context

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper

val DATABASE_VERSION = 1

class BibleDBHelper(context: Context, dbName: String) :
    SQLiteAssetHelper(context, dbName, null, DATABASE_VERSION)
