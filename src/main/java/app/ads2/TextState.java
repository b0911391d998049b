package app.ads2;

/**
 * Mutable text and count; text stays null and count 0 until assigned.
 */
public final class TextState {

    public int count;
    public String text;
}
