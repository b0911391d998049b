/*
 * Exposes two SQLite tables, messages and messages_unread, through a ContentProvider. onCreate
 * builds the two content URIs from the authority string resource and publishes them in static
 * fields, so they stay null until the provider has been created. Every query, insert, update and
 * delete first maps the URI's path to a table with resolveTable and throws on anything it does not
 * recognise. Writes notify observers of the URI, and normal queries register their cursor on that
 * URI so they can react to those changes. The database file name includes the user id that
 * SessionManager returns when the helper is built.
 */
package tv.tok;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

public class TokTvContentProvider extends ContentProvider {

    /**
     * Assigned in onCreate; other code reads these static fields to address the provider.
     */
    public static Uri messagesUri;
    public static Uri unreadMessagesUri;

    private DatabaseHelper2 dbHelper;

    /*
     * (non-Javadoc)
     * 
     * @see android.content.ContentProvider#onCreate()
     */
    @Override
    public boolean onCreate() {
        final Context context = getContext();
        String authority = context.getString(R.string.toktv_provider_authority);

        TokTvContentProvider.messagesUri = Uri.parse("content://" + authority + "/messages");
        TokTvContentProvider.unreadMessagesUri = Uri.parse("content://" + authority + "/messages_unread");
        // The helper only records the database name and version here; SQLiteOpenHelper opens or
        // creates the file on the first getReadableDatabase or getWritableDatabase call.
        this.dbHelper = new DatabaseHelper2(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        String table = resolveTable(uri.getPathSegments());
        if (table == null) {
            throw new RuntimeException("invalid uri");
        }

        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor result = null;

        // A count query parameter that reads as true, for example ?count=true on the messages URI,
        // returns one count(*) column instead of the requested projection, and that cursor is not
        // registered for change notification.
        if (uri.getBooleanQueryParameter("count", false)) {
            result = db.query(table, new String[] { "count(*)" }, selection, selectionArgs, null, null, sortOrder);
        }
        else {
            result = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
            // Registering the URI lets a later notifyChange on the same URI reach cursors handed
            // out here.
            result.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = resolveTable(uri.getPathSegments());
        if (table == null) {
            throw new RuntimeException("invalid uri");
        }

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure, which is turned into an SQLException.
        long rowId = db.insert(table, null, values);
        if (rowId == -1) {
            throw new SQLException("Failed to insert row");
        }

        getContext().getContentResolver().notifyChange(uri, null);
        // The new row id is added to the request URI; for example, row 42 inserted through the
        // messages URI gives that URI followed by /42.
        return Uri.withAppendedPath(uri, String.valueOf(rowId));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = resolveTable(uri.getPathSegments());
        if (table == null) {
            throw new RuntimeException("invalid uri");
        }

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        int affected = db.update(table, values, selection, selectionArgs);
        // Observers are notified even when no rows matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = resolveTable(uri.getPathSegments());
        if (table == null) {
            throw new RuntimeException("invalid uri");
        }

        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        int affected = db.delete(table, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return affected;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * Accepts only a path with exactly one segment: ["messages"] maps to the messages table, while
     * ["messages", "5"], an unknown name or a null list all give null.
     */
    public String resolveTable(List<String> segments) {
        if (segments != null && segments.size() == 1) {
            String tableId = segments.get(0);
            if (tableId.equals("messages")) {
                return DatabaseHelper2.TABLE_MESSAGES;
            }
            if (tableId.equals("messages_unread")) {
                return DatabaseHelper2.TABLE_MESSAGES_UNREAD;
            }
        }

        return null;
    }

    /**
     * Owns the schema at version 1; onUpgrade is empty, so raising the version would leave the
     * tables unchanged.
     */
    private class DatabaseHelper2 extends SQLiteOpenHelper {

        private static final String TABLE_MESSAGES = "messages";
        private static final String TABLE_MESSAGES_UNREAD = "messages_unread";

        public DatabaseHelper2(Context context) {
            // The file is named "toktv_" plus the user id plus ".db", so each user id gets its own
            // database file.
            super(context, "toktv_" + SessionManager.getInstance(context).getUserId() + ".db", null, 1);
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onCreate(android.database
         * .sqlite.SQLiteDatabase)
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // messages keeps one row per message with its user, direction, timestamp, status, type
            // and text; messages_unread keeps one count per user; the index on messages.user
            // supports lookups by user.
            db.execSQL("CREATE TABLE " + TABLE_MESSAGES + " (_id INTEGER PRIMARY KEY,"
                    + "user TEXT," + "direction INTEGER,"
                    + "ts INTEGER," + "status INTEGER,"
                    + "type INTEGER," + "message TEXT" + ")");

            db.execSQL("CREATE TABLE " + TABLE_MESSAGES_UNREAD + " (_id INTEGER PRIMARY KEY,"
                    + "user TEXT," + "count INTEGER" + ")");

            db.execSQL("CREATE INDEX messages_user_idx ON " + TABLE_MESSAGES + " (user)");
        }

        /*
         * (non-Javadoc)
         * 
         * @see
         * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database
         * .sqlite.SQLiteDatabase, int, int)
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
