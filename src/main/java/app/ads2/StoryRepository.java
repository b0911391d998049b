/*
 * Contract for saving, observing, fetching, listing and deleting stories, using ScopeHandle and
 * StoryScope arguments. fetchStory hands its Dependencies to a callback, while the observe methods
 * return Dependencies directly.
 */
package app.ads2;

import app.di5.Dependencies;
import com.torsano.data.ScopeHandle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StoryRepository {
    void saveStory(ScopeHandle handle);

    Dependencies observeStory(StoryScope scope, ScopeHandle handle);

    void fetchStory(ScopeHandle handle, StoryScope scope, Function1<? super Dependencies, Unit> callback);

    List getCachedStories();

    boolean deleteStories(ScopeHandle... handles);

    Dependencies observeStories(StoryScope scope);
}
