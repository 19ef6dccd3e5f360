/*
 * A ScrollView that, when the external package is loaded, reads its layout background attribute
 * again and applies the matching color or drawable through LcResources.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LcScrollView extends ScrollView {
	
	public LcScrollView(Context context) {
		super(context);
	}

	public LcScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDefaultBackground(attrs);
	}

    public LcScrollView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setDefaultBackground(attrs);
    }
    
    private void setDefaultBackground(AttributeSet attrs) {
    	// The check runs only at construction, so a view inflated before the package loads keeps
    	// its local background.
    	if (LcResources.isExternalUnavailable()) {
    		return;
    	}
    	
    	for (int index = 0; index < attrs.getAttributeCount(); index++) {
    		// Only the bare attribute name is compared, and a literal value gives id 0, whose type
    		// lookup throws and is ignored.
    		if (attrs.getAttributeName(index).equals("background")) {
    			setLayoutBackground(attrs.getAttributeResourceValue(index, 0));
    		}
    	}
    }
    
    @SuppressWarnings("deprecation")
	private void setLayoutBackground(int resourceId) {
    	try {
    		// The local type name picks the branch: colors go through getColor, anything else
    		// through getDrawable.
    		if (LcResources.getResourceTypeName(getResources(), resourceId).equals("color")) {
    			setBackgroundColor(LcResources.getInstance().getColor(resourceId));
    		} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    setBackground(LcResources.getInstance().getDrawable(resourceId));
				} else {
                    setBackgroundDrawable(LcResources.getInstance().getDrawable(resourceId));
				}
    		}
    	} catch (Exception e) {
    		return;
    	}
    }
}
