package app.stories

import app.ads.usecase.OrderStoriesInTheListUseCase
import app.ads.usecase.StoryAdTracker
import app.ads.usecase.StoryAdsRepositoryHolder
import app.ads2.StorytellerAdsRepository
import app.di2.FetchEventEmitter
import app.di2.LoadingEvent
import app.stories.InMemoryUserStatusStore
import app.logging2.Logger2
import app.settings.SettingsRepository2
import com.torsano.domain.entities.LocalSettingsNotFoundError
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.domain.entities.polls.PollData
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.feed.StoryAutoReloadConfig
import com.torsano.feed.StoryFeed
import com.torsano.remote.dtos.PageDto
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.PollDto
import com.torsano.remote.dtos.ReadStatus
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.dtos.TriviaQuizDto
import com.torsano.ui.list.StoryListData
import com.torsano.ui.search.DateRange
import com.torsano.ui.search.SearchInput
import java.util.concurrent.CancellationException
import remote.story.StoryRemoteRepository
import storyteller.prefs.StorytellerDependencies

/**
 * Turns a fetched story row into the in-memory feed. Each load path goes through loadStories,
 * which fetches poll and quiz details, maps DTOs into Story and Page entities, applies read and
 * answer state from the user status store, marks ad slots, sorts, and publishes the result to
 * storiesState and storiesListRepository.listData. Progress is reported through delegate: a
 * LoadingEvent comes before each load and a completion event after it.
 */
