/*
 * Declares the data-binding base type for a screen that holds view references and one
 * ConfirmViewModel variable. The constructor receives every view, already located by the generated
 * subclass, and stores each in a public final field. The model is kept in mVm, written through the
 * subclass's setVm and read through getVm. Every static helper ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one fixed layout id and casts the
 * result, so that id must yield a subclass of this type.
 */
package com.pl.barcelona.teldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pl.barcelona.teldator.confirm.ConfirmViewModel;

public abstract class PredictionListBinding extends ViewDataBinding {

  public final ImageView awayTeamBadge;

  public final TextView awayTeamName;

  public final ConstraintLayout container;

  public final TextView date;

  public final View divider;

  public final View divider2;

  public final TextView doneButton;

  public final ImageView dot;

  public final TextView fullTime;

  public final TextView guessThe;

  public final ImageView homeTeamBadge;

  public final TextView homeTeamName;

  public final TextView kickOff;

  public final TextView my;

  public final TextView prediction;

  public final TextView predictionLabel;

  public final TextView predictionResult;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView result;

  public final TextView score;

  public final ConstraintLayout shareLayout;

  public final TextView showAll;

  public final Toolbar toolbar;

  /**
   * Null until setVm runs; getVm hands back the last stored value.
   */
  protected ConfirmViewModel mVm;

  /**
   * The local field count is passed up to size the observed-field slots; views are stored in
   * argument order, so callers must pass them exactly in this sequence.
   */
  public PredictionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awayTeamBadge, TextView awayTeamName, ConstraintLayout container, TextView date,
      View divider, View divider2, TextView doneButton, ImageView dot, TextView fullTime,
      TextView guessThe, ImageView homeTeamBadge, TextView homeTeamName, TextView kickOff,
      TextView my, TextView prediction, TextView predictionLabel, TextView predictionResult,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView result, TextView score,
      ConstraintLayout shareLayout, TextView showAll, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awayTeamBadge = awayTeamBadge;
    this.awayTeamName = awayTeamName;
    this.container = container;
    this.date = date;
    this.divider = divider;
    this.divider2 = divider2;
    this.doneButton = doneButton;
    this.dot = dot;
    this.fullTime = fullTime;
    this.guessThe = guessThe;
    this.homeTeamBadge = homeTeamBadge;
    this.homeTeamName = homeTeamName;
    this.kickOff = kickOff;
    this.my = my;
    this.prediction = prediction;
    this.predictionLabel = predictionLabel;
    this.predictionResult = predictionResult;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.result = result;
    this.score = score;
    this.shareLayout = shareLayout;
    this.showAll = showAll;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which chooses what else a new model triggers.
   */
  public abstract void setVm(ConfirmViewModel vm);

  public ConfirmViewModel getVm() {
    return mVm;
  }

  /**
   * Goes through the two-argument overload with a null component, so the view is inflated with no
   * parent and not attached.
   */
  public static PredictionListBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Forwards the caller's parent and attach flag with a null component.
   */
  public static PredictionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static PredictionListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast relies on the data-binding mapper returning this type for the layout id.
    return ((PredictionListBinding)ViewDataBinding.inflateInternal(inflater, 2131558609, parent, attachToParent, component));
  }

  @Deprecated
  public static PredictionListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ((PredictionListBinding)ViewDataBinding.inflateInternal(inflater, 2131558609, null, false, component));
  }

  /**
   * Binds an existing view instead of inflating one, with the same layout id and a null component.
   */
  public static PredictionListBinding bind(View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PredictionListBinding bind(View view, Object component) {
    return ((PredictionListBinding)ViewDataBinding.bind(component, view, 2131558609));
  }
}
