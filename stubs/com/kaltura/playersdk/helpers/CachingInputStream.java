// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): a stream that writes what is read from it to a file, and tells when it is closed.
package com.kaltura.playersdk.helpers;

import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CachingInputStream extends FilterInputStream {
    public interface KInputStreamListener {
        void streamClosed(long size, String filePath);
    }

    private final String filePath;
    private final OutputStream out;
    private final KInputStreamListener listener;
    private long size;

    public CachingInputStream(String filePath, InputStream in, KInputStreamListener listener) throws IOException {
        super(in);
        this.filePath = filePath;
        this.out = new FileOutputStream(filePath);
        this.listener = listener;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            out.write(b);
            size++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int n = super.read(buffer, offset, count);
        if (n > 0) {
            out.write(buffer, offset, n);
            size += n;
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            out.close();
            if (listener != null) listener.streamClosed(size, filePath);
        }
    }
}
