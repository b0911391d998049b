/*
 * Keeps a local copy of a zipped HTML5 web app under the app's private files directory and hands a
 * file URL of its index.html to the bridge. getLocalCachedHtml5WebappUrl runs the check off the
 * main thread. It downloads and unpacks the zip in three cases: no Last-Modified value has been
 * stored, the cache directory is empty or missing, or a HEAD request reports a different
 * Last-Modified time. fetchAndStoreZipFile downloads to a temp file, clears the cache directory
 * and unzips into it. Only then does it store the server's Last-Modified time in Prefs, so the
 * stored time changes only after a complete unpack. The bridge is called back on the main thread
 * only when index.html exists afterwards.
 */
package com.dalnoren.mcclient.activities.shout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

public class HtmlCacheManager {

	public static final String HTML5_CACHE_DIR_NAME = "html5Cache";
	private static final String ZIPFILE_URL = "https://staging.webapp.example/html5zip/html5app-1.x.zip";
	private static final int BUFFER_SIZE = 4096;
	private static final String TAG = "HtmlCacheManager";
	
	/**
	 * Prefs key holding the server's Last-Modified time as decimal epoch milliseconds, the value
	 * getLastModified returns.
	 */
	private static final String KEY_LAST_MOD_DATE = "key.zipfile.lastModified";
	
	/**
	 * Work goes through an AsyncTask: doInBackground does the network and file work, and
	 * onPostExecute delivers the URL on the main thread. Failures inside a fetch are only logged,
	 * so the URL reflects whatever index.html is on disk afterwards.
	 */
	public static void getLocalCachedHtml5WebappUrl(final Context context, final ShoutIntegrationBridgeImpl bridge) {
		
		AsyncTask<Object, Void, String> task = new AsyncTask<Object, Void, String>() {

			@Override
			protected String doInBackground(Object... params) {
				Context context = (Context) params[0];
				
				String lastKnownModDate = Prefs.getKey(context, KEY_LAST_MOD_DATE);
				if (lastKnownModDate == null) {
					Log.d(TAG, "no last known mod date. fetching file from server");
					fetchAndStoreZipFile(context);
				}
				else if (! doesCacheExist(context)) {
					Log.d(TAG, "cache has been deleted. fetching file from server");
					fetchAndStoreZipFile(context);	
				}
				else if (HtmlCacheManager.isCacheStale(context, Long.parseLong(lastKnownModDate))) {
					Log.d(TAG, "cache is stale. fetching file from server");
					fetchAndStoreZipFile(context);
				}
				else {
					Log.d(TAG, "cache is fresh.");
				}
				
				File cacheDir = new File(context.getFilesDir(), HTML5_CACHE_DIR_NAME);
				File indexHtml = new File(cacheDir, "index.html");
				// no url when no download or unzip has left an index file in the cache
				return indexHtml.exists() ? "file:///"+indexHtml.getAbsolutePath() : null;
				
			}

			@Override
			protected void onPostExecute(String result) {
				// A null result leaves the bridge untouched, so any URL it already had stays in
				// use.
				if (result != null) {
					bridge.setLocalCacheUrl(result);
				}
			}
			
		};
		task.execute(context);
		
	}

	/**
	 * Any exception from the HEAD request counts as stale and forces a re-download.
	 * getLastModified returns 0 without a 200 response or a Last-Modified header. So a stored "0"
	 * checked against a server that still sends no header compares 0 == 0 and counts as fresh.
	 */
	private static boolean isCacheStale(Context context, long lastKnownModDate) {
		boolean stale = true;
		
		try {
			long lastModified = getLastModified(context);
            if (lastKnownModDate == lastModified) {
            	stale = false;
            }
            
		} catch (Exception e) {
			Log.e(TAG, "unable to make head request to check cache", e);
		}
		
		return stale;
	}

