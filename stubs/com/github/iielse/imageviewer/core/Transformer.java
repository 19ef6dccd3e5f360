// Stand-in for Transformer of com.github.iielse:imageviewer (not served): gives the view a page opens from / closes to.
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    ImageView getView(long key);
}
