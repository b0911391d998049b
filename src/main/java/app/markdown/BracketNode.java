/*
 * One entry in a chain of brackets, linked to an earlier entry through parent and recording its
 * text node, start position and a delimiter node.
 */
package app.markdown;

import app.analytics.adapter.Code;

public final class BracketNode {
    public final boolean canOpen;
    /**
     * A new bracket starts open and unmatched.
     */
    public boolean isMatched = false;
    public boolean isOpen = true;
    public final BracketNode parent;
    public final DelimiterNode delimiter;
    public final int startPosition;
    public final Code text;

    public BracketNode(Code code, int i, BracketNode parent, DelimiterNode delimiterNode, boolean z) {
        this.text = code;
        this.startPosition = i;
        this.canOpen = z;
        this.parent = parent;
        this.delimiter = delimiterNode;
    }
}
