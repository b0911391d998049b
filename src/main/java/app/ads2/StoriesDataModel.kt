/*
 * Holds the state behind a feed of stories as Kotlin flows: the sorted story list, per-story pages
 * and active page, read page ids, quiz answers and poll votes. feedStories is the entry point. It
 * resets read, quiz and poll state from its arguments, sorts the stories, builds per-story data
 * through buildStoriesData, then publishes the result to storyItems and pagerStories.
 * changeActiveStory and changeActivePage move the selection and need a prior feed, because they
 * look the story up in pagerStories and storiesData. markPageAsRead and answerQuizQuestion record
 * interaction, and quiz tracking is launched on the injected coroutine scope.
 */
package app.ads2

import app.ads.usecase.GetInitialPageUseCase
import app.ads.usecase.OrderStoriesInTheListUseCase
import app.ads.usecase.StoryReadStatus
import app.di2.LoadingManager
import app.logging2.Logger2
import app.storyteller.interactions.PageReadTracker
import app.storyteller.interactions.QuizAnswerTracker
import app.storyteller.interactions.StoryAnalyticsTracker
import mute.GlobalMuteStateManager
import com.torsano.Storyteller
import com.torsano.data.CategoryEmitter
import com.torsano.data.StoryLabelCollector
import com.torsano.data.StoryStateCollector
import com.torsano.domain.entities.isPageReadStatusDisabled
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.stories.Story
import com.torsano.feed.StoryAutoReloadConfig
import com.torsano.remote.dtos.PageType
import di.DependencyGraph
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The injected coroutineScope runs the eager flow sharing below, the category emission after each
 * feed, and quiz tracking calls.
 */
