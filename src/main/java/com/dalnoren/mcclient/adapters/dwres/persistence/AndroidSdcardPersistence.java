/*
 * Stores each source's bytes as one file under a "dwres" folder, named from the source string so
 * that read and write for the same source reach the same file.
 */
package com.dalnoren.mcclient.adapters.dwres.persistence;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps downloaded resources as files in the app's cache folder, one per source. */
public class AndroidSdcardPersistence {

	private final File dir;

	public AndroidSdcardPersistence(Context context) {
		File base = context.getExternalCacheDir();
		// The external cache is null when shared storage is unavailable, and the internal cache is
		// used instead.
		dir = new File(base != null ? base : context.getCacheDir(), "dwres");
	}

	private File fileFor(String source) {
		// Example: "abc" has hashCode 96354, which is "17862" in hex, and length 3, giving the
		// file name "17862_3".
		return new File(dir, Integer.toHexString(source.hashCode()) + "_" + source.length());
	}

	/** The kept bytes of the source, or null when none are kept. */
	public byte[] read(String source) {
		File file = fileFor(source);
		if (!file.isFile()) {
			return null;
		}
		try (FileInputStream in = new FileInputStream(file)) {
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			// A single read may return fewer bytes than asked for, so this loops until the array
			// is full or the stream ends.
			while (off < data.length) {
				int n = in.read(data, off, data.length - off);
				if (n < 0) {
					break;
				}
				off += n;
			}
			return data;
		} catch (IOException e) {
			return null;
		}
	}

	public void write(String source, byte[] data) {
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(fileFor(source))) {
			out.write(data);
		} catch (IOException e) {
			// A failed write deletes the partial file so that read never returns truncated bytes
			// later.
			fileFor(source).delete();
		}
	}

	public long lastModified(String source) {
		return fileFor(source).lastModified();
	}
}
