/*
 * A FrameLayout that, when inflated from XML, loads its background resource again through
 * LcResources: setBackgroundColor for color resources, a drawable otherwise. The background from
 * inflation stays when LcResources.isExternalUnavailable() is true or when the lookup throws.
 * Built in code without attributes, it does nothing extra.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LcFrameLayout extends FrameLayout {
	public LcFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setDefaultBackground(attrs);
	}

	public LcFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setDefaultBackground(attrs);
	}

	public LcFrameLayout(Context context) {
		super(context);
	}

	private void setDefaultBackground(AttributeSet attrs) {
		if (LcResources.isExternalUnavailable()) {
			return;
		}
		int attrCount = attrs.getAttributeCount();
		for (int i = 0; i < attrCount; i++) {
			if (attrs.getAttributeName(i).equals("background")) {
				// A background that is not a resource reference reaches the lookup as id 0.
				this.setLayoutBackground(attrs.getAttributeResourceValue(i, 0));
			}
		}
	}

	/**
	 * 给布局设置背景
	 */
	private void setLayoutBackground(int resourceId) {
		try {
			String pressType = LcResources.getInstance().getResourceTypeName(getResources(), resourceId);
			if (pressType.equals("color")) {
				this.setBackgroundColor(LcResources.getInstance().getColor(resourceId));
			} else {
				// setBackground needs API 16; older versions fall back to setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= 16) {
					this.setBackground(LcResources.getInstance().getDrawable(resourceId));
				} else {
					this.setBackgroundDrawable(LcResources.getInstance().getDrawable(resourceId));
				}
			}
		} catch (Exception ex) {
		}
	}
}
