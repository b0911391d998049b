package link;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di2.AppContextHolder;
import app.di2.DependencyProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {

	public final DependencyHolder dependencies;
	public final String viewModelKey;

	public ViewModelFactory(DependencyHolder dependencyHolder, String str) {
		this.dependencies = dependencyHolder;
		this.viewModelKey = str;
	}

	@Override
	public final ViewModel create(Class cls) {
		AppContextHolder appContext = (AppContextHolder) ((DependencyProvider) this.dependencies.scopeProvider.appContextProvider).get();
		return new LinkViewModel(this.viewModelKey, appContext);
	}
}
