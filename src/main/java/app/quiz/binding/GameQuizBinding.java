/*
 * Declares the typed view fields of the game_quiz layout on top of the data binding library's
 * ViewDataBinding, leaving the binding work to a concrete subclass. The static inflate and bind
 * methods select the game_quiz layout and hand creation to ViewDataBinding, which returns the
 * subclass instance. The non-deprecated overloads only add DataBindingUtil's default component and
 * then delegate to the deprecated ones. The indicator field is a nested binding holder rather than
 * a view.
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
import com.pl.barcelona.R;

public abstract class GameQuizBinding extends ViewDataBinding {

  @NonNull
  public final TextView guessThe;

  @NonNull
  public final QuestionNumberBinding2 indicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout questionContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout theGameQuiz;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The concrete subclass calls this with views it has already resolved. The component, root and
   * local field count go to ViewDataBinding unchanged, and the remaining arguments are stored as
   * given.
   */
  public GameQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guessThe, QuestionNumberBinding2 indicator, ProgressBar progressBar,
      LinearLayout questionContainer, RecyclerView recyclerView, TextView score,
      TextView subtitle, LinearLayout theGameQuiz, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guessThe = guessThe;
    this.indicator = indicator;
    this.progressBar = progressBar;
    this.questionContainer = questionContainer;
    this.recyclerView = recyclerView;
    this.score = score;
    this.subtitle = subtitle;
    this.theGameQuiz = theGameQuiz;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static GameQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflation continues through the overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attach, so the root gets no layout parameters from a
    // parent; the library's result is cast to this type.
    return (GameQuizBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_quiz, null, false, component);
  }

  @NonNull
  public static GameQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on to the library's inflation call, so attaching is done there and
    // not by a separate addView.
    return (GameQuizBinding) ViewDataBinding.inflateInternal(inflater, R.layout.game_quiz, root, attachToRoot, component);
  }

  public static GameQuizBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameQuizBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited static ViewDataBinding.bind, which binds the view as the game_quiz
    // layout; its result is cast to this type.
    return (GameQuizBinding) bind(component, view, R.layout.game_quiz);
  }
}
