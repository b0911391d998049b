/*
 * Supplies PhotosMapper objects: each get() takes a ReferenceMapper from the one held provider,
 * casts it, and hands it to newInstance, which wraps it in a new PhotosMapper. create and the
 * constructor both just store that provider.
 */
package app.factory2;

import com.pl.barcelona.data.common.ReferenceMapper;

import javax.inject.Provider;

import di.Provider2;

public final class ReferenceEntityFactory implements Provider2<PhotosMapper> {
    private final Provider referenceEntityMapperProvider;

     public static ReferenceEntityFactory create(  Provider provider) {
            return new ReferenceEntityFactory(provider);
    }

     public static PhotosMapper newInstance(   ReferenceMapper referenceMapper) {
            return new PhotosMapper(referenceMapper);
    }

     @Override
     public PhotosMapper get() {
            return newInstance((ReferenceMapper) referenceEntityMapperProvider.get());
    }

     public ReferenceEntityFactory(  Provider provider) {
            referenceEntityMapperProvider = provider;
    }
}
