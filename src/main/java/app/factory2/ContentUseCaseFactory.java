/*
 * Builds a new PhotosRepository on each get() call from four held providers: get pulls a
 * ContentService, LocaleResolver, PhotosMapper and ThrowableErrorMapper in that order, casts each,
 * and passes them to newInstance, which only calls the repository constructor. create and the
 * public constructor are equivalent ways to store the providers.
 */
package app.factory2;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.ThrowableErrorMapper;
import com.pl.barcelona.data.common.LocaleResolver;

import javax.inject.Provider;

import di.Provider2;

public final class ContentUseCaseFactory implements Provider2 {
    private final Provider contentServiceProvider;
    private final Provider localePreferencesProvider;
    private final Provider photosMapperProvider;
    private final Provider errorMapperProvider;

/**
 * The four arguments map, in order, to the content service, locale, photos mapper and error mapper
 * providers.
 */
public  static ContentUseCaseFactory create( Provider provider,  Provider provider1,  Provider provider2,  Provider provider3) {
        return new ContentUseCaseFactory(provider, provider1, provider2, provider3);
}

     public ContentUseCaseFactory(
             Provider contentServiceProvider,
    Provider localePreferencesProvider,  Provider photosMapperProvider,  Provider errorMapperProvider
    ) {
        this.contentServiceProvider = contentServiceProvider;
        this.localePreferencesProvider = localePreferencesProvider;
        this.photosMapperProvider = photosMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
}

     public static PhotosRepository newInstance(ContentService contentService, LocaleResolver localeResolver, PhotosMapper photosMapper, ThrowableErrorMapper errorMapper) {
        return new PhotosRepository(contentService, localeResolver, photosMapper, errorMapper);
}

     @Override
     public PhotosRepository get() {
        // The providers are raw, so a provider that returns the wrong type fails here with
        // ClassCastException, not when the factory is built.
        return newInstance((ContentService)contentServiceProvider.get(), (LocaleResolver)localePreferencesProvider.get(), (PhotosMapper)photosMapperProvider.get(), (ThrowableErrorMapper)errorMapperProvider.get());
}
}
