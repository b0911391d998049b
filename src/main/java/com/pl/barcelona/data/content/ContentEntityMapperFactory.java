/*
 * Dagger factory that assembles a ContentMapper from a VideoMapper and a NewsArticleMapper, each
 * drawn from its own provider. The constructor or create() keeps both providers; get() fetches one
 * value from each, casts it and passes them to newInstance, which calls the ContentMapper
 * constructor with the video mapper first. A new ContentMapper is built on every get().
 */
package com.pl.barcelona.data.content;

import com.pl.barcelona.data.news.NewsArticleMapper;
import com.pl.barcelona.data.videos.VideoMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentEntityMapperFactory implements Factory {
  private final Provider videoEntityMapperProvider;

  private final Provider newsArticleEntityMapperProvider;

  public ContentEntityMapperFactory(Provider videoEntityMapperProvider,
      Provider newsArticleEntityMapperProvider) {
    this.videoEntityMapperProvider = videoEntityMapperProvider;
    this.newsArticleEntityMapperProvider = newsArticleEntityMapperProvider;
  }

  @Override
  public ContentMapper get() {
    // The raw providers make these casts the only type check.
    return newInstance((VideoMapper)videoEntityMapperProvider.get(), (NewsArticleMapper)newsArticleEntityMapperProvider.get());
  }

  public static ContentEntityMapperFactory create(Provider videoEntityMapperProvider,
      Provider newsArticleEntityMapperProvider) {
    return new ContentEntityMapperFactory(videoEntityMapperProvider, newsArticleEntityMapperProvider);
  }

  public static ContentMapper newInstance(VideoMapper videoEntityMapper,
      NewsArticleMapper newsArticleEntityMapper) {
    return new ContentMapper(videoEntityMapper, newsArticleEntityMapper);
  }
}
