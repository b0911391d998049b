/*
 * Builds the subscription checkout screen. It shows a header section that holds a promotional
 * carousel, above a products section whose content depends on the view model's state. UI events go
 * to the view model through eventRelay. Products, purchase, refresh and loading-state updates come
 * back through flows and LiveData collected in onActivityCreated. Each state decides which
 * products item is shown, which buttons are visible and which screen name is tracked. The last
 * tracked screen name is reused when the user presses back.
 */
package com.pl.barcelona.subscriptions.products

import analytics.ScreenTracker
import analytics.trackEvent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.method.LinkMovementMethod
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.M_2
import animators.ListItemAnimator
import app.items.LoadingItem
import app.items.PageIndicatorDecoration
import app.items.PlaceholderItem
import app.items.ProductItem
import app.items.PromoItem2
import app.margins.ItemMarginDecoration
import app.ui.binding2.SubscriptionBinding
import app.ui.items.CarouselItem
import app.ui.items.ErrorItem
import app.ui.items.SpacerItem
import com.jakewharton.rxrelay2.a_2
import com.pl.barcelona.core.base.BaseFragment
import com.pl.barcelona.core.common.EmptyState
import com.pl.barcelona.core.common.ErrorState
import com.pl.barcelona.core.common.IdleState
import com.pl.barcelona.core.common.LoadingState
import com.pl.barcelona.core.common.Success
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.observeLiveData
import com.pl.barcelona.core.extensions.show
import com.pl.barcelona.data.common.WebUrlProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import config.DebugConfig
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.flow.collectLatest
import promo.data.PromoEntity
import user.UserUseCase
import kotlin.text.indexOf

class ProductsFragment : BaseFragment<SubscriptionBinding, ProductsViewModel>() {

    override val viewModelVariableId: Int? = null
    override val layoutResId: Int = R.layout.fragment_details
    /**
     * Public so other code can emit Events; onActivityCreated subscribes the view model's onEvent
     * to it.
     */
    val eventRelay: a_2<Events> = a_2<Events>()
    private val mainAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
    private val promotionalAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
    /**
     * Until the carousel is set, the section's placeholder SpacerItem(1) fills the header slot.
     */
    private val headerSection: Section = Section().apply {
        setPlaceholder(SpacerItem(1))
    }
    /**
     * Built only on first access of value, which happens in the productsLiveData observer. Its key
     * is derived from this fragment's hashCode.
     */
    private val promotionalCarousel = lazy {
        CarouselItem(
            carouselAdapter = promotionalAdapter,
            snapper = M_2(1),
            decoration = PageIndicatorDecoration(),
            key = "${hashCode()}PromotionalItems"
        )
    }
    /**
     * Starts with a LoadingItem until a flow or loading state replaces its content.
     */
    private val productsSection: Section = Section().apply { r(LoadingItem()) }

    lateinit var subscriptionsAnalytics: ScreenTracker
    lateinit var getUserUseCase: UserUseCase
    lateinit var dataSource: DebugConfig
    lateinit var webUrlProvider: WebUrlProvider
    /**
     * Holds the screen name most recently passed to trackScreen, so the back-press event reports
     * the screen the user is leaving. It stays empty if back is pressed before any screen is
     * tracked.
     */
    var screenName: String = ""

    /**
     * Runs at construction, so headerSection and then productsSection are passed to mainAdapter
     * before initViews attaches the adapter. The header is passed first.
     */
    init {
        mainAdapter.h(headerSection)
        mainAdapter.h(productsSection)
    }

    override fun initViews() {
        // The callback is bound to this fragment's lifecycle. Back logs a close event with the
        // current screenName and finishes the whole activity instead of popping a back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            subscriptionsAnalytics.coreAnalytics.tracker
                .trackEvent("btvplus subscription", "close tab", screenName)
            requireActivity().finish()
        }
        binding.toolbar.setNavigationOnClickListener(ProductsClickListener(this, 0))
        binding.toolbar.setNavigationIcon(R.drawable.ic_menu_and_navigation_close)

        val name = getUserUseCase.userRepository.getUserProfile().name
        // A blank name (empty or only whitespace) falls back to the generic title. Otherwise the
        // name is formatted into checkout_x.
        binding.title.text = when (name.isBlank()) {
            true -> getString(R.string.check_out)
            false -> getString(R.string.checkout_x, name)
        }

