/*
 * Creates a LinkViewModel from the stored url and an AppContextHolder fetched from the holder's
 * app context provider on every create call.
 */
package link;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di2.AppContextHolder;
import app.di2.DependencyProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

	public final DependencyHolder dependencies;
	public final String url;

	public ViewModelFactory(DependencyHolder dependencies, String url) {
		this.dependencies = dependencies;
		this.url = url;
	}

	@Override
	public final ViewModel create(Class modelClass) {
		// modelClass is never read, so any requested class gets a LinkViewModel.
		AppContextHolder appContext = (AppContextHolder) ((DependencyProvider) this.dependencies.scopeProvider.appContextProvider).get();
		return new LinkViewModel(this.url, appContext);
	}
}
