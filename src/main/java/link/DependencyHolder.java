/*
 * Carries a SheetServiceHolder in a final field set once by the constructor.
 */
package link;

import services.SheetServiceHolder;

public final class DependencyHolder {

	public final SheetServiceHolder scopeProvider;

	public DependencyHolder(SheetServiceHolder scopeProvider) {
		this.scopeProvider = scopeProvider;
	}
}
