// Stand-in for Photo of com.github.iielse:imageviewer (not served): one item of the viewer; the tree only passes it on.
package com.github.iielse.imageviewer.core;

public interface Photo {
}
