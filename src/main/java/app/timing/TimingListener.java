/*
 * Subtype of InteractionListener with no members of its own.
 */
package app.timing;

import app.interactions.InteractionListener;

public interface TimingListener extends InteractionListener {
}
