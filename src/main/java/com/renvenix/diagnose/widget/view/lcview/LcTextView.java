/*
 * A TextView that, when the external package is loaded, re-applies the text, text color,
 * background and compound drawables named in its layout from that package. The constructors walk
 * the attribute set once. Text is set right away through getAttributeString, while color and
 * background go through the shared instance. Drawable ids are gathered during the walk and applied
 * in one call. The overridden int overload of setCompoundDrawablesWithIntrinsicBounds first sets
 * the local drawables, then replaces them with looked-up ones.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class LcTextView extends TextView {
	
	public LcTextView(Context context) {
		super(context);
	}

	public LcTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
        applyAttributes(context, attrs);
	} 
	
    public LcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
    
    private void applyAttributes(Context context, AttributeSet attrs) {
    	// The check runs only at construction, so a view built before the package loads keeps its
    	// layout values.
    	if (LcResources.isExternalUnavailable()) {
    		return;
    	}

    	// 0 marks a side with no drawable; getAttributeResourceValue also returns 0 for a literal,
    	// so such a side is skipped.
    	int left = 0, top = 0, right = 0, bottom = 0;
    	for (int index = 0; index < attrs.getAttributeCount(); index++) {
    		if (attrs.getAttributeName(index).equals("text")) {
    			try {
    				// This replaces the text the superclass constructor already set from the same
    				// attribute; if the lookup fails, that local text stays.
    				setText(LcResources.getAttributeString(context, attrs, index), BufferType.NORMAL);
    			} catch (Exception e) {
	    			continue;
    			}
	    	} else if (attrs.getAttributeName(index).equals("drawableLeft")) {
	    		// Drawable ids are collected and set together after the loop, so all sides stay.
	    		left = attrs.getAttributeResourceValue(index, 0);
	    	} else if (attrs.getAttributeName(index).equals("drawableTop")) {
	    		top = attrs.getAttributeResourceValue(index, 0);
	    	} else if (attrs.getAttributeName(index).equals("drawableRight")) {
	    		right = attrs.getAttributeResourceValue(index, 0);
	    	} else if (attrs.getAttributeName(index).equals("drawableBottom")) {
	    		bottom = attrs.getAttributeResourceValue(index, 0);
	    	} else if (attrs.getAttributeName(index).equals("textColor")) {
	    		int id = attrs.getAttributeResourceValue(index, 0);
	    		// getColorStateList accepts both plain colors and selector lists, so one call
	    		// covers either form of textColor.
	    		setTextViewColor(id);
	    	} else if (attrs.getAttributeName(index).equals("background")) {
	    		int id = attrs.getAttributeResourceValue(index, 0);
				setTextViewBackground(id);
	    	}
    	}
    	// Skipped when no drawable attribute held a reference, so the drawables set by the
    	// superclass constructor stay untouched.
    	if (left != 0 || top != 0 || right != 0 || bottom != 0) {
    		setDrawables(left, top, right, bottom);
    	}
    }
    
    @SuppressWarnings("deprecation")
	private void setDrawables(int left, int top, int right, int bottom) {
    	try {
    		Drawable leftDrawable = null;
    		if (left != 0) {
    			// LcResources.getDrawable itself falls back to the local drawable when the name is
    			// missing externally.
    			leftDrawable = LcResources.getInstance().getDrawable(left);
    		}
    		
    		Drawable topDrawable = null;
    		if (top != 0) {
    			topDrawable = LcResources.getInstance().getDrawable(top);
    		}
    		
    		Drawable rightDrawable = null;
    		if (right != 0) {
    			rightDrawable = LcResources.getInstance().getDrawable(right);
    		}
    		
    		Drawable bottomDrawable = null;
    		if (bottom != 0) {
    			bottomDrawable = LcResources.getInstance().getDrawable(bottom);
    		}
    		
	    	// A null side clears that drawable, which matches a side the layout did not give. Any
	    	// exception, such as a null shared instance, leaves the superclass's drawables.
	    	setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    	} catch (Exception ignore) {
    		return;
    	}
    }
    
    private void setTextViewColor(int resourceId) {
    	try {
    		setTextColor(LcResources.getInstance().getColorStateList(resourceId));
    	} catch (Exception ignore) {
    		return;
    	}
    }
    
    @SuppressWarnings("deprecation")
	private void setTextViewBackground(int resourceId) {
    	try {
    		// A color id is applied with setBackgroundColor and any other type as a drawable;
    		// setBackground needs API 16, so older versions use the deprecated setter.
    		if (LcResources.getResourceTypeName(getResources(), resourceId).equals("color")) {
    			setBackgroundColor(LcResources.getInstance().getColor(resourceId));
    		} else {
	    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	    			setBackground(LcResources.getInstance().getDrawable(resourceId));
	    		} else {
	    			setBackgroundDrawable(LcResources.getInstance().getDrawable(resourceId));
	    		}
    		}
    	} catch (Exception ignore) {
    		return;
    	}
    }
    
    @SuppressWarnings("deprecation")
	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
    	// Unlike the constructor path, this runs even when no external package is loaded; the
    	// lookups below then return the local drawables again.
    	super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    	try {
    		Drawable leftDrawable = null;
    		if (left != 0) {
    			// These ids are mapped to the external package like the other lookups, so a failed
    			// lookup throws and the local drawables stay.
    			leftDrawable = LcResources.getInstance().getDrawable(left);
    		}
    		
    		Drawable topDrawable = null;
    		if (top != 0) {
    			topDrawable = LcResources.getInstance().getDrawable(top);
    		}
    		
    		Drawable rightDrawable = null;
    		if (right != 0) {
    			rightDrawable = LcResources.getInstance().getDrawable(right);
    		}
    		
    		Drawable bottomDrawable = null;
    		if (bottom != 0) {
    			bottomDrawable = LcResources.getInstance().getDrawable(bottom);
    		}
    		
	    	// Drawable arguments select the superclass's Drawable overload, so this call does not
	    	// re-enter this int override.
	    	setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    	} catch (Exception ignore) {
    		return;
    	}
    }
}
