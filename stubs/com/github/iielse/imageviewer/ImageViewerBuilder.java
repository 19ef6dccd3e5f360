// Stand-in for ImageViewerBuilder of com.github.iielse:imageviewer (not served): holds the hooks a caller installs.
package com.github.iielse.imageviewer;

import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

/**
 * Only keeps these hooks; unlike the library's builder, it has no show() and opens nothing.
 */
public class ImageViewerBuilder {
    private OverlayCustomizer overlayCustomizer;
    private VHCustomizer vhCustomizer;
    private ViewerCallback viewerCallback;

    public ImageViewerBuilder setOverlayCustomizer(OverlayCustomizer overlayCustomizer) {
        this.overlayCustomizer = overlayCustomizer;
        return this;
    }

    public ImageViewerBuilder setVHCustomizer(VHCustomizer vhCustomizer) {
        this.vhCustomizer = vhCustomizer;
        return this;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback viewerCallback) {
        this.viewerCallback = viewerCallback;
        return this;
    }
}
