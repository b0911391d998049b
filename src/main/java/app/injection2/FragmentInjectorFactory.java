/*
 * Builds the object returned as an Injector for a fragment, choosing what to build by the type
 * code fixed at construction. Type 0 expects an ArticleDetailFragment and a ComponentHolder and
 * returns an ArticleDetailPresenter. Type 1 expects a NewsListFragment and a ComponentHolder and
 * returns a MediaCache. Every other code expects a VideoPlayerFragment and a VideoPlayerComponent,
 * and fills a fresh VideoPlayerPresenter from the component's providers. The casts run first in
 * each branch, so a fragment or component of the wrong class makes create throw ClassCastException
 * before anything is built.
 */
package app.injection2;

import dagger.internal.DoubleCheck;
import app.di3.ComponentHolder;

import article.ArticleDetailPresenter;

import inject.FragmentInjector;
import inject.Injector;

import androidx.fragment.app.Fragment;

import com.pl.barcelona.data.common.EnvironmentAwareFactory;
import com.pl.barcelona.data.common.WebUrlProviderFactory;
import com.pl.barcelona.news.details.ArticleDetailFragment;
import com.pl.barcelona.news.list.NewsListFragment;
import com.pl.barcelona.videoplayer.main.VideoPlayerFragment;


import presenters.VideoPlayerPresenter;

import media.MediaCache;

import components.VideoPlayerComponent;

public final class FragmentInjectorFactory implements FragmentInjector {
    /**
     * Typed as Object because its real class depends on type: a ComponentHolder for codes 0 and 1,
     * a VideoPlayerComponent for any other code.
     */
    public final Object component;
    public final int type;

    public FragmentInjectorFactory(Object component, int type) {
        this.type = type;
        this.component = component;
    }

    @Override
    public final Injector create(Fragment instance) {
        VideoPlayerFragment videoPlayerFragment;
        switch (this.type) {
            case 0:
                ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) instance;
                ComponentHolder componentHolder = (ComponentHolder) this.component;
                return new ArticleDetailPresenter(componentHolder);
            case 1:
                NewsListFragment newsListFragment = (NewsListFragment) instance;
                ComponentHolder componentHolder2 = (ComponentHolder) this.component;
                return new MediaCache(componentHolder2);
            default:
                videoPlayerFragment = (VideoPlayerFragment) instance;
                VideoPlayerComponent videoPlayerComponent = (VideoPlayerComponent) this.component;
                VideoPlayerPresenter videoPlayerPresenter = new VideoPlayerPresenter();
                videoPlayerPresenter.component = videoPlayerComponent;
                // The two factories draw on overlapping inputs. The environment, context and
                // config providers go to both; the preferences provider goes only to the
                // environment-aware factory, and the URL provider only to the web URL factory.
                videoPlayerPresenter.environmentAwareProvider = ProviderUtil.wrap(EnvironmentAwareFactory.create(videoPlayerComponent.environmentProvider, videoPlayerComponent.contextProvider, videoPlayerComponent.configProvider, videoPlayerComponent.preferencesProvider));
                videoPlayerPresenter.webUrlProvider = ProviderUtil.wrap(WebUrlProviderFactory.create(videoPlayerComponent.contextProvider, videoPlayerComponent.urlProvider, videoPlayerComponent.environmentProvider, videoPlayerComponent.configProvider));
                return videoPlayerPresenter;
        }
    }
}
