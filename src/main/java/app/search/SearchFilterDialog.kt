/*
 * A bottom sheet for choosing a search's sort order, content type and date range. It edits a local
 * copy (filterState) of the parent fragment's SearchViewModel filter, and only the confirm button
 * writes that copy back. onCreate resolves a dependency container, which getUiTheme later reads to
 * style the sheet. onViewCreated binds the views, recolors the navigation bar, wires the chip
 * groups and marks the selected chips. While a QWERTY keyboard is attached, a FocusManager wraps
 * the buttons for keyboard navigation and is torn down when the keyboard goes away or the view is
 * destroyed.
 */
package app.search

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.ads2.StoryRepository
import app.ads2.StoryScope
import app.databinding.FragmentSearchFilterBinding
import di.DependencyGraph
import app.di2.NumberUtils.dpToPx
import app.di2.setFont
import app.di2.setTextCase
import app.di5.Dependencies
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.DateRange
import com.torsano.ui.search.SearchFilter
import com.torsano.ui.search.SearchScopeIdProvider
import com.torsano.ui.search.SortOrder
import com.torsano.R
import androidx.core.widget.TextViewCompat
import customviews.ChipOutlineProvider
import ui.focus.ActivityCallbackHost
import ui.focus.FloatingPanelBackground
import ui.focus.FloatingPanelItem
import ui.focus.FocusManager
import ui.focus.ViewFocusItem
import ui.theme.ThemeHolder
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.update

/**
 * Fulfils ActivityCallbackHost through the overridden focusManager property, which stays null
 * unless showKeyboardPanel has built a panel.
 */
internal class SearchFilterDialog : BottomSheetDialogFragment(R.layout.fragment_search_filter), ActivityCallbackHost {

    /**
     * Lazy, so the provider runs once on first access in onCreate and the same scope is reused
     * afterwards.
     */
    private val scopeKey: StoryScope by lazy( 
        SearchScopeIdProvider(this) 
    )
    
    /**
     * Assigned in onCreate; calling getUiTheme before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scopeContainer: Dependencies
    
    /**
     * Scoped to the parent fragment, so the sheet and the fragment that shows it share one view
     * model; requireParentFragment throws IllegalStateException if the sheet was not added as a
     * child fragment.
     */
    internal val viewModel: SearchViewModel by viewModels(
        ownerProducer = { 
            requireParentFragment() 
        }
    )
    
    /**
     * Replaced with viewModel.currentFilter in onViewCreated; updateButtonSelection reads it and
     * applyFilters compares it with the view model's filter.
     */
    internal var filterState = SearchFilter()
    /**
     * Non-null only from onViewCreated until onDestroyView; getPanelItems and showKeyboardPanel
     * use !! and throw outside that window.
     */
    private var binding: FragmentSearchFilterBinding? = null
    override var focusManager: FocusManager? = null
    /**
     * Set by applyFilters when a changed filter is stored, so onDismiss skips the dismissEvents
     * emission.
     */
    internal var dismissHandled = false
    /**
     * Captured in onViewCreated before the bar is recolored and written back in onDismiss.
     */
    private var savedNavBarColor: Int = 0

    val floatingPanel: FocusManager?
        get() = focusManager

    /**
     * Builds keyboard navigation only when a QWERTY keyboard is present. The panel is attached to
     * the activity's content view, is overlaid on the sheet's root, and uses a highlight drawable
     * chosen by theme. It registers one item per button from getPanelItems. It runs at the end of
     * onViewCreated and again from onConfigurationChanged when a keyboard is attached.
     */
    private fun showKeyboardPanel() {
        if (resources.configuration.keyboard != Configuration.KEYBOARD_QWERTY) {
            return
        }
        val activity = requireActivity()
        val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!
        val panel = FocusManager(root)
        panel.disableFocusRecursive(binding!!.root)
        val themeResId = if (getUiTheme().isDark) R.drawable.focus_background_dark_bg else R.drawable.focus_background
        panel.highlightView = FloatingPanelBackground(root.context, themeResId)
        panel.overlayContainer = binding!!.root
        for (item in getPanelItems()) {
            panel.addItem(item)
        }
        this.focusManager = panel
    }

