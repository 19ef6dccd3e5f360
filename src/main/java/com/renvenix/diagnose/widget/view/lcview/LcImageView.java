/*
 * An ImageView that loads its src drawable again through LcResources after inflation, and again
 * whenever setImageResource or setBackgroundResource is called. Each override first lets the
 * framework apply the resource, then replaces it with the LcResources drawable, so the framework
 * result remains if that lookup throws. Backgrounds here are loaded only as drawables, with no
 * check for a color type.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LcImageView extends ImageView {
	public LcImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setDefaultDrawable(attrs);
	}

	public LcImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setDefaultDrawable(attrs);
	}

	public LcImageView(Context context) {
		super(context);
	}

	private void setDefaultDrawable(AttributeSet attrs) {
		if (LcResources.isExternalUnavailable()) {
			return;
		}
		int attrCount = attrs.getAttributeCount();
		for (int i = 0; i < attrCount; i++) {
			// Only src is handled at inflation; an XML background is left to the framework.
			if (attrs.getAttributeName(i).equals("src")) {
				this.setImageViewDrawable(attrs.getAttributeResourceValue(i, 0));
			}
		}
	}

	/**
	 * 给图片设置背景图片
	 */
	private void setImageViewBackground(int resourceId) {
		try {
			if (Build.VERSION.SDK_INT >= 16) {
				this.setBackground(LcResources.getInstance().getDrawable(resourceId));
			} else {
				this.setBackgroundDrawable(LcResources.getInstance().getDrawable(resourceId));
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * 设置ImageView图片
	 */
	private void setImageViewDrawable(final int resourceId) {
		try {
			this.setImageDrawable(LcResources.getInstance().getDrawable(resourceId));
		} catch (Exception ex) {
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// This runs after super, so the LcResources drawable is the one left showing.
		setImageViewDrawable(resId);
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);
		// Same order as setImageResource: the framework background first, then the LcResources
		// drawable over it.
		this.setImageViewBackground(resId);
	}
}
