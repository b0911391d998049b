/*
 * Extends the platform edit box with custom XML attributes for an asset font, underline, all-caps
 * and an emoji size. Views built with attributes run applyAttributes once; the context-only
 * constructor only sets the emoji size. After each text change, the live buffer is passed to
 * EmojiconSpanner. Measuring, gravity changes and setText catch IndexOutOfBoundsException and
 * retry with the text as a plain string.
 */
package tv.tok.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import tv.tok.R;
import tv.tok.emojicon.EmojiconSpanner;

public class EditText extends android.widget.EditText {
	/**
	 * Typefaces keyed by asset path and shared by every EditText, so each font is loaded once.
	 * Access locks the map. A load that throws is not stored, so the next view tries it again.
	 */
	private final static Map<String, Typeface> fontCache = new HashMap<String, Typeface>();

	private Typeface typeface;
	private int emojiconSize;

	public EditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		applyAttributes(attrs);
	}

	public EditText(Context context, AttributeSet attrs) {
		super(context, attrs);

		applyAttributes(attrs);
	}

	public EditText(Context context) {
		super(context);

		// Without attributes there is no font, underline or caps, and the emoji size defaults to
		// the text size.
		emojiconSize = (int) getTextSize();
	}

	private void applyAttributes(AttributeSet attrs) {
		typeface = null;

		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextView);

		String fontName = a.getString(R.styleable.TextView_toktvFont);
		if (fontName != null) {
			synchronized (fontCache) {
				typeface = fontCache.get(fontName);
				if (typeface == null) {
					try {
						typeface = Typeface
								.createFromAsset(getContext().getAssets(), fontName);
						fontCache.put(fontName, typeface);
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

		// Falls back to the current text size in pixels. The cast truncates, so 42.7px becomes 42.
		emojiconSize = (int) a.getDimension(R.styleable.TextView_toktvEmojiconSize,
				getTextSize());

		a.recycle();

		// Keeps any bold or italic style already set from XML, so a bold field stays bold in the
		// loaded font.
		if (typeface != null) {
			int style = Typeface.NORMAL;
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
			setText(getText().toString());
			// A second failure is not caught and reaches the caller.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void setGravity(int gravity) {
		try {
			super.setGravity(gravity);
		} catch (IndexOutOfBoundsException ex) {
			setText(getText().toString());
			super.setGravity(gravity);
		}
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		try {
			super.setText(text, type);
		} catch (IndexOutOfBoundsException ex) {

			super.setText(text.toString(), type);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		// Spans are added in place to the live buffer, so typed emoji are spanned as well as set
		// text.
		EmojiconSpanner.apply(getContext(), getText(), emojiconSize);
	}

	public void setEmojiconSize(int size) {
		// Only later span passes use the new size; this call does not re-span the current text.
		emojiconSize = size;
	}

	private static class UppercaseTransformation implements TransformationMethod {

		@Override
		public CharSequence getTransformation(CharSequence source, View view) {
			return source != null ? source.toString().toUpperCase(Locale.getDefault()) : null;
		}

		@Override
		public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
				int direction, Rect previouslyFocusedRect) {
		}
	}

}
