/*
 * Node of a doubly linked delimiter list holding the run's character, its text node and whether it
 * can open or close.
 */
package app.markdown;

import app.analytics.adapter.Code;

public final class DelimiterNode {
    public final boolean canClose;
    public final boolean canOpen;
    public final char delimiterChar;
    public DelimiterNode next;
    public DelimiterNode previous;
    public final Code text;
    public int count = 1;
    public int originalCount = 1;

    /**
     * Only previous is set here; next stays null until a newer node is linked to this one.
     */
    public DelimiterNode(Code code, char delimiterChar, boolean canOpen, boolean canClose, DelimiterNode delimiterNode) {
        this.text = code;
        this.delimiterChar = delimiterChar;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.previous = delimiterNode;
    }
}
