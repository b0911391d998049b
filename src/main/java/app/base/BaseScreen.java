/*
 * Abstract screen base that adds nothing to CompatBase beyond a shared supertype.
 */
package app.base;

import storyteller.compat.CompatBase;

public abstract class BaseScreen extends CompatBase {
}
