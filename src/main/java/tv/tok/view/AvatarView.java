/*
 * Shows a contact's avatar as either a scaled picture or uppercase initials, both filled in
 * asynchronously through the profile manager singleton. Listener registration tracks both the
 * assigned contact and window attachment. setUser, onAttachedToWindow and onDetachedFromWindow add
 * or remove the two callbacks so they stay registered only while the view is attached and has a
 * contact. The callbacks compare the reported contact with the current one before updating.
 * setPicture owns the held bitmap and recycles the previous one on each replacement.
 */
package tv.tok.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tv.tok.R;
import tv.tok.utils.BitmapUtils;
import tv.tok.xmpp.Contact;
import tv.tok.xmpp.profile.PictureCallback;
import tv.tok.xmpp.profile.Profile;
import tv.tok.xmpp.profile.ProfileCallback;
import tv.tok.xmpp.profile.ProfileManager;

public class AvatarView extends FrameLayout {
    private Contact user;
    private boolean attached;

    private TextView initialsView;
    private ImageView pictureView;

    /**
     * The scaled copy currently shown; setPicture recycles it before replacing it, so nothing else
     * should keep a reference to it.
     */
    private Bitmap picture;

    private ProfileCallback profileListener;
    private PictureCallback pictureListener;

    public AvatarView(Context context) {
        super(context);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.attached = false;
        this.user = null;
        LayoutInflater.from(context).inflate(R.layout.toktv_view_useravatar, this, true);
        this.pictureView = (ImageView)findViewById(R.id.toktv_useravatar_picture);
        this.initialsView = (TextView)findViewById(R.id.toktv_useravatar_initials);
        // Starts with no initials and no picture, so the initials view is visible and empty until
        // a profile arrives.
        setInitials(null);
        setPicture(null);
        this.profileListener = new ProfileListener();
        this.pictureListener = new PictureListener();
    }

    public void setUser(Contact user) {
        ProfileManager manager = ProfileManager.getInstance();
        if (this.user != null) {
            // Setting the same contact again keeps the current listeners and avatar. equals is
            // called on the old contact, so a null argument falls through to clearing.
            if (this.user.equals(user)) {
                return;
            }
            // Listeners exist only while attached, so there is nothing to remove otherwise.
            if (attached) {
                manager.removeListeners(this.user, profileListener, pictureListener);
            }
            setInitials(null);
            setPicture(null);
        }
        this.user = user;
        if (attached && this.user != null) {
            manager.addListeners(this.user, profileListener, pictureListener);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            // Text size is 40% of the laid-out height in pixels: a 100 px tall view gets 40 px
            // initials. It is recomputed only when the bounds change.
            initialsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round((bottom - top) * 0.4f));
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void setInitials(String initials) {
        initialsView.setText(initials == null ? "" : initials);
    }

    // Uses first and last name initials; falls back to screen name, then tok name.
    private void updateInitials(String firstName, String lastName, String screenName, String tokName) {
        // For example, first "ada" and last "lovelace" give "AL". Empty names with screen name
        // "bob" give "B". If every value is null or empty, the result is an empty string.
        StringBuffer buf = new StringBuffer();
        if (firstName != null && firstName.length() > 0) {
            buf.append(firstName.charAt(0));
        }
        if (lastName != null && lastName.length() > 0) {
            buf.append(lastName.charAt(0));
        }
        if (buf.length() == 0 && screenName != null && screenName.length() > 0) {
            buf.append(screenName.charAt(0));
        }
        if (buf.length() == 0 && tokName != null && tokName.length() > 0) {
            buf.append(tokName.charAt(0));
        }
        setInitials(buf.toString().toUpperCase());
    }

    private void setPicture(Bitmap picture) {
        if (this.picture != null) {
            // Recycles the previous scaled copy before the new one is made.
            this.picture.recycle();
            this.picture = null;
        }
        if (picture != null) {
            this.picture = scalePicture(picture);
        }
        // Exactly one of picture and initials is visible at a time.
        if (this.picture != null) {
            pictureView.setImageBitmap(this.picture);
            pictureView.setVisibility(View.VISIBLE);
            initialsView.setVisibility(View.GONE);
        }
        else {
            pictureView.setImageBitmap(null);
            pictureView.setVisibility(View.GONE);
            initialsView.setVisibility(View.VISIBLE);
        }
    }

    private Bitmap scalePicture(Bitmap picture) {
        // Scales to the friends-bar picture side dimension, which getDimension returns in pixels.
        return picture != null
                ? BitmapUtils.resize(picture, getResources().getDimension(R.dimen.toktv_friendsbar_picture_side)) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // A contact set while detached is registered here instead of in setUser.
        if (this.user != null) {
            ProfileManager.getInstance().addListeners(this.user, profileListener, pictureListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag makes a later setUser skip registration until the view is attached
        // again.
        this.attached = false;
        if (this.user != null) {
            ProfileManager.getInstance().removeListeners(this.user, profileListener, pictureListener);
        }
    }

    private class ProfileListener implements ProfileCallback {
        @Override
        public void onProfileReceived(Contact user, Profile profile) {
            // Ignores results for a contact that has since been replaced.
            if (user.equals(AvatarView.this.user)) {
                updateInitials(profile.getFirstName(), profile.getLastName(), profile.getScreenName(), profile.getTokName());
            }
        }
    }

    private class PictureListener implements PictureCallback {
        @Override
        public void onPictureReceived(Contact user, byte[] picture) {
            if (user.equals(AvatarView.this.user)) {
                // A null or empty payload clears the picture and falls back to initials.
                // decodeByteArray returns null for data it cannot decode, which setPicture treats
                // the same way.
                if (picture != null && picture.length > 0) {
                    setPicture(BitmapFactory.decodeByteArray(picture, 0, picture.length));
                }
                else {
                    setPicture(null);
                }
            }
        }
    }
}
