/*
 * Builds a compound button from XML: a LinearLayout holding an optional icon and a text label,
 * both configured from custom styleable attributes. The constructor picks one icon side and sets
 * the orientation from it. It then adds the image before or after the text, so the icon lands on
 * the requested side. Later state changes such as setChecked, setEnabled and setVisibility are
 * pushed down to whichever child views exist, so the pieces change state together.
 */
package com.renvenix.diagnose.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnose.widget.view.lcview.LcLinearLayout;
import com.renvenix.x431.diag.R;

public class IconButton extends LcLinearLayout {
	/**
	 * Holds the single icon chosen in the constructor and the side it sits on. position starts at
	 * 0, which equals POSITION_LEFT, so a button with no icon still takes the horizontal,
	 * text-after-icon path.
	 */
	public class DrawableState {
		public static final int POSITION_LEFT = 0;
		public static final int POSITION_TOP = 1;
		public static final int POSITION_RIGHT = 2;
		public static final int POSITION_BOTTOM = 3;
		public Drawable drawable = null;
		public int position;

		public boolean isEmpty() {
			return drawable == null;
		}
	}

	public class Padding {
		public int left = 0;
		public int right = 0;
		public int top = 0;
		public int bottom = 0;
	}

	public static final String NS_ANDROID = "http://schemas.android.com/apk/res/android";
	public static final String NS_APP = "http://schemas.android.com/apk/res-auto";
	public final String NS_CUSTOM = "http://schemas.android.com/apk/res/com.renvenix.padII";
	private DrawableState iconDrawable;
	private TextView textView = null;
	private ImageView imageView = null;
	public TypedArray styledAttributes = null;
	public TypedArray unusedAttributes = null;
	/**
	 * Labels that setChecked shows for the checked and unchecked states; they are used only when
	 * both are non-empty.
	 */
	private String textOn = null, textOff = null;

	public IconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		styledAttributes = context.obtainStyledAttributes(attrs,
				R.styleable.IconButton);

