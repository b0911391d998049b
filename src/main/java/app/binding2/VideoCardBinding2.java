/*
 * Binds the video_card layout: a CardView root holding a preview image inside its own nested
 * CardView, title, category and view-count texts, several icon images, a sponsor area, a
 * constraint Barrier and an included duration section. bind looks up fourteen entries in
 * alphabetical field order and wraps the duration include in VideoDurationBinding. It throws
 * NullPointerException naming the first id that is missing, and builds the binding only when all
 * succeed. Each call to bind repeats all fourteen searches.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import com.pl.barcelona.R;

public final class VideoCardBinding2 implements androidx.viewbinding.ViewBinding {
    /**
     * The card root, taken from the cast in bind. It is a different object from
     * videoPreviewImageCardView, which is found by id below the root.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView barcaPremium;

    @NonNull
    public final VideoDurationBinding durationInclusion;

    @NonNull
    public final ImageView eyeImage;

    @NonNull
    public final ImageView galleryIndexSponsorImage;

    /**
     * A Barrier is a ConstraintLayout helper positioned from the views it references. It is
     * required here like any drawn view, so bind fails if the layout drops its id.
     */
    @NonNull
    public final Barrier headerBarrierBottom;

    @NonNull
    public final ImageView keyImage;

    @NonNull
    public final ImageView selectedVideoImage;

    @NonNull
    public final LinearLayout sponsorLayout;

    @NonNull
    public final TextView videoCategory;

    @NonNull
    public final ImageView videoPreviewImage;

    @NonNull
    public final CardView videoPreviewImageCardView;

    @NonNull
    public final TextView videoTitle;

    @NonNull
    public final TextView videoViewsValue;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public static VideoCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is left unattached and has no container to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCardBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    private VideoCardBinding2(@NonNull CardView rootView, @NonNull ImageView barcaPremium,
                              @NonNull VideoDurationBinding durationInclusion,
                              @NonNull ImageView eyeImage,
                              @NonNull ImageView galleryIndexSponsorImage,
                              @NonNull Barrier headerBarrierBottom, @NonNull ImageView keyImage,
                              @NonNull ImageView selectedVideoImage,
                              @NonNull LinearLayout sponsorLayout, @NonNull TextView videoCategory,
                              @NonNull ImageView videoPreviewImage,
                              @NonNull CardView videoPreviewImageCardView,
                              @NonNull TextView videoTitle, @NonNull TextView videoViewsValue,
                              @NonNull TextView viewsText) {
        this.rootView = rootView;
        this.barcaPremium = barcaPremium;
        this.durationInclusion = durationInclusion;
        this.eyeImage = eyeImage;
        this.galleryIndexSponsorImage = galleryIndexSponsorImage;
        this.headerBarrierBottom = headerBarrierBottom;
        this.keyImage = keyImage;
        this.selectedVideoImage = selectedVideoImage;
        this.sponsorLayout = sponsorLayout;
        this.videoCategory = videoCategory;
        this.videoPreviewImage = videoPreviewImage;
        this.videoPreviewImageCardView = videoPreviewImageCardView;
        this.videoTitle = videoTitle;
        this.videoViewsValue = videoViewsValue;
        this.viewsText = viewsText;
    }

    @NonNull
    public static VideoCardBinding2 bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.barcaPremium;
            android.widget.ImageView barcaPremium = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (barcaPremium == null) {
                break missingId;
            }

            id = R.id.durationInclusion;
            View durationInclusion = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (durationInclusion == null) {
                break missingId;
            }
            // The duration include is wrapped immediately, before eyeImage and the later ids are
            // checked, so an exception from VideoDurationBinding.bind comes ahead of them.
            VideoDurationBinding binding_durationInclusion = VideoDurationBinding.bind(durationInclusion);

            id = R.id.eyeImage;
            android.widget.ImageView eyeImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (eyeImage == null) {
                break missingId;
            }

            id = R.id.galleryIndexSponsorImage;
            android.widget.ImageView galleryIndexSponsorImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (galleryIndexSponsorImage == null) {
                break missingId;
            }

            id = R.id.headerBarrierBottom;
            androidx.constraintlayout.widget.Barrier headerBarrierBottom = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (headerBarrierBottom == null) {
                break missingId;
            }

            id = R.id.keyImage;
            android.widget.ImageView keyImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (keyImage == null) {
                break missingId;
            }

            id = R.id.selectedVideoImage;
            android.widget.ImageView selectedVideoImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (selectedVideoImage == null) {
                break missingId;
            }

            id = R.id.sponsorLayout;
            android.widget.LinearLayout sponsorLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sponsorLayout == null) {
                break missingId;
            }

            id = R.id.videoCategory;
            android.widget.TextView videoCategory = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoCategory == null) {
                break missingId;
            }

            id = R.id.videoPreviewImage;
            android.widget.ImageView videoPreviewImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewImage == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so this id must belong to a nested
            // CardView and can never match the root card itself.
            id = R.id.videoPreviewImageCardView;
            androidx.cardview.widget.CardView videoPreviewImageCardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoPreviewImageCardView == null) {
                break missingId;
            }

            id = R.id.videoTitle;
            android.widget.TextView videoTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.videoViewsValue;
            android.widget.TextView videoViewsValue = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (videoViewsValue == null) {
                break missingId;
            }

            id = R.id.viewsText;
            android.widget.TextView viewsText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewsText == null) {
                break missingId;
            }

            // Reached after all fourteen lookups succeed. The root must be a CardView, or the cast
            // throws ClassCastException.
            return new VideoCardBinding2((CardView) rootView, barcaPremium, binding_durationInclusion,
                    eyeImage, galleryIndexSponsorImage, headerBarrierBottom, keyImage,
                    selectedVideoImage, sponsorLayout, videoCategory, videoPreviewImage,
                    videoPreviewImageCardView, videoTitle, videoViewsValue, viewsText);
        }
        // id holds the last id tried. For example, if only videoTitle is missing, the eleven
        // earlier lookups pass, id is R.id.videoTitle, the message names it, and videoViewsValue
        // and viewsText are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
