/*
 * An EditText, also the base of the VIN dropdown field, that reapplies hint, textColor,
 * textColorHint and background from its XML attributes through LcResources after inflation. The
 * typeface step for input type 129 runs before the availability check, so it happens even when
 * LcResources.isExternalUnavailable() is true. Each lookup that throws is swallowed, and the
 * framework value stays.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

public class LcEditText extends EditText {
	public LcEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	public LcEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public LcEditText(Context context) {
		super(context);
	}

	/**
	 * 应用属性
	 * 
	 * @param context
	 * @param attrs
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		if (this.getInputType() == 129) {// 设置默认字体--当使用密码输入类型时将会使用系统默认字体
			this.setTypeface(Typeface.defaultFromStyle(0));
		}
		if (LcResources.isExternalUnavailable()) {
			return;
		}
		// The whole attribute loop runs only when a hint is set. A field without a hint keeps its
		// inflated colours and background even if the XML names them.
		if (this.getHint() != null) {
			int attrCount = attrs.getAttributeCount();
			for (int i = 0; i < attrCount; i++) {
				if (attrs.getAttributeName(i).equals("hint")) {
					try {
						setHint(LcResources.getAttributeString(context, attrs, i));
					} catch (Exception ex) {
					}
				} else if (attrs.getAttributeName(i).equals("textColor")) {// 字体颜色
					setTextViewColor(attrs.getAttributeResourceValue(i, 0));
				} else if (attrs.getAttributeName(i).equals("textColorHint")) {// 提示语的字体颜色
					setTextViewHintColor(attrs.getAttributeResourceValue(i, 0));
				} else if (attrs.getAttributeName(i).equals("background")) {
					setEditTextBackground(attrs.getAttributeResourceValue(i, 0));
				}
			}
		}
	}

	/**
	 * 给文本输入框设置背景
	 */
	@SuppressLint("NewApi")
	private void setEditTextBackground(int resourceId) {
		try {
			// Color resources become a plain background colour. Other types are loaded as
			// drawables, using the API 16 setter where it exists.
			String pressType = LcResources.getInstance().getResourceTypeName(getResources(), resourceId);
			if (pressType.equals("color")) {
				this.setBackgroundColor(LcResources.getInstance().getColor(resourceId));
			} else {
				if (Build.VERSION.SDK_INT >= 16) {
					this.setBackground(LcResources.getInstance().getDrawable(resourceId));
				} else {
					this.setBackgroundDrawable(LcResources.getInstance().getDrawable(resourceId));
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * 设置文本输入框字体颜色
	 */
	private void setTextViewColor(final int resourceId) {
		try {
			this.setTextColor(LcResources.getInstance().getColorStateList(resourceId));
		} catch (Exception ex) {
		}
	}

	/**
	 * 设置文本输入框提示语的字体颜色
	 */
	private void setTextViewHintColor(final int resourceId) {
		try {
			// Hint colour is loaded as a ColorStateList, so state-dependent hint colours are kept.
			this.setHintTextColor(LcResources.getInstance().getColorStateList(resourceId));
		} catch (Exception ex) {
		}
	}
}
