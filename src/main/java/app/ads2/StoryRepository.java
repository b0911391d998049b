package app.ads2;

import app.di5.Dependencies;
import com.torsano.data.G0_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Story storage keyed by handle; deleteStories accepts any number of handles at once.
 */
public interface StoryRepository {
    void saveStory(G0_2 handle);

    Dependencies observeStory(StoryScope scope, G0_2 handle);

    void fetchStory(G0_2 handle, StoryScope scope, Function1 callback);

    List getCachedStories();

    boolean deleteStories(G0_2... handles);

    Dependencies observeStories(StoryScope scope);
}
