/*
 * Abstract BlockNode adding a public closed flag that starts false.
 */
package app.analytics.adapter;

public abstract class LeafBlock extends BlockNode {
    public boolean closed;
}
