/*
 * Declares the data-binding base type for a screen: public references to its views and one
 * MainViewModel variable. A generated subclass finds every view and passes them to the
 * constructor, which stores each in a final field. The model lives in mVm. Subclasses set it
 * through setVm, and callers read it through getVm. Each static helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same fixed layout id and casts
 * the result, so that id must produce a subclass of this type.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.pl.barcelona.teldator.main.MainViewModel;

public abstract class MatchGuessBinding extends ViewDataBinding {

  public final TextSwitcher awayGuess;

  public final ImageView awayMinusButton;

  public final ImageView awayPlusButton;

  public final ImageView awayTeamBadge;

  public final TextView awayTeamName;

  public final ImageView awayTeamNumberPickerBackground;

  public final MaterialButton confirmButton;

  public final TextView date;

  public final View divider;

  public final ImageView dot;

  public final TextView guessThe;

  public final TextSwitcher homeGuess;

  public final ImageView homeMinusButton;

  public final ImageView homePlusButton;

  public final ImageView homeTeamBadge;

  public final TextView homeTeamName;

  public final ImageView homeTeamNumberPickerBackground;

  public final TextView kickOff;

  public final CheckBox newsLetterCheckbox;

  public final TextView newsLetterText;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView score;

  public final View split;

  public final Toolbar toolbar;

  public final TextView versus;

  /**
   * Null until setVm is called; getVm returns whatever was stored last.
   */
  protected MainViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field listener slots from
   * it; the views are stored exactly as passed, so the argument order must match the field list.
   */
  public MatchGuessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextSwitcher awayGuess, ImageView awayMinusButton, ImageView awayPlusButton,
      ImageView awayTeamBadge, TextView awayTeamName, ImageView awayTeamNumberPickerBackground,
      MaterialButton confirmButton, TextView date, View divider, ImageView dot, TextView guessThe,
      TextSwitcher homeGuess, ImageView homeMinusButton, ImageView homePlusButton,
      ImageView homeTeamBadge, TextView homeTeamName, ImageView homeTeamNumberPickerBackground,
      TextView kickOff, CheckBox newsLetterCheckbox, TextView newsLetterText,
      SwipeRefreshLayout refreshLayout, TextView score, View split, Toolbar toolbar, TextView versus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayGuess = awayGuess;
    this.awayMinusButton = awayMinusButton;
    this.awayPlusButton = awayPlusButton;
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamName = awayTeamName;
    this.awayTeamNumberPickerBackground = awayTeamNumberPickerBackground;
    this.confirmButton = confirmButton;
    this.date = date;
    this.divider = divider;
    this.dot = dot;
    this.guessThe = guessThe;
    this.homeGuess = homeGuess;
    this.homeMinusButton = homeMinusButton;
    this.homePlusButton = homePlusButton;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamName = homeTeamName;
    this.homeTeamNumberPickerBackground = homeTeamNumberPickerBackground;
    this.kickOff = kickOff;
    this.newsLetterCheckbox = newsLetterCheckbox;
    this.newsLetterText = newsLetterText;
    this.refreshLayout = refreshLayout;
    this.score = score;
    this.split = split;
    this.toolbar = toolbar;
    this.versus = versus;
  }

  /**
   * The subclass decides what, if anything, besides storing the model happens when it is set.
   */
  public abstract void setVm(MainViewModel vm);

  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the two-argument overload with a null component, which inflates with no parent
   * and no attaching.
   */
  public static MatchGuessBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes a null component to the four-argument overload, keeping the caller's parent and attach
   * choice.
   */
  public static MatchGuessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static MatchGuessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast assumes the data-binding mapper returns this type for the layout id.
    return ((MatchGuessBinding)ViewDataBinding.inflateInternal(inflater, 2131558625, parent, attachToParent, component));
  }

  @Deprecated
  public static MatchGuessBinding inflate(LayoutInflater inflater,
      Object component) {
    return ((MatchGuessBinding)ViewDataBinding.inflateInternal(inflater, 2131558625, null, false, component));
  }

  /**
   * Binds a view that is already inflated instead of creating one, using the same layout id and a
   * null component.
   */
  public static MatchGuessBinding bind(View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MatchGuessBinding bind(View view, Object component) {
    return ((MatchGuessBinding)ViewDataBinding.bind(component, view, 2131558625));
  }
}
