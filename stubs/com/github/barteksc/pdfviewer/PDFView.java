// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not served by the registry: a scrolling column of the document's pages,
// drawn with android.graphics.pdf.PdfRenderer at the view's width.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends ScrollView {
    private final LinearLayout pages;
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Frees the page bitmaps. */
    public void recycle() {
        pages.removeAllViews();
        for (Bitmap b : bitmaps) b.recycle();
        bitmaps.clear();
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        /**
         * Every page is rendered on the calling thread before this returns, and loadComplete is
         * called at once; the library decodes pages in the background and reports completion
         * later.
         */
        public void load() {
            recycle();
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        bitmaps.add(bitmap);
                        ImageView view = new ImageView(getContext());
                        view.setAdjustViewBounds(true);
                        view.setImageBitmap(bitmap);
                        pages.addView(view);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // A failed open is only logged, and loadComplete still follows with the pages
                // rendered so far; the library passes such errors to an onError listener instead.
                Log.e("PDFView", "cannot open " + file, e);
            }
            final int count = bitmaps.size();
            currentPage = -1;
            setOnScrollChangeListener((v, x, y, oldX, oldY) -> pageInView(count));
            if (onLoad != null) onLoad.loadComplete(count);
            pageInView(count);
        }

        private void pageInView(int count) {
            int page = 0;
            for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).getTop() <= getScrollY()) page = i;
            if (count > 0 && page != currentPage) {
                currentPage = page;
                if (onPageChange != null) onPageChange.onPageChanged(page, count);
            }
        }
    }
}
