/*
 * Binds a ConstraintLayout-rooted screen with ten required children: a LinearLayout, six
 * TextViews, an AppCompatButton, a Spinner and a platform Toolbar. inflate builds the tree from
 * the layout resource and hands it to bind, which looks up each child in a fixed order and builds
 * the binding only when all of them are present. The binding only holds references; it sets no
 * text, listeners or spinner data.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is assigned once in the constructor and is public final, so callers read the views
 * directly but cannot replace them.
 */
public final class DeviceInfoBinding implements ViewBinding {
    public final LinearLayout deviceIdContainer;

    public final TextView installationId;

    public final TextView profileId;

    public final TextView registrationId;

    public final AppCompatButton restartBtn;

    public final TextView restartMessageText;

    public final TextView sfAppId;

    public final Spinner spinner;

    public final TextView title;

    public final Toolbar toolbar;
    private final ConstraintLayout rootView;

    /**
     * Parameter order must match the call in bind. The six TextViews are passed by position, so
     * swapping two at the call site would silently bind the wrong views to these fields.
     */
    private DeviceInfoBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, AppCompatButton button, TextView textView4, TextView textView5, Spinner spinner, TextView textView6, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.deviceIdContainer = linearLayout;
        this.installationId = textView;
        this.profileId = textView2;
        this.registrationId = textView3;
        this.restartBtn = button;
        this.restartMessageText = textView4;
        this.sfAppId = textView5;
        this.spinner = spinner;
        this.title = textView6;
        this.toolbar = toolbar;
    }

    /**
     * deviceInfoContainer is overwritten with each ID just before its lookup, so when any lookup
     * returns null the exception reports that ID. For example, if every view up to the Spinner is
     * found but the title is missing, the value is 2131364119 at the throw.
     */
    public static DeviceInfoBinding bind(View view) {
        int deviceInfoContainer = 2131362298;
        LinearLayout deviceInfoContainer2 = ViewBindings.findChildViewById(view, 2131362298);
        if (deviceInfoContainer2 != null) {
            deviceInfoContainer = 2131362769;
            TextView installationId = ViewBindings.findChildViewById(view, 2131362769);
            if (installationId != null) {
                deviceInfoContainer = 2131363381;
                TextView profileId = ViewBindings.findChildViewById(view, 2131363381);
                if (profileId != null) {
                    deviceInfoContainer = 2131363437;
                    TextView registrationId = ViewBindings.findChildViewById(view, 2131363437);
                    if (registrationId != null) {
                        deviceInfoContainer = 2131363442;
                        AppCompatButton restartBtn = ViewBindings.findChildViewById(view, 2131363442);
                        if (restartBtn != null) {
                            deviceInfoContainer = 2131363443;
                            TextView restartMessageText = ViewBindings.findChildViewById(view, 2131363443);
                            if (restartMessageText != null) {
                                deviceInfoContainer = 2131363548;
                                TextView sfAppId = ViewBindings.findChildViewById(view, 2131363548);
                                if (sfAppId != null) {
                                    deviceInfoContainer = 2131363585;
                                    Spinner spinner = ViewBindings.findChildViewById(view, 2131363585);
                                    if (spinner != null) {
                                        deviceInfoContainer = 2131364119;
                                        TextView title = ViewBindings.findChildViewById(view, 2131364119);
                                        if (title != null) {
                                            deviceInfoContainer = 2131364130;
                                            Toolbar toolbar = ViewBindings.findChildViewById(view, 2131364130);
                                            if (toolbar != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root cast to ConstraintLayout happens here, so a
                                                // wrong root type shows up only once every child has
                                                // been found.
                                                return new DeviceInfoBinding((ConstraintLayout) view, deviceInfoContainer2, installationId, profileId, registrationId, restartBtn, restartMessageText, sfAppId, spinner, title, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(deviceInfoContainer)));
    }

    public static DeviceInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Adding to viewGroup happens before bind. If a child is then missing, the inflated view stays
     * attached to viewGroup while the exception propagates.
     */
    public static DeviceInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558439, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
