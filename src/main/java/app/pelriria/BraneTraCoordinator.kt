/*
 * Groups the clip use cases, a pager handler, a loading manager, a statuses repository and a
 * coroutine scope behind one object, all taken through the constructor. The body declares only an
 * atomic started flag alongside these private references. Every dependency is fixed at
 * construction and kept for the coordinator's lifetime.
 */
package app.pelriria

import app.ads.usecase.CalendarDay
import app.clips.di.ActionManager
import app.clips.di.AnswerSlot
import app.clips.di.CalendarCell
import app.clips.di.ClipsIsReloadingUseCase
import app.clips.di.ClipsRefreshHolder
import app.clips.di.LoadAdsCoroutine
import app.clips.di.NativeSsoActionLinkSocialAccount
import app.clips.di.OpenTicketUrl
import app.clips.di.SortedBraneTraUseCase
import app.di2.LoadingManager
import app.stories.StatusRepository
import app.storyteller.interactions.MarkClipAsViewedUseCase
import app.storyteller.interactions.NativeSsoActions
import clip3.ClipPagerHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Each constructor parameter is a private val, so callers cannot swap a dependency after creation.
 */
class BraneTraCoordinator(

    private val refreshBraneTraUseCase: ClipsRefreshHolder,
    private val orderClipsUseCase: CalendarDay,
    private val openClipByIdUseCase: CalendarCell,
    private val clipDelegateController: ClipPagerHandler,
    private val selectDifferentClipUseCase: AnswerSlot,
    private val coroutineScope: CoroutineScope,
    private val setCollectionUseCase: ActionManager,
    private val setSearchQueryUseCase: OpenTicketUrl,
    private val getClipByIdUseCase: NativeSsoActionLinkSocialAccount,
    private val storiesRepo: StatusRepository,
    private val markClipAsViewedUseCase: MarkClipAsViewedUseCase,
    private val sortedBraneTraUseCase: SortedBraneTraUseCase,
    private val loadingManager: LoadingManager,
    private val syncLocalClipSavedStatusUseCase: NativeSsoActions,
    private val clipsObserveFirstPageUseCase: LoadAdsCoroutine,
    private val clipsIsReloadingUseCase: ClipsIsReloadingUseCase,

    ) {
    /**
     * Begins false; being atomic, it can be read and flipped from different threads without a
     * lock.
     */
    private val started = AtomicBoolean(false)

}
