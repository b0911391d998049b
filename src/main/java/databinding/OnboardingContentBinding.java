/*
 * Finds the onboarding screen's fifteen required children under a root that is already inflated,
 * and keeps them in typed final fields. bind is the only way in, because the constructor is
 * private. It looks each ID up in a fixed order and stops at the first absent one with a
 * NullPointerException naming that resource. Only after all fifteen are found does it cast the
 * root to LinearLayout and build the binding. Nothing here inflates a layout, so the caller
 * inflates it and passes the root to bind.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torsano.R;

/**
 * Binds R.layout.onboarding_content: the gesture instructions (title, subtitle, one icon, title and
 * description per gesture) and the start button. A missing child fails with its resource name.
 */
public final class OnboardingContentBinding implements ViewBinding {
  /**
   * The root given to bind, after its cast. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Heading text of the instructions. It is set once by bind and never reassigned, like every
   * field here.
   */
  @NonNull
  public final AppCompatTextView storytellerOnboardingTitleView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingSubtitleView;
  /**
   * Start button. bind requires it as strictly as the text views, so a layout without it cannot be
   * bound at all.
   */
  @NonNull
  public final AppCompatButton storytellerOnboardingStartBtn;
  /**
   * Back gesture row: icon, then title, then description. The forward, move and pause rows below
   * repeat the same three view types in the same order.
   */
  @NonNull
  public final AppCompatImageView storytellerOnboardingBackGestureIconView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingBackGestureTitleView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingBackGestureDescriptionView;
  @NonNull
  public final AppCompatImageView storytellerOnboardingForwardGestureIconView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingForwardGestureTitleView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingForwardGestureDescriptionView;
  @NonNull
  public final AppCompatImageView storytellerOnboardingMoveGestureIconView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingMoveGestureTitleView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingMoveGestureDescriptionView;
  @NonNull
  public final AppCompatImageView storytellerOnboardingPauseGestureIconView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingPauseGestureTitleView;
  @NonNull
  public final AppCompatTextView storytellerOnboardingPauseGestureDescriptionView;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   * The constructor only stores the views.
   */
  private OnboardingContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView storytellerOnboardingTitleView,
      @NonNull AppCompatTextView storytellerOnboardingSubtitleView,
      @NonNull AppCompatButton storytellerOnboardingStartBtn,
      @NonNull AppCompatImageView storytellerOnboardingBackGestureIconView,
      @NonNull AppCompatTextView storytellerOnboardingBackGestureTitleView,
      @NonNull AppCompatTextView storytellerOnboardingBackGestureDescriptionView,
      @NonNull AppCompatImageView storytellerOnboardingForwardGestureIconView,
      @NonNull AppCompatTextView storytellerOnboardingForwardGestureTitleView,
      @NonNull AppCompatTextView storytellerOnboardingForwardGestureDescriptionView,
      @NonNull AppCompatImageView storytellerOnboardingMoveGestureIconView,
      @NonNull AppCompatTextView storytellerOnboardingMoveGestureTitleView,
      @NonNull AppCompatTextView storytellerOnboardingMoveGestureDescriptionView,
      @NonNull AppCompatImageView storytellerOnboardingPauseGestureIconView,
      @NonNull AppCompatTextView storytellerOnboardingPauseGestureTitleView,
      @NonNull AppCompatTextView storytellerOnboardingPauseGestureDescriptionView) {
    this.rootView = rootView;
    this.storytellerOnboardingTitleView = storytellerOnboardingTitleView;
    this.storytellerOnboardingSubtitleView = storytellerOnboardingSubtitleView;
    this.storytellerOnboardingStartBtn = storytellerOnboardingStartBtn;
    this.storytellerOnboardingBackGestureIconView = storytellerOnboardingBackGestureIconView;
    this.storytellerOnboardingBackGestureTitleView = storytellerOnboardingBackGestureTitleView;
    this.storytellerOnboardingBackGestureDescriptionView = storytellerOnboardingBackGestureDescriptionView;
    this.storytellerOnboardingForwardGestureIconView = storytellerOnboardingForwardGestureIconView;
    this.storytellerOnboardingForwardGestureTitleView = storytellerOnboardingForwardGestureTitleView;
    this.storytellerOnboardingForwardGestureDescriptionView = storytellerOnboardingForwardGestureDescriptionView;
    this.storytellerOnboardingMoveGestureIconView = storytellerOnboardingMoveGestureIconView;
    this.storytellerOnboardingMoveGestureTitleView = storytellerOnboardingMoveGestureTitleView;
    this.storytellerOnboardingMoveGestureDescriptionView = storytellerOnboardingMoveGestureDescriptionView;
    this.storytellerOnboardingPauseGestureIconView = storytellerOnboardingPauseGestureIconView;
    this.storytellerOnboardingPauseGestureTitleView = storytellerOnboardingPauseGestureTitleView;
    this.storytellerOnboardingPauseGestureDescriptionView = storytellerOnboardingPauseGestureDescriptionView;
  }

  /**
   * Returns LinearLayout rather than View, matching the cast that bind performs on the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Works on a root View the caller already has. findChildViewById is generic, so each result
   * takes the declared type of its local. A child of the wrong class therefore fails with a
   * ClassCastException at that assignment, not with the missing-view message.
   */
  @NonNull
  public static OnboardingContentBinding bind(@NonNull View rootView) {
    // One shared id variable. Each step reassigns it just before its lookup, so a failure message
    // always names the ID that was actually searched for.
    int id;
    // Lookup order decides only which missing view is reported. For example, a layout missing both
    // the title and the start button reports the title, because the title is checked first.
    id = R.id.storytellerOnboardingTitleView;
    AppCompatTextView storytellerOnboardingTitleView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingTitleView == null) {
      // getResourceName turns the integer ID into its package:type/name form for the message.
      // Throwing here means no binding is ever built with a null field.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingSubtitleView;
    AppCompatTextView storytellerOnboardingSubtitleView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingSubtitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingStartBtn;
    AppCompatButton storytellerOnboardingStartBtn = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingStartBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Back gesture views start here. The same find-then-check step runs three times per gesture:
    // icon, title, description.
    id = R.id.storytellerOnboardingBackGestureIconView;
    AppCompatImageView storytellerOnboardingBackGestureIconView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingBackGestureIconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingBackGestureTitleView;
    AppCompatTextView storytellerOnboardingBackGestureTitleView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingBackGestureTitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingBackGestureDescriptionView;
    AppCompatTextView storytellerOnboardingBackGestureDescriptionView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingBackGestureDescriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Forward gesture views, in the same icon, title, description order.
    id = R.id.storytellerOnboardingForwardGestureIconView;
    AppCompatImageView storytellerOnboardingForwardGestureIconView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingForwardGestureIconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingForwardGestureTitleView;
    AppCompatTextView storytellerOnboardingForwardGestureTitleView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingForwardGestureTitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingForwardGestureDescriptionView;
    AppCompatTextView storytellerOnboardingForwardGestureDescriptionView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingForwardGestureDescriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Move gesture views, same pattern.
    id = R.id.storytellerOnboardingMoveGestureIconView;
    AppCompatImageView storytellerOnboardingMoveGestureIconView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingMoveGestureIconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingMoveGestureTitleView;
    AppCompatTextView storytellerOnboardingMoveGestureTitleView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingMoveGestureTitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingMoveGestureDescriptionView;
    AppCompatTextView storytellerOnboardingMoveGestureDescriptionView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingMoveGestureDescriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Pause gesture views, the last group. Reaching the return means all fifteen lookups
    // succeeded.
    id = R.id.storytellerOnboardingPauseGestureIconView;
    AppCompatImageView storytellerOnboardingPauseGestureIconView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingPauseGestureIconView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingPauseGestureTitleView;
    AppCompatTextView storytellerOnboardingPauseGestureTitleView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingPauseGestureTitleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.storytellerOnboardingPauseGestureDescriptionView;
    AppCompatTextView storytellerOnboardingPauseGestureDescriptionView = ViewBindings.findChildViewById(rootView, id);
    if (storytellerOnboardingPauseGestureDescriptionView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The cast assumes the root is the layout's LinearLayout. A root of any other type fails here
    // with ClassCastException, even after every child was found. The arguments must follow the
    // constructor's order exactly, because several neighbouring parameters share the same type.
    return new OnboardingContentBinding((LinearLayout) rootView, storytellerOnboardingTitleView, storytellerOnboardingSubtitleView, storytellerOnboardingStartBtn, storytellerOnboardingBackGestureIconView, storytellerOnboardingBackGestureTitleView, storytellerOnboardingBackGestureDescriptionView, storytellerOnboardingForwardGestureIconView, storytellerOnboardingForwardGestureTitleView, storytellerOnboardingForwardGestureDescriptionView, storytellerOnboardingMoveGestureIconView, storytellerOnboardingMoveGestureTitleView, storytellerOnboardingMoveGestureDescriptionView, storytellerOnboardingPauseGestureIconView, storytellerOnboardingPauseGestureTitleView, storytellerOnboardingPauseGestureDescriptionView);
  }
}
