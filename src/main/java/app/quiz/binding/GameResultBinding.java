/*
 * Declares the typed view fields of the game_result layout, including a KonfettiView, over
 * ViewDataBinding; the binding itself is done by a concrete subclass. The static inflate and bind
 * methods select the game_result layout and hand creation to ViewDataBinding. The non-deprecated
 * overloads just supply DataBindingUtil's default component and forward to the deprecated ones,
 * which do the work.
 */
package app.quiz.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import nl.dionsegijn.konfetti.KonfettiView;
import com.pl.barcelona.R;

public abstract class GameResultBinding extends ViewDataBinding {

  @NonNull
  public final TextView guessThe;

  @NonNull
  public final KonfettiView konfettiView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout theGameQuiz;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the concrete subclass calls this, passing views it has already resolved. The component,
   * root and local field count go to ViewDataBinding, and the remaining views are stored as given.
   */
  public GameResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guessThe, KonfettiView konfettiView, ProgressBar progressBar,
      RecyclerView recyclerView, TextView score, LinearLayout theGameQuiz, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessThe = guessThe;
    this.konfettiView = konfettiView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.score = score;
    this.theGameQuiz = theGameQuiz;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation continues through the overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the root is inflated without parent layout parameters; the
    // library's result is cast to this type.
    return (GameResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_result, null, false, component);
  }

  @NonNull
  public static GameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is handed to the library's inflation call, so attaching happens there rather
    // than through a separate addView.
    return (GameResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_result, root, attachToRoot, component);
  }

  public static GameResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static ViewDataBinding.bind with the game_result layout ID and casts the
    // result to this type.
    return (GameResultBinding) bind(component, view, R.layout.game_result);
  }
}
