/*
 * Shows one notification in a modal dialog: a title derived from the notification's channel via
 * FCBUtils.getTextFromChannel, its message, and a button that dismisses it. setNotification must
 * be called before the view is built, since recoverViews reads the field only during onCreateView.
 * With no notification set, the texts keep their layout values.
 */
package com.dalnoren.mcclient.FCBWorld.util;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Notification;

public class NotificationDialogFragment extends DialogFragment {

	private TextView titleTextView;
	private TextView textTextView;
	private TextView acceptButton;

	/**
	 * Not saved in any bundle, so a dialog recreated through the public constructor starts with
	 * this null.
	 */
	private Notification notification;

	/**
	 * Contructor por defecto, público para que el sistema recree el diálogo. Para pedir un objeto usar
	 * <code>newInstance()</code>
	 */
	public NotificationDialogFragment() {
	}

	public static NotificationDialogFragment newInstance() {
		NotificationDialogFragment frag = new NotificationDialogFragment();

		return frag;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.notification_dialog_layout,
				null);

		recoverViews(view);

		return view;
	}

	/**
	 * Recupera las vistas.
	 * 
	 * @param view
	 */
	private void recoverViews(View view) {
		titleTextView = (TextView) view.findViewById(R.id.notification_title);
		textTextView = (TextView) view.findViewById(R.id.notification_text);
		acceptButton = (TextView) view.findViewById(R.id.notification_button);

		acceptButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NotificationDialogFragment.this.dismiss();
			}
		});

		if (notification != null) {
			titleTextView.setText(FCBUtils.getTextFromChannel(notification
					.getChannel()));
			textTextView.setText(notification.getMensaje());
		}

	}

	/**
	 * Establece la notificación que se quiere mostrar.
	 * 
	 * @param notification
	 */
	public void setNotification(Notification notification) {
		this.notification = notification;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// Not cancelable, so back presses and outside touches don't close it; only the accept
		// button's dismiss does.
		setCancelable(false);
	}
}