	/**
	 * An empty directory counts as no cache, as does a null from list(), which File returns when
	 * the path cannot be listed.
	 */
	private static boolean doesCacheExist(Context context) {
		boolean exists = false;
		
		// check if dir exists and contains files
		File cacheDir = new File(context.getFilesDir(), HTML5_CACHE_DIR_NAME);
		if (cacheDir.exists()) {
			String[] files = cacheDir.list();
			if (files != null && files.length != 0) {
				exists = true;
			}
		}
		
		return exists;
	}

	/**
	 * Runs download, replace and record in that order; a failed unzip leaves the cache directory
	 * emptied.
	 */
	private static void fetchAndStoreZipFile(Context context) {
		// download zip file
		File zipFile = null;
		try {
			Log.d(TAG, "creating temp zip file...");
			zipFile = File.createTempFile("html5", "zip", context.getCacheDir());
			if (! zipFile.exists()) {
				zipFile.mkdirs();
			}
			
			FileOutputStream fos = new FileOutputStream(zipFile, false);
			InputStream is = null;
			try {
			
			Log.d(TAG, "downloading zip file from server and saving to temp file...");
			URL url = new URL(ZIPFILE_URL);
            URLConnection con = url.openConnection();
            con.connect();
            is = con.getInputStream();
            int fileSize = con.getContentLength();
            byte[] buffer = new byte[BUFFER_SIZE];
            int readNum = 0;
            int readCount = 0;
            // getContentLength gives -1 when the length is unknown, and the loop then reads until
            // read() returns -1; otherwise it stops once fileSize bytes are written. With fileSize
            // 10000, reads of 4096, 4096 and 1808 end the loop at readCount 10000, and the first
            // read logs 4096*100/10000 = 40 %.
            while ( (fileSize < 0 || readCount < fileSize) && (readNum != -1) ) {
            	readNum = is.read(buffer);
            	if (readNum > -1) {
            		fos.write(buffer, 0, readNum);
                	readCount = readCount + readNum;
                	if (fileSize > 0) {
                		int percent = (readCount * 100) / fileSize;
                		Log.d(TAG, "\tdownloaded "+percent+" % of "+fileSize+" bytes");
                	}
            	}
            }
            
            fos.flush();
			}
			finally {
				try {
					fos.close();
				} finally {
					if (is != null) {
						is.close();
					}
				}
			}
		}
		catch (Exception e) {
			Log.e(TAG, "unable to fetch zip file", e);
			if (zipFile != null) {
				zipFile.delete();
			}
			// A failed download returns here, leaving the previous cache directory and stored
			// Last-Modified time as they were.
			return;
		}
		
		// delete all files in cache dir (if it exists with files)
		Log.d(TAG, "deleting pre-existing files (if any) in cache dir...");
		File cacheDir = new File(context.getFilesDir(), HTML5_CACHE_DIR_NAME);
		// deleteDirectory removes only the contents, and mkdirs recreates the directory when it
		// did not exist yet.
		deleteDirectory(cacheDir);
		cacheDir.mkdirs();
		
		ZipInputStream zin = null;
		try {
			Log.d(TAG, "unzipping file to cache dir...");
			
            FileInputStream fin = new FileInputStream(zipFile);
            BufferedInputStream bin = new BufferedInputStream(fin);
            zin = new ZipInputStream(bin);
            // The trailing separator makes the prefix check below match only paths inside the
            // directory, not a sibling whose name merely starts with the same characters.
            String cacheDirPath = cacheDir.getCanonicalPath() + File.separator;
            
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
            	Log.d(TAG, "\tdecompressing: "+ze.getName());
            	
            	// skip entries that would end up outside the cache dir
            	if (!new File(cacheDir, ze.getName()).getCanonicalPath().startsWith(cacheDirPath)) {
            		Log.w(TAG, "\t\tskipping entry outside cache dir: "+ze.getName());
            		zin.closeEntry();
            		continue;
            	}
            	
            	if(ze.isDirectory()) {
            		File f = new File(cacheDir, ze.getName());
            		if (!f.isDirectory()) {
            			Log.d(TAG, "\t\tcreating dir: "+f.getName());
            			f.mkdirs();
            		}
                } else {
                	File entryFile = new File(cacheDir, ze.getName());
                	FileOutputStream fout;
	                try {
	    	            fout = new FileOutputStream(entryFile);
	                }catch (FileNotFoundException e){
	                	// parent dir missing: create it and retry
	                	String path = entryFile.getAbsolutePath();
	                	// The parent is the path up to the last "/", so ".../html5Cache/js/app.js"
	                	// gives ".../html5Cache/js". mkdirs creates it with any missing ancestors
	                	// before the second open.
	                	int idx = path.lastIndexOf("/");
	                	path = path.substring(0, idx);
	                	Log.d(TAG, "\t\txcreating dir: "+path);
	                	new File(path).mkdirs();
	                	fout = new FileOutputStream(entryFile);
	                }
	                try {
	                byte [] b=new byte[BUFFER_SIZE];
	                int n;
	                // ZipInputStream.read returns -1 at the end of the current entry, not of the
	                // whole archive.
	                while ((n = zin.read(b, 0, BUFFER_SIZE)) >-1)
	                	fout.write(b, 0, n);
	                zin.closeEntry();
	                } finally {
	                fout.close();
	                }
                }
            }
            
            zin.close();
            
	    }
		catch (Exception e) {
			Log.e(TAG, "unable to unzip file", e);
			// a half-unzipped cache is not kept
			deleteDirectory(cacheDir);
			return;
		}
		finally {
			if (zin != null) {
				try {
					zin.close();
				} catch (IOException e) {
					Log.e(TAG, "unable to close zip file", e);
				}
			}
			// The temp zip is deleted after every unzip attempt, including the early return above.
			zipFile.delete();
		}
		
