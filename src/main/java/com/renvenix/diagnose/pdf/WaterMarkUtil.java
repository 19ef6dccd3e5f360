/*
 * Stores a watermark string in app preferences and draws it two ways: as faint rotated text tiled
 * beneath each PDF page through an iText page event, and as a rotated, repeating bitmap drawable
 * for screens. Both paths read the text through getWaterMarkText when they run, so a value saved
 * by setWaterMarkText or by the Dialog buttons applies to the next page started or drawable built.
 * The Dialog and initPrint signal the caller to continue through Callback.next.
 */
package com.renvenix.diagnose.pdf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import app.config2.NetworkUtils2;
import app.diag.datastream.AppInitializer;
import app.dialog.InputDialog2;
import com.renvenix.framework.cache.PreferenceHelper;

import com.renvenix.x431.diag.R;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class WaterMarkUtil {

    private static float ROTATION = 30;
    private static int TEXT_SIZE = 14;
    private static final String WATER_MARK_TEXT = "WATER_MARK_TEXT";
    /**
     * Derived once from ROTATION's initial value; for 30 degrees this is about 0.5236 rad, giving
     * cos ≈ 0.866 and sin = 0.5.
     */
    private static double RADIAN = ROTATION * Math.PI / (double) 180;
    /**
     * Used as the PDF fill opacity and, inverted, as the grey level of the bitmap text.
     */
    private static float OPACITY = 0.25f;

    private static final boolean OPEN_LOG = false;

    public static void log(final String msg) {
    }

    public static void setWaterMarkText(final String textColors) {
        final PreferenceHelper config = PreferenceHelper.getInstance(AppInitializer.getAppContext());
        config.putString(WATER_MARK_TEXT, textColors);
    }

    /**
     * Any exception while reading or parsing the config value yields false, and parseBoolean is
     * true only for "true" in any letter case.
     */
    public static boolean enable() {
        boolean enable = false;
        try {
            enable = Boolean.parseBoolean(NetworkUtils2.getConfigValue(AppInitializer.getAppContext(), "Evtavo"));
        } catch (final Exception e) {
        }
        log("enable=" + enable);
        return enable;
    }

    /**
     * If either argument is null, next is never called, so the caller gets no signal to continue.
     */
    public static void initPrint(final Activity activity, final Callback callback) {
        if (activity != null && callback != null) {
            callback.next();
        }
    }

    /**
     * Gap between repeats is the text size projected on one axis; for size 14 that is 14 × 0.866 ≈
     * 12.12 across and 14 × 0.5 = 7 down.
     */
    private static float getSpace(final float textSize, final boolean iswidth) {
        if (iswidth) {
            return (float) (textSize * (Math.cos(RADIAN)));
        } else {
            return (float) (textSize * (Math.sin(RADIAN)));
        }
    }

    public static class PageEvent extends PdfPageEventHelper {

        @SuppressLint("ResourceType")
        @Override
        public void onStartPage(PdfWriter writer, Document document) {
            super.onStartPage(writer, document);
            log("onStartPage");
            final String mText = getWaterMarkText();
            // Null or empty text leaves the page without a watermark.
            if (TextUtils.isEmpty(mText)) {
                return;
            }
            try {
                // The under layer is painted beneath the page's own content, so the watermark
                // never hides it.
                final PdfContentByte directContentUnder = writer.getDirectContentUnder();
                directContentUnder.beginText();
                PdfGState gs = new PdfGState();
                //设置填充字体不透明度
                gs.setFillOpacity(OPACITY);
                // The graphics state is set before any text is shown, so every copy in the grid
                // below uses the 25% fill opacity.
                directContentUnder.setGState(gs);
                final Context context = AppInitializer.getAppContext();
                // The font path comes from a raw resource string, and Identity-H with embedding
                // off is used so iText can encode non-Latin glyphs.
                final String font = context.getResources().getString(R.raw.droidsansfallback);
                BaseFont baseFont = BaseFont.createFont(font, "Identity-H", false);
                directContentUnder.setFontAndSize(baseFont, TEXT_SIZE);
                // Example for "DEMO" (4 bytes): width 28 × 0.866 + 7 ≈ 31.25 and height 14 + 12.12
                // ≈ 26.12, so columns step by 43 and rows by 33 after truncation.
                final float text_width = getTextRotated(mText, true);
                final float text_height = getTextRotated(mText, false);
                final float space_width = getSpace(TEXT_SIZE, true);
                final float space_height = getSpace(TEXT_SIZE, false);
                // positions are truncated to whole units after each step
                for (int i = 0; i < PageSize.A4.getHeight(); i = (int) (i + (text_height + space_height))) {
                    int j = 0;
                    for (; j < PageSize.A4.getWidth(); j = (int) (j + (text_width + space_width))) {
                        directContentUnder.showTextAligned(Element.ALIGN_LEFT, mText, j, i, ROTATION);
                    }
                }
                directContentUnder.endText();
            } catch (final Exception e) {
                e.printStackTrace();
                log(e.getMessage());
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static BitmapDrawable getWaterMark() {
        final String waterText = getWaterMarkText();
        float density = AppInitializer.getAppContext().getResources().getDisplayMetrics().density;
        // Scaled by density twice and doubled; at density 2 the size is 14 × 2 × 2 × 2 = 112 px.
        float mTextSize = TEXT_SIZE * density * density * 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With opacity 0.25 the grey level is 255 × 0.75 = 191.25, truncated to 191.
        final int color2 = (int) (255 * (1 - OPACITY));
        paint.setColor(Color.rgb(color2, color2, color2));
        paint.setTextSize(mTextSize);
        Rect bounds = new Rect();
        paint.getTextBounds(waterText, 0, waterText.length(), bounds);
        // The bitmap is the text bounds plus one gap on each axis, leaving margin for the text.
        float w = getSpace(mTextSize, true) + bounds.width();
        float h = getSpace(mTextSize, false) + bounds.height();
        Bitmap bm = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        // Shifts the origin by half the margin from the left and bottom so the baseline sits near
        // the bottom edge.
        canvas.translate(getSpace(mTextSize, true) / 2, bm.getHeight() - getSpace(mTextSize, false) / 2);
        canvas.drawText(waterText, 0, 0, paint);
        canvas.save();
        canvas.restore();
        //旋转
        Matrix matrix = new Matrix();
        // Canvas y grows downward, so the negative angle tilts text up to the right like the PDF
        // version; createBitmap with a matrix sizes the result to the rotated bounds.
        matrix.setRotate(-ROTATION, bm.getWidth() / 2f, bm.getHeight() / 2f);
        Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        //当原始图片较小时，TileMode.REPEAT方式可以平铺整个画布。
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        return drawable;
    }


    /**
     * Estimates text width as half the default-charset byte count times TEXT_SIZE, then returns
     * the axis-aligned extent of that box rotated by ROTATION.
     */
    private static float getTextRotated(String text, final boolean iswidth) {
        final double length = (double) text.getBytes().length;
        final Double w1 = (length / 2) * TEXT_SIZE;
        double res;
        if (iswidth) {
            res = w1 * Math.cos(RADIAN) + TEXT_SIZE * (Math.sin(RADIAN));
        } else {
            res = w1 * Math.sin(RADIAN) + TEXT_SIZE * (Math.cos(RADIAN));
        }
        return (float) res;
    }

    public static class Dialog extends InputDialog2 {
        public Callback callback;
        public Window window;
        public int lastSoftInputMode;

        public Dialog(final Activity activity, final Callback callback) {
            // The input field starts with the currently stored watermark text.
            super(activity, activity.getString(R.string.please_input_water_mark), getWaterMarkText());
            this.callback = callback;
            NetworkUtils2.prepareActivity(activity);
        }

        @Override
        public void yesOnClick(String value) {
            WaterMarkUtil.setWaterMarkText(value);
            callback.next();
        }

        @Override
        public void noOnClick(final String value) {
            // Cancelling stores the default string rather than clearing it, so a watermark is
            // still drawn.
            WaterMarkUtil.setWaterMarkText(getContext().getString(R.string.deafult_water_mark));
            callback.next();
        }

        @Override
        public void onStart() {
            super.onStart();
            window = getWindow();
            // The current mode is saved here so onStop can restore it; onStop reads window, which
            // this method sets.
            lastSoftInputMode = window.getAttributes().softInputMode;
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        @Override
        public void onStop() {
            super.onStop();
            window.setSoftInputMode(lastSoftInputMode);
        }
    }

    public interface Callback {
        void next();
    }

    public static String getWaterMarkText() {
        final PreferenceHelper config = PreferenceHelper.getInstance(AppInitializer.getAppContext());
        // Returns the default string resource when nothing has been stored yet.
        return config.getString(WATER_MARK_TEXT, AppInitializer.getAppContext().getString(R.string.deafult_water_mark));
    }

}
