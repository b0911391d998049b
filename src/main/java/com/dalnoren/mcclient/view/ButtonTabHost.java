/*
 * Tab host that builds its own layout in code: a vertical column with a TabWidget row of button
 * indicators, a subtitle line and the content frame, followed by a call to setup(). Each tab is a
 * Button whose background depends on its position, so adding a tab also reshapes the button before
 * it into a left or inside piece. Subtitle text and visibility for each tab are kept in two maps
 * keyed by tag. They are applied in onTabChanged, which the host receives itself and then forwards
 * to the listener a caller registered. Each add method goes through addTabSpec, so both maps hold
 * its tag.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.dalnoren.mcclient.R;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class ButtonTabHost extends TabHost implements TabHost.OnTabChangeListener {

	private TabWidget widget;
	private OnTabChangeListener listener;
	private CustomTextView subTabTitle;
	private FrameLayout frameContent;
	private LinearLayout mainContainer;
	/**
	 * Bold or normal, taken from the boldTabHost resource once in initialize and applied to the
	 * subtitle and to text tab buttons.
	 */
	private Typeface selector_typeface = null;
	/**
	 * Subtitle text for each tab tag; a null value leaves the subtitle empty.
	 */
	private Map<String, String> tabsSectionTitle = new HashMap<String, String>();
	/**
	 * View.VISIBLE or View.GONE for each tab tag. onTabChanged unboxes this value, so every tag
	 * that gets selected needs an entry.
	 */
	private Map<String, Integer> tabsTitleVisibility = new HashMap<String, Integer>();
	private int leftButtonBgResId = R.drawable.buttontabhost_selector_left_button;
	private int rightButtonBgResId = R.drawable.buttontabhost_selector_right_button;
	private int insideButtonBgResId = R.drawable.buttontabhost_selector_inside_button;
	private int uniqueButtonBgResId = R.drawable.buttontabhost_selector_whole_button;
	/**
	 * Left margin in pixels given to each text tab button after the first.
	 */
	private int tabButtonsSeparationWidth = 0;


	public ButtonTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}

	public ButtonTabHost(Context context) {
		super(context);
		initialize();
	}

	private void initialize() {
		// The host registers itself through super because the override below only stores a
		// caller's listener. Subtitle updates therefore keep running whatever listener is set.
		super.setOnTabChangedListener(this);

		// Es necesario un container, debe ser unico porque solo podemos hacer
		// una llamada al setup() por lo que tambien tendremos uno interno.
		mainContainer = new LinearLayout(getContext());
		mainContainer.setOrientation(LinearLayout.VERTICAL);
		mainContainer.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		addView(mainContainer);

		// Tab Widget container
		widget = new TabWidget(getContext());
		// setup() finds its widgets by android.R.id.tabs and android.R.id.tabcontent, so both ids
		// must be assigned before the call at the end of this method.
		widget.setId(android.R.id.tabs);
		widget.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		widget.setPadding(10, 1, 10, 1);
		mainContainer.addView(widget);

		// Custom TextView to set the subtitle of each tab
		subTabTitle = new CustomTextView(getContext());
		if (getResources().getBoolean(R.id.boldTabHost)) {
			selector_typeface = Typeface.create(subTabTitle.getTypeface(), Typeface.BOLD);
		} else {
			selector_typeface = Typeface.create(subTabTitle.getTypeface(), Typeface.NORMAL); 
		}
		subTabTitle.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		subTabTitle.setBackgroundColor(getResources().getColor(R.color.c_tab_subtitle_text_bg_color));
		subTabTitle.setGravity(Gravity.CENTER_HORIZONTAL);
		subTabTitle.setTypeface(selector_typeface);
		subTabTitle.setTextColor(getResources().getColor(R.color.c_tab_subtitle_text_color));
		mainContainer.addView(subTabTitle);

		// Frame Layout container
		frameContent = new FrameLayout(getContext());
		frameContent.setId(android.R.id.tabcontent);
		frameContent.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		mainContainer.addView(frameContent);

		// Called last, after both id-bearing children are attached; TabHost needs it before any
		// addTab.
		setup();
	}

	/** The tab widget that setup() found: the one this host made. */
	@Override
	public TabWidget getTabWidget() {
		return widget;
	}

	/**
	 * Inserts a separator view just above the tab content.
	 * 
	 * @param sepView
	 *            view to insert before the tab content view
	 */
	public void addContentSeparatorView(View sepView) {
		// Inserting at the content's current index places each new separator directly above the
		// content, below any earlier separators.
		int contentIndex = mainContainer.indexOfChild(frameContent);
		mainContainer.addView(sepView, contentIndex);
	}

	/**
	 * Set the TabWidget container background resource
	 */
	public void setTabContainerBackgroundResource(int resid) {
		widget.setBackgroundResource(resid);
	}

	/**
	 * Set the Tab subtitle background resource
	 */
	public void setTabSubtitleBackgroundResource(int resid) {
		subTabTitle.setBackgroundResource(resid);
	}

	/**
	 * Set the padding for the TabWidget container
	 */
	public void setTabWidgetPadding(int left, int top, int right, int bottom) {
		widget.setPadding(left, top, right, bottom);
	}

	/**
	 * Set the layout margins for the Tab content view.
	 */
	public void setTabContentLayoutMargins(int left, int top, int right, int bottom) {
		View tabContent = getTabContentView();
		// The cast holds because frameContent was given LinearLayout params in initialize. The
		// params are changed in place, and no layout pass is requested here.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabContent.getLayoutParams();
		params.leftMargin = left;
		params.topMargin = top;
		params.rightMargin = right;
		params.bottomMargin = bottom;
	}

	/**
	 * Set the drawables for the the button tabs
	 * 
	 * @param leftButton
	 *            - drawable for the leftmost tab button
	 * @param rightButton
	 *            - drawable for the rightmost tab button
	 * @param insideButtons
	 *            - drawable for the other tab buttons
	 * @param uniqueButton
	 *            - drawable for the single tab button in case there is only one
	 */
	public void setButtonsTabBackground(int leftButton, int rightButton,
			int insideButtons, int uniqueButton) {
		leftButtonBgResId = leftButton;
		rightButtonBgResId = rightButton;
		insideButtonBgResId = insideButtons;
		uniqueButtonBgResId = uniqueButton;
	}

	/**
	 * Sets the separation width between buttons Buttons tab.
	 */
	public void setTabButtonsSeparationWidth(int width) {
		tabButtonsSeparationWidth = width;
	}

	/**
	 * The three overloads differ only in the content source (a view id, an Intent or a factory).
	 * Each builds a text button placed by position and registers the subtitle under the tag.
	 */
	public void addButtonTab(String tag, String label, String sectionTitle,
			boolean sectionTitleVisible, int viewId) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateSpecButtonIndicator(label));
		tabSpec.setContent(viewId);

		addTabSpec(tabSpec, sectionTitle, sectionTitleVisible);
	}

	public void addButtonTab(String tag, String label, String sectionTitle,
			boolean sectionTitleVisible, Intent intent) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateSpecButtonIndicator(label));
		tabSpec.setContent(intent);

		addTabSpec(tabSpec, sectionTitle, sectionTitleVisible);
	}

	public void addButtonTab(String tag, String label, String sectionTitle,
			boolean sectionTitleVisible, TabContentFactory factory) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateSpecButtonIndicator(label));
		tabSpec.setContent(factory);

		addTabSpec(tabSpec, sectionTitle, sectionTitleVisible);
	}

	/**
	 * Adds a tab whose button shows the label with a drawable on its left.
	 * The section title arguments are not used; the tab has no visible
	 * subtitle.
	 * 
	 * @param drawableId
	 *            - the drawable resource id of the button icon
	 */
	public void addButtonComplexTab(String tag, String label, int drawableId,
			String sectionTitle, boolean sectionTitleVisible,
			TabContentFactory factory) {
		TabSpec tabSpec = newTabSpec(tag);
		tabSpec.setIndicator(generateButtonIndicatorWithDrawables(label,
				drawableId, 0, 0, 0));
		tabSpec.setContent(factory);

		addTabSpec(tabSpec, null, false);
	}

	public void addButtonIconTab(String tag, int drawableId, TabContentFactory factory) {
		TabSpec tabSpec = newTabSpec(tag);
		// Icon tabs pass a null label, so their button has no text and is skipped when a later
		// text tab reshapes its neighbour.
		tabSpec.setIndicator(generateButtonIconIndicator(null, drawableId));
		tabSpec.setContent(factory);

		addTabSpec(tabSpec, null, false);
	}

	@Override
	public void setOnTabChangedListener(OnTabChangeListener l) {
		// Only stored here; TabHost keeps calling this object's onTabChanged, which forwards to
		// it.
		listener = l;
	}

	@Override
	public void onTabChanged(String tabId) {

		// The subtitle is refreshed before the caller's listener runs, so that listener sees the
		// new tab's title state.
		subTabTitle.setText(tabsSectionTitle.get(tabId));
		subTabTitle.setVisibility(tabsTitleVisibility.get(tabId));

		if (listener != null)
			listener.onTabChanged(tabId);
	}

	@Override
	public void clearAllTabs() {
		// The maps are cleared along with the tabs. With the widget then empty, the next text tab
		// gets the unique background again.
		tabsSectionTitle.clear();
		tabsTitleVisibility.clear();
		super.clearAllTabs();
	}

	private void addTabSpec(TabSpec tabSpec, String sectionTitle,
			boolean sectionTitleVisible) {
		tabsSectionTitle.put(tabSpec.getTag(), sectionTitle);
		// Both maps are filled before addTab, because adding the first tab selects it and fires
		// onTabChanged, which reads them.
		tabsTitleVisibility.put(tabSpec.getTag(), sectionTitleVisible ? View.VISIBLE : View.GONE);

		addTab(tabSpec);
	}

	private Button generateSpecButtonIndicator(String label) {
		Button indicator = new Button(getContext());

		// Text buttons use the fixed tab_height dimension and weight 1, so they share the row
		// width equally with the other weighted buttons.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 
				getResources().getDimensionPixelSize(R.dimen.tab_height));
		params.weight = 1;

		indicator.setLayoutParams(params);
		indicator.setText(label);
		indicator.setTypeface(selector_typeface);
		indicator.setTextColor(getResources().getColorStateList(R.drawable.buttontabhost_selector_text_color));
		indicator.setLines(1);
		indicator.setEllipsize(TextUtils.TruncateAt.END);

		indicator.setHorizontallyScrolling(true);

		// The count is taken before addTab attaches this button, so it equals the number of
		// earlier tabs. Adding a third tab gives 2: the new button gets the right background and
		// the separation margin, index 1 becomes inside, and index 0 stays left.
		int childSize = getTabWidget().getChildCount();
		if (childSize == 0) {
			indicator.setBackgroundResource(uniqueButtonBgResId);
		} else {
			indicator.setBackgroundResource(rightButtonBgResId);
			// params was already passed to setLayoutParams, so setting the margin on the same
			// object still applies to this button.
			params.leftMargin = tabButtonsSeparationWidth;

			View tabView = getTabWidget().getChildAt(childSize - 1);
			// Only a previous button with text is reshaped; icon buttons keep their own drawable.
			if (tabView instanceof Button && !TextUtils.isEmpty(((Button) tabView).getText())) {
				Button previousButton = (Button) tabView;

				if (childSize == 1) {
					previousButton.setBackgroundResource(leftButtonBgResId);
				} else {
					previousButton.setBackgroundResource(insideButtonBgResId);
				}
			}
		}

		return indicator;
	}

	/**
	 * label is not used. The drawable becomes the whole background, and the height wraps its
	 * content instead of using tab_height.
	 */
	private Button generateButtonIconIndicator(String label, int resDrawable) {
		Button indicator = new Button(getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;

		indicator.setLayoutParams(params);

		indicator.setBackgroundResource(resDrawable);

		return indicator;
	}

	private Button generateButtonIndicatorWithDrawables(String label, int resDrawableLeft, int resDrawableTop, int resDrawableRight, int resDrawableBottom) {
		Button indicator = new Button(getContext());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.weight = 1;

		indicator.setLayoutParams(params);

		// With a null label, no text styling is applied. Text here always gets the normal
		// typeface, not the boldTabHost choice.
		if (label != null) {
			indicator.setText(label);
			indicator.setTypeface(Typeface.create(subTabTitle.getTypeface(), Typeface.NORMAL));
			indicator.setTextColor(getResources().getColorStateList(R.drawable.buttontabhost_selector_text_color));
			indicator.setLines(1);
			indicator.setEllipsize(TextUtils.TruncateAt.END);
			indicator.setHorizontallyScrolling(true);
		}

		indicator.setCompoundDrawablesWithIntrinsicBounds(resDrawableLeft, resDrawableTop, resDrawableRight, resDrawableBottom);

		return indicator;
	}

	public void setButtonTabHostTransparent() {
		// Replaces the position backgrounds only of the tabs present now; tabs added afterward
		// still get selector drawables.
		for (int i = 0; i < widget.getTabCount(); i++) {
			widget.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
		}
	}
	

}
