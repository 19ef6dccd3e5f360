/*
 * A Button that, after normal inflation, reads text, textColor and background again from its XML
 * attributes and reapplies them through LcResources. All of this is skipped when
 * LcResources.isExternalUnavailable() is true. Any lookup failure is swallowed, so the value the
 * framework applied stays. The one-argument constructor has no attributes and does none of this.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class LcButton extends Button {
	public LcButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyAttributes(context, attrs);
	}

	public LcButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyAttributes(context, attrs);
	}

	public LcButton(Context context) {
		super(context);
	}

	/**
	 * 应用属性
	 * 
	 * @param context
	 * @param attrs
	 */
	private void applyAttributes(Context context, AttributeSet attrs) {
		if (LcResources.isExternalUnavailable()) {
			return;
		}
		int attrCount = attrs.getAttributeCount();
		for (int i = 0; i < attrCount; i++) {
			if (attrs.getAttributeName(i).equals("text")) {
				try {
					setText(LcResources.getAttributeString(context, attrs, i), TextView.BufferType.NORMAL);
				} catch (Exception ex) {
				}
			} else if (attrs.getAttributeName(i).equals("textColor")) {// 字体颜色
				// getAttributeResourceValue gives 0 when the attribute is not a resource
				// reference, and that 0 is passed on to the lookup.
				setTextViewColor(attrs.getAttributeResourceValue(i, 0));
			} else if (attrs.getAttributeName(i).equals("background")) {
				setButtonBackground(attrs.getAttributeResourceValue(i, 0));
			}
		}
	}

	/**
	 * 给按钮设置背景
	 */
	private void setButtonBackground(int resourceId) {
		try {
			// The resource type name decides the path. Color resources become a plain background
			// colour; any other type is loaded as a drawable, through setBackground from API 16
			// and setBackgroundDrawable below that.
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
	 * 设置Button字体颜色
	 */
	private void setTextViewColor(final int resourceId) {
		try {
			this.setTextColor(LcResources.getInstance().getColorStateList(resourceId));
		} catch (Exception ex) {
		}
	}
}