    /**
     * Attaching a keyboard builds a panel only if none exists, so no duplicate is created. Any
     * other keyboard state tears the panel down in the same steps as onDestroyView.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.keyboard == Configuration.KEYBOARD_QWERTY) {
            if (focusManager == null) showKeyboardPanel()
        } else {
            val panel = focusManager
            if (panel != null) {
                for (pi in getPanelItems()) {
                    panel.removeItem(pi)
                }
            }
            focusManager?.clearFocus()
            focusManager?.overlayContainer = null
            focusManager = null
        }
    }

    /**
     * Resolves the data source from the global DependencyGraph. The cast throws ClassCastException
     * if it is not a StoryRepository. The container returned for scopeKey becomes the source that
     * getUiTheme reads the theme from.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = DependencyGraph.getInstance().datasourceManager.get() as StoryRepository
        val container = repository.observeStories(scopeKey)
        scopeContainer = container
    }

    /**
     * The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead of
     * stopping at the collapsed height. Key events go to a KeyEventForwarder built with this
     * fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.skipCollapsed = true
        }
        dialog.setOnKeyListener(KeyEventForwarder(this))
        return dialog
    }

    /**
     * The panel is released before super and the binding is nulled after it; getPanelItems needs
     * the binding, so this order matters.
     */
    override fun onDestroyView() {
        val panel = focusManager
        if (panel != null) {
            for (pi in getPanelItems()) {
                panel.removeItem(pi)
            }
        }
        focusManager?.clearFocus()
        focusManager?.overlayContainer = null
        focusManager = null
        super.onDestroyView()
        binding = null
    }

