/*
 * Adds nothing to TextView; both constructors only pass on, and the attribute one lets layouts
 * inflate it.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The client's text view. */
public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		super(context);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