		//  on success, store last modified date
		try {
			// A second HEAD request supplies the time. If it throws, the key keeps its old value
			// or stays unset, and an unset key makes the next call download again.
			long lastModifiedDate = getLastModified(context);
			
			Prefs.addKey(context, KEY_LAST_MOD_DATE, lastModifiedDate+"");
		}
		catch (Exception el) {
			Log.e(TAG, "unable to fetch last modified", el);
		}
		
	}

	/**
	 * Returns the Last-Modified header as epoch milliseconds, or 0 when the response is not 200 or
	 * has no such header; a malformed date throws ParseException. The pattern with Locale.US reads
	 * the HTTP date form with English day and month abbreviations. The client is shut down whether
	 * or not the request succeeds.
	 */
	@SuppressLint("SimpleDateFormat")
	private static long getLastModified(Context context) throws ClientProtocolException, IOException, ParseException {
		long lastModified = 0;
		DefaultHttpClient client = new DefaultHttpClient();
		try {
        HttpHead httpHead = new HttpHead(ZIPFILE_URL);
        HttpResponse response = client.execute(httpHead);
        StatusLine statusLine = response.getStatusLine();
        if(statusLine.getStatusCode() != HttpStatus.SC_OK){
        	Log.e(TAG, "unable to make head request to check cache, http response code: "+statusLine.getStatusCode());
        }
        else {
        	// get last modified date
            Header[] headers = response.getHeaders("Last-Modified");
            if (headers == null || headers.length == 0) {
            	Log.d(TAG, "no Last-Modified header");
            }
            else {
	            Header lastModifiedHeader = headers[0];
	            SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
	            Date lastModifiedDate = sdf.parse(lastModifiedHeader.getValue());
	            lastModified = lastModifiedDate.getTime();
            }
        }
		}
		finally {
			client.getConnectionManager().shutdown();
		}
        
        return lastModified;
	}

	/**
	 * Recursively empties dir, emptying each subdirectory before its own delete, since File.delete
	 * removes only empty directories; dir itself is kept.
	 */
	private static void deleteDirectory(File dir) {
		File[] existingFiles = dir.listFiles();
        if (existingFiles != null) {
            for (File f : existingFiles) {
                if (f.isDirectory()) {
                    deleteDirectory(f);
                    f.delete();
                }
                else {
                    f.delete();
                }
            }
        }
	}
	
}