    /**
     * tryEmit does not suspend, so whether the dismissal reaches a collector depends on the flow's
     * buffer and subscribers.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissHandled) {
            viewModel.dismissEvents.tryEmit(Unit)
            dismissHandled = false
        }
        // The results were hidden when the sheet opened (OpenFilters): they show again, searched
        // again with the new filter or as they were.
        viewModel.showResults.value = true
        // Restore the navigation bar color
        try {
            // requireActivity throws IllegalStateException once the fragment is detached; the
            // catch below then leaves the bar color as it is.
            val activity = requireActivity()
            activity.window.navigationBarColor = savedNavBarColor
        } catch (e: IllegalStateException) {
            // The fragment is no longer attached to an activity
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looks up a required child view of the layout, failing with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws NullPointerException naming the resource, so a layout without any of
        // these children fails here at creation rather than later.
        val confirmButton = findRequiredView<AppCompatButton>(2131363698)
        val past24HoursButton = findRequiredView<AppCompatButton>(2131363699)
        val allDatesButton = findRequiredView<AppCompatButton>(2131363700)
        val lastMonthButton = findRequiredView<AppCompatButton>(2131363701)
        val lastWeekButton = findRequiredView<AppCompatButton>(2131363702)
        val lastYearButton = findRequiredView<AppCompatButton>(2131363703)
        val allTypesButton = findRequiredView<AppCompatButton>(2131363704)
        val clipsButton = findRequiredView<AppCompatButton>(2131363705)
        val storiesButton = findRequiredView<AppCompatButton>(2131363706)
        val sortDateButton = findRequiredView<AppCompatButton>(2131363707)
        val sortLikesButton = findRequiredView<AppCompatButton>(2131363708)
        val sortRelevanceButton = findRequiredView<AppCompatButton>(2131363709)
        val sortSharesButton = findRequiredView<AppCompatButton>(2131363710)
        val sortTitle = findRequiredView<TextView>(2131363855)
        val dateTitle = findRequiredView<TextView>(2131363856)
        val typeTitle = findRequiredView<TextView>(2131363857)
        val titleText = findRequiredView<TextView>(2131363858)
        
        // The binding is assembled by hand from the views found above; the cast throws
        // ClassCastException if the root view is not a FrameLayout.
        val b = FragmentSearchFilterBinding(
            view as FrameLayout, confirmButton, past24HoursButton, allDatesButton, lastMonthButton,
            lastWeekButton, lastYearButton, allTypesButton, clipsButton, storiesButton, sortDateButton,
            sortLikesButton, sortRelevanceButton, sortSharesButton, sortTitle, dateTitle, typeTitle, titleText
        )
        binding = b
        
        // Make the parent's background transparent
        view.parent?.let { if (it is View) it.setBackgroundColor(Color.TRANSPARENT) }

        // Update the navigation bar color
        val window = requireActivity().window
        // Saved before either recolor so onDismiss can restore the activity's own color.
        savedNavBarColor = window.navigationBarColor
        
        if (getUiTheme().isDark) {
            window.navigationBarColor = ResourcesCompat.getColor(resources, R.color.light_theme_swipe_bgv2, null)
        } else {
            window.navigationBarColor = Color.WHITE
        }
        // From here on, chip changes stay local until the confirm button stores them.
        filterState = viewModel.currentFilter.value
        val sortOptions = mapOf(
            SortOrder.RELEVANCE to b.sortRelevanceButton,
            SortOrder.DATE to b.sortDateButton,
            SortOrder.LIKES to b.sortLikesButton,
            SortOrder.SHARES to b.sortSharesButton
        )
        // Gives the sort listeners a button-to-option lookup; type and date get the same below.
        val sortReverse = sortOptions.invert()
        
        val typeOptions = mapOf(
            ContentType.All to b.allTypesButton,
            ContentType.CLIPS to b.clipsButton,
            ContentType.STORIES to b.storiesButton
        )
        val typeReverse = typeOptions.invert()
        
        val dateOptions = mapOf(
            DateRange.ALL to b.allDatesButton,
            DateRange.PAST_24_HOURS to b.past24HoursButton,
            DateRange.LAST_WEEK to b.lastWeekButton,
            DateRange.LAST_MONTH to b.lastMonthButton,
            DateRange.LAST_YEAR to b.lastYearButton
        )
        val dateReverse = dateOptions.invert()

        // Every button gets its own listener with all three option maps, its group's reverse map
        // and a different trailing argument per group.
        sortOptions.values.forEach {
            it.setOnClickListener(
                FilterClickListener(
                    this, sortReverse, sortOptions, typeOptions, dateOptions, 0
                )
            )
        }
        typeOptions.values.forEach {

            it.setOnClickListener(
                FilterClickListener(
                    this, typeReverse, sortOptions, typeOptions, dateOptions, 1
                )
            )
        }
        dateOptions.values.forEach {
            it.setOnClickListener(
                FilterClickListener(
                    this, dateReverse, sortOptions, typeOptions, dateOptions, 2
                )
            )
        }
        b.confirmButton.setOnClickListener { applyFilters() }

        // Marks the chips that match the filter copied above.
        updateButtonSelection(sortOptions, typeOptions, dateOptions, this)

        // Filter chips styled from the theme
        val allChips = arrayOf(
            b.sortRelevanceButton,
            b.sortDateButton, 
            b.sortLikesButton,
            b.sortSharesButton,
            b.allTypesButton,
            b.clipsButton,
            b.storiesButton,
            b.allDatesButton,
            b.past24HoursButton,
            b.lastWeekButton,
            b.lastMonthButton,
            b.lastYearButton
        )

        val resources = this.resources
        val t = getUiTheme()
        val isDark = t.isDark
        val colors = t.colors

        // mutate keeps the recolor from changing other users of the same drawable; a background
        // that is not a GradientDrawable is left as it is.
        b.root.background.mutate().let {
            if (it is GradientDrawable) it.setColor(ResourcesCompat.getColor(resources, 
                if (isDark) R.color.light_theme_swipe_bgv2 else R.color.swipebgv2, null
            ))
        }
        
        // Resolve header color
        val headerTextColor = if (isDark) colors.primary else colors.black.primary
        val fonts = t.font
        
        // Text color and font for the titles and chips
        val texts = listOf(
            b.titleText, b.sortTitle, b.typeTitle, b.dateTitle,
            b.sortRelevanceButton, b.sortDateButton, b.sortLikesButton, b.sortSharesButton,
            b.allTypesButton, b.clipsButton, b.storiesButton,
            b.allDatesButton, b.past24HoursButton, b.lastWeekButton, b.lastMonthButton, b.lastYearButton
        )
        // Titles and chips share one color and font; titleText gets further styling further down.
        for (v in texts) {
            v.setTextColor(headerTextColor)
            v.setFont(fonts)
        }

        // Each chip gets its own mutated drawables, so the stroke and color of one chip never
        // change another's. If a resource is not a GradientDrawable, the cast yields null and that
        // state is not added.
        for (chip in allChips) {
            val bgColor = ResourcesCompat.getColor(resources, if (isDark) R.color.dark_grey_212121 else R.color.grey_f6f6f6, null)
            val strokeColor = if (isDark) colors.primary else colors.black.primary

            val checkedBg = ResourcesCompat.getDrawable(resources, R.drawable.search_chip_bg, null)
                ?.mutate() as? GradientDrawable
            checkedBg?.setStroke(2.dpToPx(), strokeColor)
            checkedBg?.setColor(bgColor)
            
            val uncheckedBg = ResourcesCompat.getDrawable(resources, R.drawable.search_chip_bg2, null)
                ?.mutate() as? GradientDrawable
            uncheckedBg?.setColor(bgColor)
            
            // A StateListDrawable uses the first state that matches. The empty state array matches
            // every state, so it must be added after state_selected; added first, it would hide
            // the selected stroke.
            val states = StateListDrawable()
            if (checkedBg != null) {
                states.addState(intArrayOf(android.R.attr.state_selected), checkedBg)
            }
            if (uncheckedBg != null) {
                states.addState(intArrayOf(), uncheckedBg)
            }
            chip.background = states
            // Text color already set by the loop above
        }
        
        // Apply confirm button style
        val bt = t.buttons
        // The confirm button swaps the chip colors: in dark themes black.primary text sits on a
        // colors.primary background, and the reverse applies in light themes.
        val confirmTextColor = if (isDark) colors.black.primary else colors.primary
        val buttonBgColor = if (isDark) colors.primary else colors.black.primary
        
        b.confirmButton.setFont(fonts)
        b.confirmButton.setTextColor(confirmTextColor)
        b.confirmButton.setTextCase(bt.textCase)
        b.confirmButton.setBackgroundColor(buttonBgColor)
        // The corner radius is converted from dp to px. clipToOutline is needed for the outline to
        // actually clip the background into that shape.
        b.confirmButton.outlineProvider = ChipOutlineProvider(bt.cornerRadius.dpToPx().toFloat())
        b.confirmButton.clipToOutline = true
        
        // Title style from the search theme
        val titleFontConfig = t.search.text
        b.titleText.setFont(fonts)
        // The float textSize setter treats the value as sp.
        b.titleText.textSize = titleFontConfig.textSize.toFloat()
        // Line height is converted from sp to px with the system display metrics; for example, 20
        // sp at a scaled density of 3 gives 60 px.
        TextViewCompat.setLineHeight(
            b.titleText,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                titleFontConfig.lineHeight.toFloat(),
                Resources.getSystem().displayMetrics
            ).roundToInt()
        )
        b.titleText.setTextCase(titleFontConfig.textCase)

        // Runs last, once the binding exists, so every panel item has its view.
        showKeyboardPanel()
    }

    /**
     * Builds new ViewFocusItem wrappers on each call: the four sort buttons, then types, then
     * dates, then confirm.
     */
    private fun getPanelItems(): ArrayList<FloatingPanelItem> {
        val buttons = listOf(
            binding!!.sortRelevanceButton, binding!!.sortLikesButton, binding!!.sortSharesButton, binding!!.sortDateButton, binding!!.allTypesButton, binding!!.storiesButton, binding!!.clipsButton, binding!!.allDatesButton, binding!!.past24HoursButton, binding!!.lastWeekButton, binding!!.lastMonthButton, binding!!.lastYearButton, binding!!.confirmButton)
        return buttons.mapTo(ArrayList<FloatingPanelItem>(buttons.size)) { ViewFocusItem(it) }
    }