class StoriesDataModel(
    private val loadingManager: LoadingManager,
    private val markPageAsReadUseCase: PageReadTracker,
    private val getInitialPageUseCase: GetInitialPageUseCase,
    private val orderStoriesInTheListUseCases: OrderStoriesInTheListUseCase,
    private val votePollUseCase: StoryAnalyticsTracker,
    private val voteQuizUseCase: QuizAnswerTracker,
    private val datasourceManager: StoryRepository,
    private val coroutineScope: CoroutineScope,
    val loggingService: Logger2,
    private val globalMuteStateManager: GlobalMuteStateManager,
) {

    private val loadingState = MutableStateFlow(false)
    /**
     * loading is the same MutableStateFlow instance as loadingState, so anyone holding it can also
     * write it.
     */
    val loading = loadingState

    /**
     * Starts with placeholder entries, and every write in this class falls back to placeholders
     * instead of an empty list.
     */
    val storyItems: MutableStateFlow<List<StoryReadState>> =
        MutableStateFlow(StoryReadState.placeholderStories)

    val eventFlow = MutableSharedFlow<StoryAutoReloadConfig>()

    /**
     * Receives the full sorted list from feedStories, including stories that buildStoriesData
     * failed on, while storyItems only holds stories that got a StoryData entry.
     */
    val pagerStories = MutableStateFlow<List<Story>>(listOf())

    private val isReady = MutableStateFlow(true)

    val activeStory = MutableStateFlow<Story?>(null)
    /**
     * transformLatest cancels the collector for the previous story whenever activeStory changes;
     * the result is shared eagerly and starts at null.
     */
    val activeStoryFlow =
        activeStory.transformLatest(StoryLabelCollector(this))
            .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    /**
     * With replay 1, one extra slot and DROP_OLDEST, the tryEmit in changeActivePage never fails,
     * and a late collector still receives the latest signal.
     */
    private val pageChanges = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Null selections, such as the reset in feedStories, are skipped, and consecutive equal states
     * are emitted once; each collector runs its own copy of this cold flow.
     */
    private val activeStoryPageFlow =
        activeStory.filterNotNull().transformLatest(StoryStateCollector(this)).distinctUntilChanged()

    /**
     * A concurrent set, because markPageAsRead on any model adds ids to the sets of other models.
     */
    val readPageIds = Collections.newSetFromMap<String>(ConcurrentHashMap())

    private var job: Job? = null

    /**
     * The quiz data per quiz id, holding the answered / not-answered state of each question.
     */
    var quizData: Map<String?, QuizData> = mapOf()

    /**
     * Keyed by poll page id; the value holds the chosen answer id, or null when no vote is known.
     */
    var pollVotes: Map<String, PollData> = mapOf()

    /**
     * Mirrors the stories in storyItems; findPage searches these, while findStory searches
     * pagerStories.
     */
    private val storiesFlow: StateFlow<List<Story>> = storyItems.map { items -> items.map { it.story } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * The stories data contains the story, its pages and its active page.
     *
     * Only stories added through [buildStoriesData] are available in this map.
     */
    var storiesData = ConcurrentHashMap<String, StoryData>()

    fun findStory(storyId: String): Story? {
        return pagerStories.value.firstOrNull { it.id == storyId }
    }

    fun findPage(pageId: String): Page? {
        return storiesFlow.value.flatMap { it.pages }.firstOrNull { it.id == pageId }
    }

    /**
     * A story with no pages counts as read, because all on an empty list is true.
     */
    fun isStoryRead(story: Story): Boolean {
        return story.pages.map { it.id }.all { readPageIds.contains(it) }
    }

    /**
     * One-based position in pagerStories; a story not in the list gives 0 (indexOf -1 plus 1).
     */
    fun getStoryIndex(story: Story) = pagerStories.value.indexOf(story) + 1

    /**
     * One-based position of the page within its story found in pagerStories; a page not found
     * there gives 0.
     */
    fun getPageIndex(page: Page) = ((findStory(page.storyId) ?: Story.EMPTY).pages.indexOf(page) + 1)

    /**
     * Collects the ids of questions whose answered value is non-null, across every quiz.
     */
    fun getAnsweredQuizAnswerIds(): Set<String> {
        return quizData
            .flatMap { entry -> entry.value.questions.values.filter { it.answered.value != null } }
            .map { it.id }
            .toSet()
    }

    /**
     * Records the sorting flag from the latest feedStories call.
     */
    var sortByDefault = true

    /**
     * aReadPages holds page ids and aPollVotes holds poll answer ids. selectedAnswers maps
     * question id to answer id, and a key present with a null value marks a question as timed out.
     */
    fun feedStories(
        aStoryList: List<Story>,
        aReadPages: Set<String>,
        aPollVotes: Set<String>,
        selectedAnswers: Map<String, String?>,
        sortStoriesByDefault: Boolean,
        autoReloadConfig: StoryAutoReloadConfig,
    ) {
        sortByDefault = sortStoriesByDefault
        // The selection is cleared so nothing points into the previous list; callers must use
        // changeActiveStory again after a feed.
        activeStory.value = null

        // Clear data from previous collection of stories
        readPageIds.clear()
        // When page read status is disabled, the filter drops every id, so readPageIds stays
        // empty.
        readPageIds.addAll(aReadPages.toList().filter { !Storyteller.isPageReadStatusDisabled() })
        quizData = mapOf()
        quizData =
            aStoryList
                .flatMap { it.pages }
                .filter { it.type == PageType.QUIZ }
                .let {
                    val questionAnswers = mutableMapOf<String?, Quiz>()
                    val pagesFromQuiz = mutableMapOf<String?, MutableList<Page>>()
                    val answeredQuestionIds = mutableMapOf<String?, MutableSet<String>>()
                    it.forEach { page ->
                        val quiz = page.engagementData.quiz

                        // Pages are grouped per quiz id in feed order, summary pages included;
                        // answerQuizQuestion relies on this order to find the last question.
                        pagesFromQuiz.getOrPut(quiz.quizId) { mutableListOf() }.add(page)

                        // Summary pages add no question. Any other quiz page without a question id
                        // throws IllegalStateException and aborts the whole feed. A repeated
                        // question id collapses in the set, and questionAnswers keeps the quiz
                        // from its last page.
                        answeredQuestionIds.getOrPut(quiz.quizId) { mutableSetOf() }.let { answers ->
                            if (!quiz.isSummary) {
                                answers.add(
                                    checkNotNull(quiz.questionId) {
                                        "feedQuizData quiz.questionId is null"
                                    },
                                )
                                questionAnswers.put(quiz.questionId, quiz)
                            }
                        }
                    }
                    // Example: quiz q1 has pages A (question x), B (question y) and S (summary),
                    // with selectedAnswers {x: a1, y: null}. Then x is answered a1 with timeOut
                    // false, y is unanswered with timeOut true, and pagesFromQuiz is [A, B, S]. A
                    // quiz made only of summary pages gets no questions.
                    answeredQuestionIds
                        .map {
                            it.key to QuizData(
                                questions =
                                it.value.map { id ->
                                    val answerId = selectedAnswers[id]
                                    val hasAnsweredButDidNotLog =
                                        selectedAnswers.containsKey(id) && answerId == null
                                    id to QuizQuestion(
                                        id = id,
                                        answers =
                                        checkNotNull(questionAnswers[id]) {
                                            "feedQuizData questionAnswers do not contain key=$id"
                                        }.answers,
                                        answered = MutableStateFlow(answerId),
                                        timeOut = MutableStateFlow(
                                            hasAnsweredButDidNotLog
                                        ),
                                    )
                                }.toMap(),
                                pagesFromQuiz =
                                checkNotNull(pagesFromQuiz[it.key]) {
                                    "feedQuizData pagesFromQuiz do not contain quizId=${it.key}"
                                }.toList(),
                                onAnswerProvided = MutableSharedFlow(
                                    extraBufferCapacity = 1,
                                    onBufferOverflow = BufferOverflow.DROP_OLDEST,
                                ),
                            )
                        }
                        .toMap()
                }

        pollVotes = mapOf()
        pollVotes =
            pollVotes.toMutableMap().apply {
                // For each poll page, the first answer whose id is in aPollVotes becomes the vote,
                // otherwise null; a repeated page id keeps its last page's value.
                aStoryList
                    .flatMap { it.pages }
                    .filter { it.type == PageType.POLL }
                    .forEach { page ->
                        val answerId =
                            page.engagementData.poll.answers.firstOrNull {
                                aPollVotes.contains(it.id)
                            }?.id
                        put(page.id, PollData(MutableStateFlow(answerId)))
                    }
            }

        // Read status comes from the readPageIds just filled above; the flag picks the comparator,
        // and the wrapper is dropped after sorting.
        val stories = aStoryList
            .map { story -> StoryReadStatus(story, story.pages.all { it.id in readPageIds }) }
            .sortedWith(
                if (sortStoriesByDefault) {
                    OrderStoriesInTheListUseCase.defaultComparator
                } else {
                    OrderStoriesInTheListUseCase.alternativeComparator
                }
            )
            .map { it.story }

        // Replaced before building so entries from the previous feed are gone.
        storiesData = ConcurrentHashMap()

        // Only stories whose data was built successfully come back, so storyItems can be shorter
        // than pagerStories.
        val addedStories = buildStoriesData(ArrayList(stories))

        val newStoryItems = addedStories.map { StoryReadState(it, isStoryRead(it)) }
        storyItems.value = newStoryItems.ifEmpty { StoryReadState.placeholderStories }

        // Publish the ordered stories to the pager
        var wasUpdated: Boolean
        // compareAndSet compares with the value just read, so a concurrent write between the read
        // and the set makes the loop retry. The category emission is launched once, after the set
        // succeeds.
        do {
            val currentPagerStories = pagerStories.value
            val nextPagerStories = stories

            wasUpdated = pagerStories.compareAndSet(currentPagerStories, nextPagerStories)
            if (!wasUpdated) {
                continue
            }

            coroutineScope.launch { CategoryEmitter(this@StoriesDataModel, autoReloadConfig).emit() }
        } while (!wasUpdated)
    }

    /**
     * Does nothing when page read status is disabled. The tracker runs only when this model's
     * pagerStories holds the story and page and the page is not yet read. The id itself is added
     * in the loop below.
     */
    fun markPageAsRead(storyId: String, pageId: String) {
        if (Storyteller.isPageReadStatusDisabled()) {
            return
        }
        val story = pagerStories.value.firstOrNull { story -> story.id == storyId }
        val page = story?.getPage(pageId)

        if (story != null && page != null && !readPageIds.contains(page.id)) {
            markPageAsReadUseCase.markPageAsRead(page)
        }

        // Share the read page with every stories data model and refresh their read states
        val models = datasourceManager.cachedStories.map { (it as DependencyGraph).downloadManager.get() as StoriesDataModel }
        models.forEach { model ->
            if (!model.readPageIds.contains(pageId)) {
                val readPages = listOf(pageId).filterNot { Storyteller.isPageReadStatusDisabled() }
                model.readPageIds.addAll(readPages)
                val items = model.storyItems
                items.value = items.value
                    .map { state ->
                        state.copy(
                            story = state.story,
                            isRead = model.isStoryRead(state.story),
                        )
                    }
                    .ifEmpty { StoryReadState.placeholderStories }
            }
        }
    }

    /**
     * Throws IllegalStateException unless the story is in pagerStories and has StoryData. isReady
     * is set before activeStory changes.
     */
    fun changeActiveStory(story: Story, ready: Boolean) {
        check(story in pagerStories.value) {
            "changeActiveStory pagerStories does not contain story=$story"
        }
        checkNotNull(storiesData[story.id]) {
            "changeActiveStory Required value was null. StoriesData storyId=${story.id} storiesData.size=${storiesData.size}"
        }
        isReady.value = ready
        activeStory.value = story
    }

    /**
     * An unknown story is logged and ignored, with no page signal. Otherwise the active page is
     * set on that story's StoryData, then pageChanges is signalled.
     */
    fun changeActivePage(page: Page) {
        val newActivePage = storiesData[page.storyId]
            ?: run {
                loggingService.error("changeActivePage storiesData does not contain storyId=${page.storyId}")
                return
            }
        newActivePage.activePage.value = page
        pageChanges.tryEmit(Unit)
    }

    /**
     * Throws if the quiz id, question id, quiz entry or question entry is missing.
     */
    fun answerQuizQuestion(
        story: Story,
        page: Page,
        quiz: Quiz,
        answerId: String,
        playbackMode: String,
        dataSource: StorytellerDataSource,
        customerProperties: HashMap<String, Any>,
    ) {
        val quizId = checkNotNull(quiz.quizId) {
            "answerQuizQuestion quiz.quizId is null"
        }
        val questionId = checkNotNull(quiz.questionId) {
            "answerQuizQuestion quiz.questionId is null"
        }
        val entry =
            checkNotNull(quizData[quizId]) {
                "answerQuizQuestion quizData[quizId] does not contain quizId=$quizId"
            }
        // For pages [A, B, S], answering on B gives true and on A gives false; last() throws when
        // the quiz has no non-summary page.
        val isEndOfQuiz = entry.pagesFromQuiz
            .filter { !it.engagementData.quiz.isSummary }
            .let { it.last() == page }
        // The number of questions in the quiz.
        val totalQuestions = entry.questions.size
        checkNotNull(entry.questions[questionId]) {
            "answerQuizQuestion questionId=$questionId is not present in quizData=$entry"
        }.also {
            // The answer is stored before the emit, so collectors of onAnswerProvided already see
            // it.
            it.answered.value = answerId

            check(entry.onAnswerProvided.tryEmit(questionId to answerId)) {
                "answerQuizQuestion Could not emit onAnswerProvided quizId=$quizId"
            }
        }

        // Tracking runs asynchronously. pageIndex is zero-based, so a page not found gives "-1",
        // and segmentCount is the number of questions.
        coroutineScope.launch {
            voteQuizUseCase(
                storyId = story.id,
                storyTitle = story.title,
                pageIndex = (getPageIndex(page) - 1).toString(),
                segmentCount = totalQuestions.toString(),
                contentOwnerId = null,
                quizId = quizId,
                questionId = questionId,
                answerId = answerId,
                globalMuteState = playbackMode,
                lastQuestion = isEndOfQuiz,
                dataSource = dataSource,
                customerProperties = customerProperties,
            )
        }
    }

    /**
     * Duplicate ids keep the first story. The initial page depends on readPageIds and quizData, so
     * feedStories fills those first.
     */
    fun buildStoriesData(stories: ArrayList<Story>): ArrayList<Story> {
        val addedStories = ArrayList<Story>()

        stories.distinctBy { it.id }
            .forEach { story ->
                try {
                    val initialPage =
                        getInitialPageUseCase.getInitialPage(
                            story = story,
                            readPageIds = readPageIds,
                            quizPages = quizData.mapValues { it.value.pagesFromQuiz },
                            answeredQuizQuestionAnswerIds = getAnsweredQuizAnswerIds(),
                        )

                    val pages = story.pages.distinctBy { it.id }

                    val data =
                        StoryData(
                            story = story,
                            pages = MutableStateFlow(pages),
                            activePage = MutableStateFlow(initialPage),
                        )

                    // Each story swaps in a fresh map containing the new entry, so readers of
                    // storiesData see either the old map or the new one; an id already present is
                    // overwritten.
                    val stories =
                        storiesData.toMutableMap().apply { put(story.id, data) }.let {
                            ConcurrentHashMap(it)
                        }
                    storiesData = stories

                    addedStories.add(story)
                } catch (e: Exception) {
                    loggingService.error("addStoriesData failed", "StoriesDataModel", e)
                }
            }

        return addedStories
    }

    /**
     * Only stories that already have data are updated, and their activePage is kept. The existing
     * pages flow gets the deduplicated pages, so its collectors see the change. storiesData is
     * swapped for a fresh copy even when the story is absent.
     */
    fun updateStoryData(story: Story) {

        storiesData.toMutableMap().apply {

            val storyData = get(story.id)

            if (storyData != null) {
                val uniquePages = story.pages.distinctBy { it.id }
                val data =
                    storyData.copy(story = story, pages = storyData.pages.apply { value = uniquePages })

                put(story.id, data)
            }

            val stories = ConcurrentHashMap(this)
            storiesData = stories
        }
    }
}