        binding.refreshLayout.apply {
            setOnRefreshListener(ProductsItemListener(this@ProductsFragment))
            // Not scaled; the spinner starts 200 and ends 400 pixels from the top.
            setProgressViewOffset(false, 200, 400)
            setColorSchemeResources(R.color.colorPrimary)
        }
        binding.recyclerView.apply {
            adapter = mainAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ItemMarginDecoration(fullWidthMargin = 2))
            itemAnimator = ListItemAnimator()
            // Slow down two of the animator's durations
            binding.recyclerView.itemAnimator?.let {
                it.c = 400L
                it.d = 400L
            }
        }
        // A separate instance of the same listener class used for pull-to-refresh above.
        mainAdapter.f = ProductsItemListener(this)

        val termsAndConditions = LegalLinkSpan(this, 1)
        val privacyPolicy = LegalLinkSpan(this, 0)

        val textWithPrivacyPolicy = getText(R.string.description_disclaimer)
        val privacyPolicyString = getText(R.string.privacy_policy).toString()
        val termsAndConditionsString = getText(R.string.terms_and_conditions).toString()

        // Despite its name, this holds the start of the privacy-policy text inside the disclaimer.
        // The next line holds the start of the terms text.
        val indexOfTermsAndConditionsString = textWithPrivacyPolicy.indexOf(privacyPolicyString)
        val indexOfTermsAndConditions = textWithPrivacyPolicy.indexOf(termsAndConditionsString)
        // Each span covers its phrase exactly. For example, if the privacy phrase starts at 10 and
        // is 14 characters long, its span runs from 10 to 24. INCLUSIVE_INCLUSIVE lets a span grow
        // over text inserted at either end.
        binding.privacyPolicyAndTermsAndConditions.text = SpannableStringBuilder(
            textWithPrivacyPolicy
        ).also {
            it.setSpan(
                privacyPolicy,
                indexOfTermsAndConditionsString,
                indexOfTermsAndConditionsString + privacyPolicyString.length,
                SPAN_INCLUSIVE_INCLUSIVE
            )
            it.setSpan(
                termsAndConditions,
                indexOfTermsAndConditions,
                indexOfTermsAndConditions + termsAndConditionsString.length,
                SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // Without LinkMovementMethod, taps on the clickable spans would not be delivered.
        binding.privacyPolicyAndTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
        binding.subscribeNowButton.setOnClickListener(ProductsClickListener(this, 1))
        binding.backButton.setOnClickListener(ProductsClickListener(this, 2))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Forward UI events to the view model only once
        if (!eventRelay.u()) {
            val productsViewModel = viewModel
            // The subscription is stored in the view model's compositeDisposable, so its lifetime
            // follows the view model rather than this view.
            productsViewModel.compositeDisposable.add(
                eventRelay.m({ productsViewModel.onEvent(it) }, Functions.e)
            )
        }

        lifecycleScope.c {
            viewModel.productsFlow.collectLatest {
                // Empty emissions are ignored, which leaves the products section as it was.
                if (it.isEmpty()) return@collectLatest

                // Each response becomes a ProductItem that carries its own selection flag.
                val response = it.map { localResponse ->
                    ProductItem(localResponse.product, localResponse.isSelected)
                }
                productsSection.t(response)
                screenName = "btvplus - seleccio producte"
                subscriptionsAnalytics.trackScreen(screenName)
                binding.privacyPolicyAndTermsAndConditions.show()
                binding.subscribeNowButton.show()
                binding.backButton.hide()
            }
        }
        lifecycleScope.c {
            // A non-empty purchase list switches to the unavailable-product layout. This matches
            // the IdleState branch below.
            viewModel.purchaseFlow.collectLatest {
                if (it.isEmpty()) return@collectLatest

                productsSection.t(listOf(PlaceholderItem()))
                screenName = "btvplus - Producte no disponible"
                subscriptionsAnalytics.trackScreen(screenName)
                binding.privacyPolicyAndTermsAndConditions.hide()
                binding.subscribeNowButton.hide()
                binding.backButton.show()
            }
        }
        lifecycleScope.c {
            viewModel.messageFlow.collectLatest {
                // The Boolean from messageFlow directly drives the pull-to-refresh spinner.
                binding.refreshLayout.isRefreshing = it
            }
        }
        // Only PromoEntity elements are kept, and all other pojos are dropped. The header then
        // receives the single carousel item, which replaces the spacer placeholder.
        observeLiveData(viewModel.productsLiveData) { pojos ->
            val promoPojos = pojos.filterIsInstance<PromoEntity>()
            promotionalCarousel.value.section.t(promoPojos.map(::PromoItem2))
            headerSection.t(listOf(promotionalCarousel.value))
        }
        // Success navigates to membership only while the view exists. The other states swap the
        // products item, track a screen name and set the visibility of the disclaimer and buttons.
        // The back button is hidden only in the EmptyState and product-list cases.
        observeLiveData(viewModel.loadingState) {
            when (it) {
                is Success ->
                    view?.let { view ->
                        androidx.navigation.a_2.b(view)
                            .navigate(R.id.action_productsFragment_to_membership, null)
                    }
                is IdleState -> {
                    productsSection.t(listOf(PlaceholderItem()))
                    screenName = "btvplus - Producte no disponible"
                    subscriptionsAnalytics.trackScreen(screenName)
                    binding.privacyPolicyAndTermsAndConditions.hide()
                    binding.subscribeNowButton.hide()
                    binding.backButton.show()
                }
                is EmptyState -> {
                    productsSection.t(listOf(ErrorItem()))
                    screenName = "btvplus - Error producte"
                    subscriptionsAnalytics.trackScreen(screenName)
                    binding.privacyPolicyAndTermsAndConditions.hide()
                    binding.subscribeNowButton.hide()
                    binding.backButton.hide()
                }
                is LoadingState -> binding.refreshLayout.isRefreshing = it.isLoading
                is ErrorState -> {
                    // A pending purchase is shown as a placeholder with its own text and
                    // description, while the tracked screen name is the error one.
                    productsSection.t(
                        listOf(
                            PlaceholderItem(
                                textId = R.string.purchase_pending,
                                descriptionId = R.string.purchase_pending_message
                            )
                        )
                    )
                    screenName = "btvplus - Error producte"
                    subscriptionsAnalytics.trackScreen(screenName)
                    binding.privacyPolicyAndTermsAndConditions.hide()
                    binding.subscribeNowButton.hide()
                    binding.backButton.show()
                }
            }
        }
    }
}
