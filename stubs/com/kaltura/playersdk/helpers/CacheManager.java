// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): keeps copies of the web player's resources in files, listed in KCacheTable.
package com.kaltura.playersdk.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class CacheManager {
    private static final String TAG = "CacheManager";
    public final CacheSQLHelper sqlHelper;
    /** Largest size of the cache, in megabytes. */
    public float maxCacheSizeMb = 100f;
    public final File cacheDir;
    /** The cache folder's path, ending with a separator: a file's path less this is its key. */
    public final String cachePath;

    public CacheManager(Context context) {
        sqlHelper = new CacheSQLHelper(context);
        cacheDir = new File(context.getCacheDir(), "KalturaPlayerCache");
        cacheDir.mkdirs();
        cachePath = cacheDir.getAbsolutePath() + File.separator;
    }

    /** The key of a resource: the SHA-1 of its URL, in hex; also its file name. */
    public static String getCacheKey(Uri uri) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(uri.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void logRemoved(String key) {
        Log.d(TAG, "Removed cached resource " + key);
    }

    /** The resource from its file when cached, else from the network, written to the file as it is read. */
    public WebResourceResponse getResponse(Uri uri, Map<String, String> headers, String fileName, File file) throws IOException {
        SQLiteDatabase db = sqlHelper.getWritableDatabase();
        ContentValues used = new ContentValues();
        used.put("LastUsed", System.currentTimeMillis());
        if (file.exists() && db.update("KCacheTable", used, "_id=?", new String[]{fileName}) > 0) {
            return new WebResourceResponse(null, null, new FileInputStream(file));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        String mimeType = connection.getContentType();
        String encoding = connection.getContentEncoding();
        if (mimeType != null && mimeType.contains(";")) mimeType = mimeType.substring(0, mimeType.indexOf(';')).trim();
        InputStream in = connection.getInputStream();
        ContentValues row = new ContentValues();
        row.put("_id", fileName);
        row.put("MimeType", mimeType);
        row.put("Encoding", encoding);
        row.put("Size", 0);
        row.put("LastUsed", System.currentTimeMillis());
        db.insertWithOnConflict("KCacheTable", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        InputStream caching = new CachingInputStream(file.getAbsolutePath(), in, (size, filePath) -> {
            ContentValues values = new ContentValues();
            values.put("Size", size);
            sqlHelper.getWritableDatabase().update("KCacheTable", values, "_id=?", new String[]{fileName});
        });
        return new WebResourceResponse(mimeType, encoding, caching);
    }
}
