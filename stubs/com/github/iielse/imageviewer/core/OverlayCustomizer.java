// Stand-in for OverlayCustomizer of com.github.iielse:imageviewer (not served): a view laid over the viewer; none by default.
package com.github.iielse.imageviewer.core;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayCustomizer {
    default View provideView(ViewGroup parent) {
        return null;
    }
}
