/*
 * Stores the clip-cache collaborators handed to its constructor and, while constructing, wires
 * lazily built values and two flow fields into one combined flow call. The constructor keeps the
 * repository, position helper, preferences, playback state and status module in fields, then
 * creates six Kotlin Lazy fields. Of these, only clipsLazy is forced during construction, because
 * its value is one of the combine inputs. The scope parameter is not kept; it is only passed to
 * that combine call, and the object the call returns is not stored.
 */
package app.clips;

import app.clips.di.ClipCache;
import app.clips.di.ClipPositionHelper;
import app.clips.di.ClipsConfig;
import app.clips.di.StatusModule;
import app.stories.ClipPreferences;
import app.stories.PlaybackState;

import cache.ClipsCacheApi;

import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.F_2;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.x;

public final class ClipsCache implements ClipsCacheApi {

    public final ClipCache repository;
    public final ClipPositionHelper storage;
    public final ClipPreferences downloader;
    public final PlaybackState playbackState;
    public final StatusModule cacheConfig;

    /**
     * Kotlin Lazy holders build their value on the first getValue(), so every one except clipsLazy
     * stays unbuilt until something reads it.
     */
    public final Lazy clipsLazy;
    public final Lazy pendingLazy;
    public final Lazy cachedLazy;
    public final Lazy progressLazy;
    public final Lazy errorLazy;
    public final Lazy statsLazy;

    public final LinkedHashSet listeners = new LinkedHashSet<>();
    public final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Field initializers run before the constructor body, so both flows are already non-null when
     * the combine call below receives them.
     */
    public final V_2 clipsFlow = i_2.c(EmptyList.INSTANCE);
    public final V_2 refreshFlow = i_2.c(new Object());

    /**
     * Construction order matters: the fields read by the combine call must be assigned before that
     * call runs.
     */
    public ClipsCache(
            ClipCache repository,
            ClipPositionHelper storage,
            x scope,
            ClipPreferences downloader,
            PlaybackState playbackState,
            StatusModule cacheConfig,
            ClipsConfig clipsConfig
    ) {
        this.repository = repository;
        this.storage = storage;
        this.downloader = downloader;
        this.playbackState = playbackState;
        this.cacheConfig = cacheConfig;

        // Must stay above the combine call, which reads clipsLazy.getValue(); moving it below that
        // call would make the read hit a null field.
        this.clipsLazy = kotlin.a_2.b(com.torsano.cache.clips.a_2.M);
        i_2.c(null);
        this.pendingLazy = kotlin.a_2.b(com.torsano.cache.clips.d_2.M);
        this.cachedLazy = kotlin.a_2.b(com.torsano.cache.clips.e_2.M);
        this.progressLazy = kotlin.a_2.b(com.torsano.cache.clips.f_2.M);
        this.errorLazy = kotlin.a_2.b(com.torsano.cache.clips.b_2.M);

        // combine the clip list, the feed state and refresh signals into one shared flow
        i_2.w(
            i_2.j(
                clipsFlow,
                (F_2) clipsLazy.getValue(),
                refreshFlow,
                new com.torsano.cache.clips.g(this, null)
            ),
            scope,
            O_2.a,
            EmptyList.INSTANCE
        );
        // statsLazy is the only Lazy assigned after the combine call, and nothing above reads it.
        this.statsLazy = kotlin.a_2.b(com.torsano.cache.clips.c_2.M);
    }
}
