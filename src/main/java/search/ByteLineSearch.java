/*
 * Looks up a dotted name in a sorted byte buffer of newline-terminated entries without building
 * the name as a string. binarySearch narrows a byte range and snaps each probe back to the start
 * of an entry. It then compares the labels, with '.' inserted between them, directly against that
 * entry's bytes.
 */
package search;

import kotlin.text.Charsets;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ByteLineSearch {

    public static final byte[] WILDCARD_LABEL = {42};

    public static final String[] EMPTY_STRINGS = new String[0];

    public static final String[] WILDCARD_STRINGS = {"*"};

    public static final ByteLineSearch INSTANCE = new ByteLineSearch();

    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public byte[] primaryBytes;

    public byte[] secondaryBytes;

    /**
     * Counts down from 1, so await() blocks until a single countDown() releases every waiter.
     */
    public final CountDownLatch loadLatch = new CountDownLatch(1);

    /**
     * Binary search over newline-separated sorted entries in {@code bytes} for the entry equal to
     * the labels from {@code labelIndex} onwards joined with '.'.
     */
    public static String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
        int high = bytes.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Move back to the newline that precedes the middle entry.
            for (mid = (low + high) / 2; mid >= 0 && bytes[mid] != 10; mid--) {}
            // When no newline precedes the probe, mid ends at -1 and the entry starts at 0.
            int start = mid + 1;
            int offset = 1;
            int end;
            // Scans forward for the entry's terminating newline; the buffer must end with one, or
            // this runs past the array.
            while (true) {
                end = start + offset;
                if (bytes[end] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = end - start;
            int currentLabel = labelIndex;
            boolean expectDot = false;
            int byteInLabel = 0;
            int byteInLine = 0;
            int compare;
            // Compares one byte at a time, feeding a '.' between labels; on a mismatch, compare
            // holds the signed difference.
            while (true) {
                int labelByte;
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = labels[currentLabel][byteInLabel] & 0xff;
                }
                compare = labelByte - (bytes[start + byteInLine] & 0xff);
                if (compare != 0) {
                    break;
                }
                byteInLine++;
                byteInLabel++;
                if (byteInLine == lineLength) {
                    break;
                }
                if (labels[currentLabel].length != byteInLabel) {
                    continue;
                }
                if (currentLabel == labels.length - 1) {
                    break;
                }
                currentLabel++;
                // Set to -1 because the dot uses the next step, after which the increment brings
                // this to 0 for the new label's first byte.
                byteInLabel = -1;
                expectDot = true;
            }
            if (compare >= 0) {
                if (compare > 0) {
                    // The key sorts after this entry, so the search continues past its newline.
                    low = end + 1;
                    continue;
                }
                // Every compared byte matched, and the leftover counts decide whether the key is
                // shorter, longer or equal.
                int lineRemaining = lineLength - byteInLine;
                int labelRemaining = labels[currentLabel].length - byteInLabel;
                while (true) {
                    currentLabel++;
                    if (currentLabel >= labels.length) {
                        break;
                    }
                    labelRemaining += labels[currentLabel].length;
                }
                // Example: with bytes "com\nnet\norg\n" and labels {"net"}, the probe at 6 backs
                // up to 3 and the entry is bytes 4 to 6. All three bytes match and both remainders
                // are 0, so "net" is returned.
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        return new String(bytes, start, lineLength, Charsets.UTF_8);
                    }
                    // The key still has bytes after the entry ends, so it sorts later.
                    low = end + 1;
                    continue;
                }
            }
            // A negative compare or a shorter key means the key sorts before this entry.
            high = mid;
        }
        return null;
    }
}