@Suppress("LongParameterList")
class StoriesRepository(
    private val logger: Logger2,
    private val storiesListRepository: NativeSsoActions,
    private val statusRepository: StatusRepository,
    private val delegate: FetchEventEmitter,
    private val storyRemoteDataSource: RemoteRepository,
    private val pollDtoRepository: SeenStoriesFetcher,
    private val quizDtoRepository: LikedStoriesFetcher,
    private val settingsRepository: SettingsRepository2,
    private val userAttributes: StorytellerUserAttributes,
    private val userService: StorytellerDependencies,
    private val markStoryAsAdRequesterUseCase: StoryAdTracker,
    private val markPageAsAdRequesterUseCase: StoryAdsRepositoryHolder,
) {

    /**
     * Replaced as a whole at the end of each successful loadStories. It holds the sorted stories,
     * ads included, and the auto-reload config. A failed load leaves the previous value in place.
     */
    var storiesState: StoryFeed = StoryFeed.EMPTY
    /**
     * Starts true and is rewritten on every load. mapToStories sets it again and copies the value
     * into each Story it builds.
     */
    var hasMore = true

    /**
     * Sends a search straight to the search API without touching storiesState. refreshStories uses
     * it when it is given a SearchInput.
     */
    suspend fun searchStories(searchInput: SearchInput): StoryRowDto {
        // DateRange.ALL is sent as the literal "all"; every other range is sent as its value.
        val datePosted = searchInput.filter.datePosted
        // storyRemoteDataSource must be a StoryRemoteRepository here, or the cast throws
        // ClassCastException.
        return (storyRemoteDataSource as StoryRemoteRepository).searchApi.searchStories(
            searchInput.query,
            searchInput.filter.sortOrder.serializedValue,
            searchInput.filter.contentType.serializedValue,
            if (datePosted == DateRange.ALL) "all" else datePosted.value,
            userAttributes.customAttributes,
            userService.currentExternalId(),
        )
    }

    /**
     * A non-null searchInput takes precedence: the search path runs and force, storyIds,
     * categoryId, locale and query are not used. Otherwise each non-null extra argument, plus the
     * current external id, is added to the custom attributes as a named pair before fetchStoryFeed
     * is called.
     */
    suspend fun refreshStories(
        force: Boolean,
        storyIds: List<String>? = null,
        categoryId: String? = null,
        locale: String? = null,
        query: String? = null,
        searchInput: SearchInput? = null,
    ) {
        loadStories {
            if (searchInput != null) {
                searchStories(searchInput)
            } else {
                storyRemoteDataSource.fetchStoryFeed(
                    force,
                    storyIds,
                    userAttributes.customAttributes + listOfNotNull(
                        // categoryId holds the list's categories, comma-joined (StorytellerDataSource.reloadDataSource)
                        categoryId?.let { "categories" to it },
                        locale?.let { "locale" to it },
                        query?.let { "query" to it },
                        userService.currentExternalId()?.let { "externalId" to it },
                    ),
                    null,
                )
            }
        }
    }

    /** One story, by its id or by one of its pages' ids (a story or page link), loaded as the feed is. */
    suspend fun refreshStory(storyId: String?, pageId: String?) {
        // Runs through the same loadStories pipeline, so storiesState and the published list are
        // replaced by whatever fetchStory returns rather than merged with the existing feed.
        loadStories { storyRemoteDataSource.fetchStory(storyId, pageId, null, null) }
    }

    /**
     * Order matters here. Engagement details are fetched before mapping because mapToStories
     * matches them to pages by engagement unit id. Read status is applied before ad marking and
     * sorting, so those steps see the final pages. Exceptions thrown by action itself are not
     * caught here, so this method emits no completion event for them.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private suspend fun loadStories(
        action: suspend () -> StoryRowDto?,
    ) {
        // Emitted before the network call so observers can show progress; it fires even if the
        // load then fails.
        delegate.events.emit(LoadingEvent)

        val data = action()

        // A null response gives true, and a response with hasMore false gives false.
        hasMore = data == null || data.hasMore

        // Null data leaves stories null. Both engagement lookups below then skip, and the final
        // completion event reports a count of 0.
        val stories = data
            ?.stories

        // Collects the distinct engagement unit ids of poll pages across all stories. When there
        // are none, takeIf yields null, no request is made and polls stays null.
        val polls = stories
            ?.flatMap { it.pages }
            ?.filter { it.type == PageType.POLL }
            ?.mapNotNull { it.engagementUnit?.id }
            ?.distinct()
            .orEmpty()
            .toSet()
            .takeIf { engagementUnits ->
                engagementUnits.isNotEmpty()
            }
            ?.let {
                try {
                    pollDtoRepository.fetchSeenStories(it)
                } catch (throwable: Exception) {
                    // Coroutine cancellation is rethrown untouched so it is not turned into a
                    // content error.
                    if (throwable is CancellationException) throw throwable

                    // Reports a failed completion with count 0 and then throws. storiesState and
                    // the list data keep their previous values, although hasMore has already been
                    // updated.
                    delegate.emitFetchStoriesComplete(false, StorytellerError.ContentNotFoundError, 0)

                    throw StorytellerError.ContentNotFoundError
                }
            }

        // Same lookup as for polls, but for quiz pages. Here distinct runs on the pages before
        // their ids are taken; toSet removes repeated ids either way.
        val quizzes = stories
            ?.flatMap { it.pages }
            ?.filter { it.type == PageType.QUIZ }
            ?.distinct()
            ?.mapNotNull { it.engagementUnit?.id }
            .orEmpty()
            .toSet()
            .takeIf { engagementUnits ->
                engagementUnits.isNotEmpty()
            }
            ?.let {
                try {
                    quizDtoRepository.fetchLikedStories(it)
                } catch (throwable: Exception) {
                    if (throwable is CancellationException) throw throwable

                    logger.error("Problem loading stories", "Storyteller", throwable)

                    delegate.emitFetchStoriesComplete(false, StorytellerError.ContentNotFoundError, 0)

                    throw StorytellerError.ContentNotFoundError
                }
            }

        // Converts the response's reload interval from seconds to milliseconds, e.g. 30 becomes
        // 30000. A missing value stays null.
        val duration: Long? = data?.durationSeconds?.let {
            it * 1_000L
        }

        val theme = data?.theme

        // A response without stories maps to an empty list, and missing local settings also end in
        // an empty list here. In both cases the load still completes as a success with an empty
        // feed.
        val freshStories = try {
            mapToStories(data = data, quizzes = quizzes, polls = polls)
        } catch (e: LocalSettingsNotFoundError) {
            emptyList()
        }

        // This requires statusRepository to be an InMemoryUserStatusStore, or the cast throws
        // ClassCastException.
        val statusRepositoryImpl = statusRepository as InMemoryUserStatusStore

        // The store object is locked while its ids are read. Placeholder stories are dropped
        // before read status is worked out.
        val storiesWithReadStatus = synchronized(statusRepositoryImpl) {
            freshStories
                .filterNot { it.isPlaceholder }
                .map { content ->
                    val readStatus = run {
                        // A copy of the read page ids, taken while the store's lock is held.
                        val readPageIds = statusRepositoryImpl.pageIds.toSet()
                        // A story counts as read once none of its pages is left unread.
                        val unreadPageIds: Set<String> = content.pageIds
                            .subtract(readPageIds)

                        // Example: pages p1 and p2 with only p1 read leave {p2}, so the story is
                        // UNREAD. A story with no pages gives an empty set and counts as READ.
                        when {
                            unreadPageIds.isEmpty() -> ReadStatus.READ
                            else -> ReadStatus.UNREAD
                        }
                    }

                    content.copy(readStatus = readStatus)
                }
        }

        val storiesWithPageStatus = storiesWithReadStatus
            .map { story ->
                val newPages = synchronized(statusRepositoryImpl) {
                    story.pages.map { page ->
                        val readStatus = when (page.id in statusRepositoryImpl.pageIds) {
                            true -> ReadStatus.READ
                            else -> ReadStatus.UNREAD
                        }

                        when (page.type) {
                            PageType.POLL -> {
                                val pollData = page.engagementData.poll
                                val answerIds = pollData.answers.map { it.id }

                                // intersect keeps the poll's own answer order. If several of its
                                // answers are stored, the first one listed in the poll is shown as
                                // selected; if none are stored, the selection is null.
                                val selectedAnswerId: String? = answerIds
                                    .intersect(statusRepositoryImpl.answerIds.toSet())
                                    .firstOrNull()

                                page.copy(
                                    readStatus = readStatus,
                                    engagementData = page.engagementData.copy(
                                        poll = pollData.copy(selectedAnswerId = selectedAnswerId),
                                    ),
                                )
                            }

                            PageType.QUIZ -> {
                                val quizData = page.engagementData.quiz
                                val questionId = quizData.questionId
                                val questionAnswers = statusRepositoryImpl.questionAnswers.toMap()

                                val selectedAnswerId: String? = questionAnswers[questionId]

                                val isCorrect = selectedAnswerId != null
                                val isWrong = selectedAnswerId == null && questionAnswers.containsKey(questionId)

                                page.copy(
                                    readStatus = readStatus,
                                    engagementData = page.engagementData.copy(
                                        quiz = quizData
                                            .copy(
                                                answers = quizData.answers.map {
                                                    // Only the answer whose id equals the stored
                                                    // selection is marked. With no stored answer, every
                                                    // answer is unselected.
                                                    val isSelected = selectedAnswerId == it.id

                                                    it.copy(isSelected = isSelected)
                                                },
                                                isCorrect = isCorrect,
                                                isWrong = isWrong,
                                            ),
                                    ),
                                )
                            }

                            else -> {
                                // Pages of other types get only their read status; their
                                // engagement data stays as mapped.
                                page.copy(
                                    readStatus = readStatus,
                                )
                            }
                        }
                    }
                }

                story.copy(
                    pages = newPages,
                )
            }

        // Ads are marked only when settings exist and name an ad source other than NoAds. Settings
        // are then loaded again to read the story ads configuration.
        val adSource = settingsRepository.loadSettings()?.adSource

        if (adSource != null && adSource != AdSource.NoAds) {
            val adsConfig = settingsRepository.loadSettings()?.adConfig?.storyAdsConfig

            // With BetweenStories, every story in the feed is passed to recordStoryAdShown and no
            // page is marked.
            if (adsConfig == StoryAdsConfiguration.BetweenStories) {
                storiesWithPageStatus.forEach { story ->
                    markStoryAsAdRequesterUseCase.recordStoryAdShown(story)
                }
            } else if (adsConfig is StoryAdsConfiguration.BetweenStoriesAndPages) {
                val buffer = adsConfig.buffer
                val frequency = adsConfig.frequency
                val initialIndex = adsConfig.initialIndex

                // Page counter runs across all stories; an ad slot too close to a story's end moves to the story itself.
                var pagesCount = 1
                var lastRegularIndex = 0

                storiesWithPageStatus.forEach { story ->
                    val pages = story.pages

                    // A slot fires when the running count equals initialIndex. After that it fires
                    // on every frequency-th count, provided buffer is reached measured from
                    // lastRegularIndex. Example with initialIndex 2, frequency 3, buffer 2, and a
                    // 3-page story followed by a 5-page story: count 2 (first story, index 1)
                    // fires, 1 + 2 > 2, so the first story is recorded and lastRegularIndex
                    // becomes 3. Count 5 (second story, index 1) fires, 1 + 2 <= 4, so that page
                    // becomes an ad requester. Count 8 (index 4) fires and the second story is
                    // recorded.
                    pages.forEach { page ->
                        if (
                            ((pagesCount - initialIndex) % frequency == 0 && pagesCount > initialIndex && pagesCount + 1 - lastRegularIndex >= buffer) ||
                            pagesCount == initialIndex
                        ) {
                            // indexOf finds the first page equal to this one. The slot goes to the
                            // story when fewer than buffer pages follow that index.
                            if (pages.indexOf(page) + buffer > pages.lastIndex) {
                                markStoryAsAdRequesterUseCase.recordStoryAdShown(story)
                            } else {
                                // The holder's repository must be a StorytellerAdsRepository or
                                // this cast throws. The page id moves from the non-requester set
                                // to the requester set.
                                val adsRepository =
                                    markPageAsAdRequesterUseCase.repository as StorytellerAdsRepository
                                val pageId = page.id
                                adsRepository.adRequesterPageIds.add(pageId)
                                adsRepository.nonAdRequesterPageIds.remove(pageId)
                            }

                            // Stores the slot position as one past the current count; later buffer
                            // checks measure from this value.
                            lastRegularIndex = pagesCount + 1
                        }
                        pagesCount += 1
                    }
                    // After a story's pages, the story itself is recorded when at least buffer
                    // counts have passed since the last slot, or when the count equals
                    // initialIndex. In the example above neither story qualifies here, since 4 - 3
                    // and 9 - 9 are below 2.
                    if (pagesCount - lastRegularIndex >= buffer || pagesCount == initialIndex) {
                        markStoryAsAdRequesterUseCase.recordStoryAdShown(story)
                        lastRegularIndex = pagesCount
                    }
                }
            }
        }

        // Sets each page's originalIndex to its position within its story, changing the Page
        // objects in place. The sort below reorders stories, not pages.
        storiesWithPageStatus.forEach { story ->
            story.pages.forEachIndexed { index, page ->
                page.originalIndex = index
            }
        }

        // Kotlin's sortedWith is stable, so stories that OrderStoriesInTheListUseCase.ordering
        // ranks equal keep their response order.
        val actual = storiesWithPageStatus
            .asSequence()
            .sortedWith(OrderStoriesInTheListUseCase.ordering)
            .toList()

        // Auto reload is enabled only for a non-null, non-zero duration. A missing duration is
        // stored as 0 ms.
        val autoReloadConfig = StoryAutoReloadConfig(
            enabled = duration != null && duration != 0L,
            durationMs = duration ?: 0,
            theme = theme,
        )

        storiesState = StoryFeed(
            list = actual,
            autoReloadConfig = autoReloadConfig,
        )

        // storiesState keeps ads, while the published list leaves out stories flagged isAd. An
        // empty feed publishes StoryListData.EMPTY.
        val listData = when {
            actual.isNotEmpty() -> StoryListData(actual.filterNot { it.isAd })
            else -> StoryListData.EMPTY
        }

        storiesListRepository
            .listData
            .value = listData

        // The count is the number of stories in the response, before placeholders were removed.
        delegate.emitFetchStoriesComplete(true, null, stories?.size ?: 0)
    }

    /**
     * Asks the remote source for a count for the given external user id. It also sends the custom
     * attributes and the current external id.
     */
    suspend fun fetchStoriesCount(externalUserId: String): Int {
        return try {
            storyRemoteDataSource
                .fetchStoryCount(
                    externalUserId,
                    userAttributes.customAttributes,
                    userService.currentExternalId(),
                )
                .count
        } catch (error: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops.
            if (error is CancellationException) throw error

            // Any other failure is logged and reported as 0, so callers cannot tell an error from an
            // empty count.
            logger.error("Problem fetching stories count", "Storyteller", error)

            0
        }
    }

    /**
     * Builds one Story per DTO in response order, placeholders included. It throws
     * LocalSettingsNotFoundError when no settings are stored, before hasMore is touched.
     */
    @Throws(LocalSettingsNotFoundError::class)
    private fun mapToStories(
        data: StoryRowDto?,
        quizzes: List<TriviaQuizDto>?,
        polls: List<PollDto>?,
    ): List<Story> {
        val localSettings = settingsRepository
            .loadSettings()
            ?: throw LocalSettingsNotFoundError()

        // Null data sets this to true, and an empty list is returned just below.
        hasMore = data?.hasMore ?: true

        val stories = data
            ?.stories
            ?: return emptyList()

        // The settings share method is the fallback for pages that carry none.
        val defaultShareMethod = localSettings.shareMethod

        return stories.map { storyDto ->
            val pages = storyDto.pages.map { pageDto: PageDto ->
                val poll = when (pageDto.type == PageType.POLL) {
                    true -> polls
                        .orEmpty()
                        .firstOrNull { it.engagementUnitId == pageDto.engagementUnit?.id }
                    else -> null
                }

                // Same matching for quiz pages. A quiz page with no fetched quiz is also built as
                // a plain page.
                val quiz = when (pageDto.type == PageType.QUIZ) {
                    true -> quizzes
                        .orEmpty()
                        .firstOrNull { it.engagementUnitId == pageDto.engagementUnit?.id }
                    else -> null
                }

                val storyId = storyDto.id

                // A page-level share method is converted by enum name with ShareMethod.valueOf,
                // which throws IllegalArgumentException for a name that ShareMethod lacks.
                val pageShareMethod = pageDto
                    .shareMethod
                    ?.let { ShareMethod.valueOf(it.name) }
                    ?: defaultShareMethod

                val background = pageDto
                    .background
                    .toPageBackground()

                val action = pageDto
                    .action
                    ?.toAction(false)

                when {
                    poll != null -> {
                        val pollAnswers = poll
                            .answers
                            .map {
                                // A missing id, answer text or image URL becomes an empty string;
                                // sortOrder is copied as given.
                                PollAnswer(
                                    id = it.id ?: "",
                                    sortOrder = it.sortOrder,
                                    answer = it.answer ?: "",
                                    imageUrl = it.imageUrl ?: "",
                                )
                            }

                        val pollData = PollData(
                            pollId = poll.id,
                            engagementUnitId = poll.engagementUnitId,
                            answers = pollAnswers,
                            showVoteCount = poll.showVoteCount,
                            question = poll.question,
                            sideBySideLayout = poll.sideBySideLayout,
                        )

                        // Poll pages start UNREAD with no selection; loadStories fills in read
                        // status and the selected answer afterwards.
                        Page(
                            id = pageDto.id,
                            storyId = storyId,
                            type = pageDto.type,
                            url = pageDto.url,
                            title = pageDto.title,
                            playcardUrl = pageDto.playcardUrl,
                            showSwipeUpUi = pageDto.showSwipeUpUi,
                            duration = pageDto.duration,
                            readStatus = ReadStatus.UNREAD,
                            skippable = pageDto.skippable,
                            shareUrl = pageDto.deepLink,
                            shareMethod = pageShareMethod,
                            engagementData = EngagementData(
                                poll = pollData,
                            ),
                            subtitlesUrl = pageDto.subtitle?.vtt.orEmpty(),
                            metadata = pageDto.metadata,
                            background = background,
                            action = action,
                        )
                    }

                    quiz != null -> {
                        // Every page of this quiz gets the size of its question list as
                        // totalQuestions, or 0 when the list is null.
                        val questionIds = quiz.questions
                        val questionsCount = questionIds?.size ?: 0

                        // The page shows the question whose id equals the page's questionId.
                        val question = questionIds
                            ?.firstOrNull { pageDto.questionId == it.id }

                        when (question != null) {
                            true -> {
                                val answers = question
                                    .answers
                                    .orEmpty()
                                    .map {
                                        // A missing correctness flag counts as false and missing
                                        // text as ""; no answer starts selected.
                                        QuizAnswer(
                                            id = it.id,
                                            isCorrect = it.isCorrect ?: false,
                                            answer = it.answer ?: "",
                                            isSelected = false,
                                        )
                                    }

                                // imageUrl prefers the page background's URL and falls back to the
                                // playcard URL. A missing sortOrder gives index 0.
                                Quiz(
                                    questionId = question.id,
                                    title = quiz.title ?: "",
                                    quizId = quiz.id,
                                    isSelected = false,
                                    question = question.question ?: "",
                                    imageUrl = pageDto.background.url ?: pageDto.playcardUrl,
                                    index = question.sortOrder ?: 0,
                                    answers = answers,
                                    totalQuestions = questionsCount,
                                ).let { quizData ->
                                    pageDto.toPage(
                                        storyId,
                                        defaultShareMethod,
                                        quizData,
                                    )
                                }
                            }

                            else -> {
                                // With no matching question, the page gets a quiz with no question
                                // or answers, marked selected. Every question id of the quiz goes
                                // into answeredQuestionIds, e.g. questions q1 and q2 give {q1,
                                // q2}.
                                Quiz(
                                    questionId = null,
                                    title = quiz.title ?: "",
                                    quizId = quiz.id,
                                    isSelected = true,
                                    question = "",
                                    imageUrl = pageDto.background.url ?: pageDto.playcardUrl,
                                    answers = emptyList(),
                                    totalQuestions = questionsCount,
                                    answeredQuestionIds = questionIds
                                        ?.map { it.id }
                                        ?.toSet()
                                        .orEmpty(),
                                ).let { quizData ->
                                    pageDto.toPage(
                                        storyId,
                                        defaultShareMethod,
                                        quizData,
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        Page(
                            id = pageDto.id,
                            storyId = storyId,
                            type = pageDto.type,
                            title = pageDto.title,
                            url = pageDto.url,
                            playcardUrl = pageDto.playcardUrl,
                            showSwipeUpUi = pageDto.showSwipeUpUi,
                            duration = pageDto.duration,
                            readStatus = ReadStatus.UNREAD,
                            skippable = pageDto.skippable,
                            shareUrl = pageDto.deepLink,
                            shareMethod = pageShareMethod,
                            metadata = pageDto.metadata,
                            background = background,
                            subtitlesUrl = pageDto.subtitle?.vtt.orEmpty(),
                            action = action,
                        )
                    }
                }
            }

            // Tile titles are enabled unless the theme sets this flag; any missing link in the
            // chain yields true.
            val titleOverrideEnabled = data.theme?.appearance?.tiles?.title?.enabled ?: true

            // Each size falls back on its own to the plain story title.
            val titleA = storyDto.titles?.small ?: storyDto.title

            val titleB = storyDto.titles?.medium ?: storyDto.title

            val titleC = storyDto.titles?.large ?: storyDto.title

            // Stories start UNREAD and non-vertical. pageCount counts the DTO pages, and hasMore
            // is the value this call has just set.
            Story(
                id = storyDto.id,
                titles = StoryTitles(
                    titleA,
                    titleB,
                    titleC,
                ),
                url = storyDto.url,
                readStatus = ReadStatus.UNREAD,
                pageCount = storyDto.pages.size,
                urlThumbnail = storyDto.playcardUrl,
                thumbnails = storyDto.thumbnails.let {
                    Thumbnails(small = it.small, medium = it.medium, large = it.large)
                },
                pages = pages,
                categories = storyDto.categories.map {
                    it.toEntity()
                },
                isPlaceholder = storyDto.isPlaceholder ?: false,
                isAd = storyDto.isAd ?: false,
                length = storyDto.length,
                timestamp = storyDto.timestamp,
                interactions = storyDto.count,
                isVertical = false,
                hasMore = hasMore,
                metadata = storyDto.metadata,
                titleOverrideEnabled = titleOverrideEnabled,
            )
        }
    }
}
