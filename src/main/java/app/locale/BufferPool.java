/*
 * Abstract holder of one static RequestQueueHolder, built with 16 when the class loads.
 */
package app.locale;

import app.utils.RequestQueueHolder;

public abstract class BufferPool {
    public static final RequestQueueHolder bufferPool = new RequestQueueHolder(16);
}
