/*
 * Inflates the media_item layout and resolves its child views by id into final fields. Both
 * inflate overloads end in bind, which looks up each id in a fixed order and throws at the first
 * one it cannot find. The root must be a FrameLayout, and that one object fills both rootView and
 * containerAll.
 */
package app.binding;

import com.pl.barcelona.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MediaItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialButton button0;
    public final MaterialButton button1;
    public final FrameLayout containerAll;
    public final AppCompatImageView mediaImage;
    public final ProgressBar loadingIndicator;
    public final MaterialTextView titleView;
    public final Barrier barrier;
    public final ConstraintLayout container;

    public static MediaItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and never attaches the view.
        return inflate(inflater, null, false);
    }

    public static MediaItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the parent only supplies layout params, and the view is added
        // separately when z is true. A null viewGroup with z true throws on addView.
        View v = inflater.inflate(R.layout.media_item, viewGroup, false);
        if (z) {
            viewGroup.addView(v);
        }
        return bind(v);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private MediaItemBinding(FrameLayout rootView, Barrier barrier, MaterialButton button0, MaterialButton button1, ConstraintLayout container, FrameLayout containerAll, ProgressBar loadingIndicator, AppCompatImageView mediaImage, MaterialTextView titleView) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.button0 = button0;
        this.button1 = button1;
        this.container = container;
        this.containerAll = containerAll;
        this.loadingIndicator = loadingIndicator;
        this.mediaImage = mediaImage;
        this.titleView = titleView;
    }

    public static MediaItemBinding bind(View view) {
        int missingId;
        // Ids are checked in this order: attachment_barrier, button_0, button_1, container,
        // loading_indicator, media_image, title_view. Only the first one missing is reported.
        Barrier barrier = (Barrier) view.findViewById(R.id.attachment_barrier);
        if (barrier == null) {
            missingId = R.id.attachment_barrier;
        } else {
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.button_0);
            if (materialButton == null) {
                missingId = R.id.button_0;
            } else {
                MaterialButton materialButton2 = (MaterialButton) view.findViewById(R.id.button_1);
                if (materialButton2 == null) {
                    missingId = R.id.button_1;
                } else {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.container);
                    if (constraintLayout == null) {
                        missingId = R.id.container;
                    } else {
                        // Throws ClassCastException if the root is not a FrameLayout. The same
                        // object later fills both rootView and containerAll.
                        FrameLayout frameLayout = (FrameLayout) view;
                        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading_indicator);
                        if (progressBar == null) {
                            missingId = R.id.loading_indicator;
                        } else {
                            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.media_image);
                            if (appCompatImageView == null) {
                                missingId = R.id.media_image;
                            } else {
                                MaterialTextView materialTextView = (MaterialTextView) view.findViewById(R.id.title_view);
                                if (materialTextView != null) {
                                    return new MediaItemBinding(frameLayout, barrier, materialButton, materialButton2, constraintLayout, frameLayout, progressBar, appCompatImageView, materialTextView);
                                }
                                missingId = R.id.title_view;
                            }
                        }
                    }
                }
            }
        }
        // The message names the full resource name of missingId. For example, if only button_1 is
        // absent, the first three checks set missingId to R.id.button_1 and the view is named
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
