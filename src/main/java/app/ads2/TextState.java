package app.ads2;

/**
 * Mutable text and version; text stays null and version 0 until assigned.
 */
public final class TextState {

    public int version;
    public String text;
}
