// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): the table of cached web resources (id, size, last use).
package com.kaltura.playersdk.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheSQLHelper extends SQLiteOpenHelper {
    public CacheSQLHelper(Context context) {
        super(context, "KCache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE KCacheTable (_id TEXT PRIMARY KEY, MimeType TEXT, Encoding TEXT, Size INTEGER, LastUsed INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS KCacheTable");
        onCreate(db);
    }
}
