// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served by the registry: hears that the document is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