    companion object {
        @JvmStatic
        fun <K, V> Map<K, V>.invert(): Map<V, K> {
            val inverted = LinkedHashMap<V, K>()
            for (entry in entries) {
                inverted[entry.value] = entry.key
            }
            return inverted
        }

        @JvmStatic
        fun updateButtonSelection(
            sortOptions: Map<SortOrder, AppCompatButton>,
            typeOptions: Map<ContentType, AppCompatButton>,
            dateOptions: Map<DateRange, AppCompatButton>,
            dialog: SearchFilterDialog
        ) {
            // Reset all
            sortOptions.values.forEach { it.isSelected = false }
            typeOptions.values.forEach { it.isSelected = false }
            dateOptions.values.forEach { it.isSelected = false }

            // Apply current
            sortOptions[dialog.filterState.sortOrder]?.isSelected = true
            typeOptions[dialog.filterState.contentType]?.isSelected = true
            dateOptions[dialog.filterState.datePosted]?.isSelected = true
        }
    }
    
    /**
     * The confirm button: closes without changes when the chosen filter is already the selected
     * one; otherwise stores it (the view model searches again) before the sheet closes, so onDismiss
     * does not report a dismissal.
     */
    private fun applyFilters() {
        if (viewModel.currentFilter.value != filterState) {
            viewModel.currentFilter.value = filterState
            dismissHandled = true
            viewModel.filtersApplied.update { true }
        }
        // Runs in both branches; onDismiss then shows the results again and restores the bar
        // color.
        dismiss()
    }

    /**
     * Resolves the theme again on every call. The casts throw ClassCastException if scopeContainer
     * or themeHolder have other types, and requireContext throws when the fragment is detached.
     */
    fun getUiTheme(): UiTheme.Theme {
        val container = scopeContainer as DependencyGraph
        val themeHolder = container.themeHolder.get() as ThemeHolder
        return themeHolder.resolveTheme(requireContext())
    }
}