		iconDrawable = new DrawableState();
		setMinimumHeight(styledAttributes.getDimensionPixelOffset(
				R.styleable.IconButton_button_minheight,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// Sides are tried in the order left, top, right, bottom, and the first drawable found
		// wins; if both drawableleft and drawablebottom are set, only the left one is used.
		Drawable cur = styledAttributes
				.getDrawable(R.styleable.IconButton_drawableleft);
		if (cur != null) {
			iconDrawable.position = DrawableState.POSITION_LEFT;
			iconDrawable.drawable = cur;
		} else {
			cur = styledAttributes
					.getDrawable(R.styleable.IconButton_drawabletop);
			if (cur != null) {
				iconDrawable.position = DrawableState.POSITION_TOP;
				iconDrawable.drawable = cur;
			} else {
				cur = styledAttributes
						.getDrawable(R.styleable.IconButton_drawableright);
				if (cur != null) {
					iconDrawable.position = DrawableState.POSITION_RIGHT;
					iconDrawable.drawable = cur;
				} else {
					cur = styledAttributes
							.getDrawable(R.styleable.IconButton_drawablebottom);
					if (cur != null) {
						iconDrawable.position = DrawableState.POSITION_BOTTOM;
						iconDrawable.drawable = cur;
					}
				}
			}
		}

		// Left or right icons need a horizontal row, and top or bottom icons a vertical column;
		// together with the add order below, this puts the icon on the chosen side.
		if (iconDrawable.position == DrawableState.POSITION_LEFT
				|| iconDrawable.position == DrawableState.POSITION_RIGHT) {
			setOrientation(LinearLayout.HORIZONTAL);
		} else {
			setOrientation(LinearLayout.VERTICAL);
		}
		// Left and top icons are added before the text view, so they come first in the row or
		// column.
		if (iconDrawable.position == DrawableState.POSITION_LEFT
				|| iconDrawable.position == DrawableState.POSITION_TOP) {
			if (!iconDrawable.isEmpty()) {
				imageView = new ImageView(context);
				imageView.setImageDrawable(iconDrawable.drawable);
				// When iconwidth or iconheight is absent, the WRAP_CONTENT constant comes back as
				// the default and goes straight into the layout params, so the icon sizes to its
				// drawable.
				int iconWidth = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_iconwidth,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				int iconHeight = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_iconheight,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				addView(imageView, new LinearLayout.LayoutParams(iconWidth,
						iconHeight));
			}
			// Passing attrs lets the TextView read the standard text attributes, such as text or
			// textSize, from the same XML element.
			textView = new TextView(context, attrs);
			Padding padding = new Padding();
			// The four per-side attributes are read only when drawablepadding is absent, which the
			// -1 default detects; otherwise all four sides stay 0.
			if (styledAttributes.getDimensionPixelOffset(
					R.styleable.IconButton_drawablepadding, -1) == -1) {
				padding.left = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingleft, 0);
				padding.top = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingtop, 0);
				padding.right = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingright, 0);
				padding.bottom = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingbottom, 0);
			}
			// Padding is set only when the four values sum above zero; otherwise the text view
			// keeps its default padding. For example, left 6 and right -6 sum to 0, so nothing is
			// applied.
			if ((padding.left + padding.top + padding.right + padding.bottom) > 0) {
				textView.setPadding(padding.left, padding.top, padding.right,
						padding.bottom);
			}
			// The TextView was built from the button's own attrs and may have picked up its
			// background, so resetting it to transparent leaves only the outer layout's background
			// visible.
			textView.setBackgroundResource(R.color.transparent);
			textOn = styledAttributes.getString(R.styleable.IconButton_text_on);
			textOff = styledAttributes.getString(R.styleable.IconButton_text_off);
			addView(textView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		} else {
			// icon on the right or bottom: text first, then the icon
			textView = new TextView(context, attrs);
			Padding padding = new Padding();
			if (styledAttributes.getDimensionPixelOffset(
					R.styleable.IconButton_drawablepadding, -1) == -1) {
				padding.left = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingleft, 0);
				padding.top = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingtop, 0);
				padding.right = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingright, 0);
				padding.bottom = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_drawablepaddingbottom, 0);
			}
			if ((padding.left + padding.top + padding.right + padding.bottom) > 0) {
				textView.setPadding(padding.left, padding.top, padding.right,
						padding.bottom);
			}

			textView.setBackgroundResource(R.color.transparent);
			textOn = styledAttributes.getString(R.styleable.IconButton_text_on);
			textOff = styledAttributes.getString(R.styleable.IconButton_text_off);
			addView(textView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Right and bottom icons are added after the text, so they follow it.
			if (!iconDrawable.isEmpty()) {
				imageView = new ImageView(context);
				imageView.setImageDrawable(iconDrawable.drawable);
				int iconWidth = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_iconwidth,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				int iconHeight = styledAttributes.getDimensionPixelOffset(
						R.styleable.IconButton_iconheight,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				addView(imageView, new LinearLayout.LayoutParams(iconWidth,
						iconHeight));
			}
		}
		// Must come after every attribute read above, since the TypedArray cannot be read once
		// recycled.
		styledAttributes.recycle();
	}
	public CharSequence getText() {
		return textView != null ? textView.getText() : null;
	}
	/**
	 * Text is swapped only when both text_on and text_off were given. The activated flag is always
	 * set on the button and on each existing child, so state_activated selectors update together.
	 */
	public void setChecked(boolean checked) {
		if (textView != null) {
			if(!TextUtils.isEmpty(textOn) && !TextUtils.isEmpty(textOff)) {
				textView.setText(checked ? textOn : textOff);
			}
			textView.setActivated(checked);
		}
		if (imageView != null)
			imageView.setActivated(checked);
		setActivated(checked);
	}
	@Override
	public void setEnabled(boolean enabled) {
		if (textView != null)
			textView.setEnabled(enabled);
		if (imageView != null)
			imageView.setEnabled(enabled);
		super.setEnabled(enabled);
	}

	/**
	 * Does nothing when the constructor found no icon, because imageView is then null; otherwise
	 * it also re-shows an icon hidden by an earlier setVisibility.
	 */
	public void setImage(Drawable drawable) {
		if (imageView != null)
			imageView.setVisibility(imageView.VISIBLE);
		if (imageView != null)
			imageView.setImageDrawable(drawable);

	}
	public void setText(CharSequence text) {
		if(textView!=null)
			textView.setText(text);
	}
	public void setTextColor(int color) {
		if (textView != null)
			textView.setTextColor(color);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		if (textView != null)
			textView.setVisibility(visibility);
		if (imageView != null)
			imageView.setVisibility(visibility);
	}
	public void setText(int resId) {
		if(textView!=null)
			textView.setText(resId);
	}

}
