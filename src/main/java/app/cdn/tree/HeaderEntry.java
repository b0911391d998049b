package app.cdn.tree;

import com.npaw.youbora.lib6.comm.transform.resourceparse.cdn.CdnParsableResponseHeader;

/**
 * Holds a single HTTP header with its metadata.
 */
public final class HeaderEntry {

    /** The logical element this header represents. */
    public final CdnParsableResponseHeader.Element element;

    /** The current value. */
    public String value;

    /** The header key. */
    public final String key;

    /**
     * Only value can be reassigned after construction; element and key stay as the constructor
     * received them.
     */
    public HeaderEntry(CdnParsableResponseHeader.Element element, String value, String key) {
        this.element = element;
        this.value = value;
        this.key = key;
    }
}
