/*
 * Extends the platform label with the same custom XML attributes as the edit box: an asset font
 * cached by path, underline, all-caps and an emoji size. Unlike the edit box, it adds emoji spans
 * inside setText, to a copy of each new text, rather than after every change. Measuring, gravity
 * changes and setText catch IndexOutOfBoundsException and fall back to the plain string. The
 * measure and gravity fallbacks call the superclass setText directly, so that text stays
 * unspanned.
 */
package tv.tok.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tv.tok.R;
import tv.tok.emojicon.EmojiconSpanner;

public class TextView extends android.widget.TextView {
	/**
	 * This cache is separate from EditText's, so a font path used by both classes is loaded once
	 * for each class.
	 */
	private final static Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

	private Typeface typeface;
	private int emojiconSize;

	public TextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		applyAttributes(attrs);
	}

	public TextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		applyAttributes(attrs);
	}

	public TextView(Context context) {
		super(context);

		// Without attributes, only the emoji size is set, to the current text size.
		emojiconSize = (int) getTextSize();
	}

	private void applyAttributes(AttributeSet attrs) {
		typeface = null;

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextView);

		String f = a.getString(R.styleable.TextView_toktvFont);
		if (f != null) {
			synchronized (fontCache) {
				typeface = fontCache.get(f);
				if (typeface == null) {
					try {
						typeface = Typeface.createFromAsset(getContext().getAssets(), f);
						fontCache.put(f, typeface);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		if (a.getBoolean(R.styleable.TextView_toktvUnderlined, false)) {
			setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		}

		if (a.getBoolean(R.styleable.TextView_toktvCaps, false)) {
			// setAllCaps exists from API 14; older devices get the local upper-casing
			// transformation instead.
			if (Build.VERSION.SDK_INT >= 14) {
				setAllCaps(true);
			} else {
				setTransformationMethod(new UppercaseTransformation());
			}
		}

		// A pixel value; the cast below truncates, so 42.7px becomes 42.
		final float defEmojiconSize = getTextSize();
		emojiconSize = (int) a.getDimension(R.styleable.TextView_toktvEmojiconSize,
				defEmojiconSize);

		a.recycle();

		if (typeface != null) {
			int style = Typeface.NORMAL;
			// Keeps the bold or italic style from XML when switching to the loaded font.
			Typeface current = getTypeface();
			if (current != null) {
				style = current.getStyle();
			}

			setTypeface(typeface, style);
		}
	}

	public void setFontAndTypeface(int attr) {
		setTextAppearance(getContext(), attr);
		// Re-applies the font from the attributes in normal style, because the appearance resource
		// can replace the typeface.
		setTypeface(typeface, Typeface.NORMAL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (IndexOutOfBoundsException ex) {
			// retry with the plain text when the spanned text fails to lay out
			super.setText(getText().toString(), BufferType.NORMAL);
			// A second failure is not caught and reaches the caller.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch (IndexOutOfBoundsException ex) {
			// Bypasses this class's setText, so the fallback string gets no emoji spans.
			super.setText(getText().toString(), BufferType.NORMAL);
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		try {
			// Emoji spans go on a copy of the incoming text before it is shown. The plain-string
			// retry skips the spanning.
			SpannableStringBuilder b = new SpannableStringBuilder(text != null ? text : "");
			EmojiconSpanner.apply(getContext(), b, emojiconSize);
			super.setText(b, type);
		} catch (IndexOutOfBoundsException ex) {
			// Shows the original text as a plain string, so a styled text loses all its spans, not
			// just emoji ones.
			super.setText(text.toString(), type);
		}
	}

	public void setEmojiconSize(int size) {
		// Applies from the next setText; the text already shown keeps its spans.
		emojiconSize = size;
	}

	private static class UppercaseTransformation implements TransformationMethod {

		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			// Upper-cases with the device's default locale and returns null for null input.
			return source != null ? source.toString().toUpperCase(Locale.getDefault()) : null;
		}

		@Override
		public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
				int direction, Rect previouslyFocusedRect) {
		}
	}

}
