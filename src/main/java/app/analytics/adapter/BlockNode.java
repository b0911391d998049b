/*
 * Keeps each block's parent a BlockNode: setParent rejects other nodes and null, so getParent's
 * cast holds for any parent set through it.
 */
package app.analytics.adapter;

public abstract class BlockNode extends PlayerAdapter {
	@Override
	public final PlayerAdapter getParent() {
		return (BlockNode) parent;
	}

	@Override
	public final void setParent(PlayerAdapter playerAdapter) {
		if (!(playerAdapter instanceof BlockNode)) {
			throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
		}
		this.parent = playerAdapter;
	}
}
