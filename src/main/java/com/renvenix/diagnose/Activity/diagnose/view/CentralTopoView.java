/*
 * Draws a pannable topology chart: one full-width box for a central ECU, with columns of ECU boxes
 * beneath it, each column hanging from a coloured connector line and each box able to carry two
 * status dots. dispatchTouchEvent records the down point, notes whether the finger moved past
 * touchSlop, schedules a 500 ms long-press task and flags a short, unmoved release as a click.
 * onTouchEvent turns drags into a pan offset. Hit-testing happens inside onDraw, which compares
 * each box with the stored down point, selects the matching bean and calls the listener if a click
 * is pending. A long press shows the selected bean's help text in a centred box until the finger
 * moves or lifts.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.diagnosemodule.bean.BasicEcuNetWorkLayoutBean;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.config2.DeviceUtils2;

import java.util.ArrayList;

public class CentralTopoView extends View {
    // Configuration
    private int padding;
    private int colOffset;
    private int rowHeight;
    private int itemWidth;
    private int itemHeight;
    private int chartHeight;
    private int helpBoxHeight;
    private int circleGap;
    private int circleRadius;

    // Paints
    private Paint fillPaint;
    private Paint strokePaint;
    private Paint selectPaint;
    private Paint textPaint;
    private Paint helpBoxPaint;
    private Paint helpTextPaint;
    private Paint firstCirclePaint;
    private Paint secondCirclePaint;

    // View State
    private int viewWidth;
    private int viewHeight;
    /**
     * Pan offset added to every drawn coordinate; the saved pair holds the offset at the end of
     * the last drag so the next drag continues from it.
     */
    private float offsetX = 0;
    private float offsetY = 0;
    private float savedOffsetX = 0;
    private float savedOffsetY = 0;
    private float downX, downY;
    private long downTime = 0, upTime = 0;
    /**
     * Movement in pixels on either axis before a touch counts as a drag; crossing it cancels
     * selection, help and the pending long press.
     */
    private static final int touchSlop = 20;
    private boolean hasMoved;
    private boolean showHelp = false;
    /**
     * Set by a short, unmoved release and consumed by the next onDraw, which fires the listener
     * for the box under the down point and then clears it.
     */
    private boolean clicked = false;

    // Data
    private BasicEcuNetWorkLayoutBean centralEcu;
    private String helpText;
    private ArrayList<Integer> lineColors;
    /**
     * Each inner list is one column; column i is drawn with lineColors.get(i), so lineColors needs
     * an entry for every column.
     */
    private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> ecuGroups;
    private Context context;
    private BasicEcuNetWorkLayoutBean selectedBean;
    private Runnable longPressTask;

    // Listener
    private TopoClickListener clickListener = null;

    public CentralTopoView(Context context, BasicEcuNetWorkLayoutBean centralEcu,
                           String helpText, ArrayList<Integer> lineColors,
                           ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> ecuGroups) {
        super(context);
        this.context = context;
        this.centralEcu = centralEcu;
        this.helpText = helpText;
        this.lineColors = lineColors;
        this.ecuGroups = ecuGroups;
        initDimensions();
        initPaints();
        initLongPressTask();
    }

    /**
     * All sizes are raw pixels and are not scaled by screen density.
     */
    private void initDimensions() {
        padding = 28;
        colOffset = 50;
        rowHeight = 110;
        itemWidth = 160;
        itemHeight = 80;
        chartHeight = 400;
        helpBoxHeight = 160;
        circleGap = 10;
        circleRadius = 16;
    }

    private void initPaints() {
        // Fill paint for chart elements
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.green));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(2);

        // Stroke paint for lines
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(getResources().getColor(R.color.red));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(4);

        // Text paint
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(30);

        // Selection paint
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        selectPaint.setColor(getResources().getColor(R.color.black));
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(2);

        // Help box paint
        helpBoxPaint = new Paint();
        helpBoxPaint.setAntiAlias(true);
        helpBoxPaint.setColor(getResources().getColor(R.color.white));
        helpBoxPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        helpBoxPaint.setStrokeWidth(2);

        // Help text paint
        helpTextPaint = new Paint();
        helpTextPaint.setAntiAlias(true);
        helpTextPaint.setColor(getResources().getColor(R.color.black));
        helpTextPaint.setTextAlign(Paint.Align.CENTER);
        helpTextPaint.setTextSize(26);

        // Circle paints
        firstCirclePaint = new Paint();
        firstCirclePaint.setAntiAlias(true);
        firstCirclePaint.setColor(getResources().getColor(R.color.yellow));
        firstCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        firstCirclePaint.setStrokeWidth(2);

        secondCirclePaint = new Paint();
        secondCirclePaint.setAntiAlias(true);
        secondCirclePaint.setColor(getResources().getColor(R.color.red));
        secondCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        secondCirclePaint.setStrokeWidth(2);
    }

    /**
     * Posted 500 ms after each down and removed by a drag or a release. If it runs, it shows help
     * for whatever bean onDraw selected from the down point.
     */
    private void initLongPressTask() {
        longPressTask = new Runnable() {
            @Override
            public void run() {
                showHelp = true;
                invalidate();
            }
        };
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Ensure paints are initialized
        if (fillPaint == null || strokePaint == null || textPaint == null) {
            initPaints();
        }

        // Draw background
        canvas.drawRGB(235, 238, 240);

        // Draw central ECU
        if (centralEcu != null) {
            // The central box spans the view width minus padding on each side, from padding down
            // to padding + itemHeight, shifted by the pan offset.
            int startX = padding;
            int startY = padding;
            float centralY = startY + offsetY;
            float centralX = startX + offsetX;

            fillPaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(centralEcu.getBgColor())));
            RectF centralRectF = new RectF(centralX, centralY, viewWidth - padding + offsetX, padding + itemHeight + offsetY);
            canvas.drawRoundRect(centralRectF, 5, 5, fillPaint);

            // Draw central text
            textPaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(centralEcu.getTextColor())));
            textPaint.setTextSize(30);
            float textBaseX = viewWidth / 2 + offsetX;
            // getTextBaseline measures from the rect's top, so that top (startY + offsetY) is
            // added to place the baseline on the canvas.
            float textBaseY = getTextBaseline(textPaint, centralRectF) + startY + offsetY;
            canvas.drawText(centralEcu.getTitle(), textBaseX, textBaseY, textPaint);

            // Check central ECU click
            if (centralRectF.contains((int) downX, (int) downY) && !hasMoved) {
                setSelectedBean(centralEcu);
                if (clickListener != null && clicked) {
                    clickListener.onPress(downX, downY);
                }
            }

            // Draw central ECU circles
            ArrayList<Integer> arCenterSubColor = centralEcu.getArSubColor();
            int centralBgColor = centralEcu.getBgColor();
            // The first dot is inset 8 + circleGap from the box's top-left corner; the second is
            // centred on the top-right corner.
            float firstCircleX = startX + offsetX + 8 + circleGap;
            float firstCircleY = startY + offsetY + 8 + circleGap;
            float secondCircleX = viewWidth - startX + offsetX;
            float secondCircleY = offsetY + startY;
            drawCircles(canvas, arCenterSubColor, centralBgColor, firstCircleX, firstCircleY, secondCircleX, secondCircleY);
        }

        // Draw ECU groups
        drawEcuGroups(canvas, viewWidth);

        // Draw help text
        drawHelpText(canvas, viewWidth, viewHeight);
        // Clearing here limits a click to a single listener call, made during the first frame
        // drawn after the release.
        clicked = false;
    }

    private void drawEcuGroups(Canvas canvas, int viewWidth) {
        if (ecuGroups == null || ecuGroups.size() <= 0) {
            return;
        }

        // Columns start 10 px right of the padding, and the first connector begins at the bottom
        // edge of the central box.
        int startPaintX = (int) (padding + 10 + offsetX);
        int startPaintY = (int) (padding + itemHeight + offsetY);
        int groupCount = ecuGroups.size();
        // Integer division drops the remainder; e.g. width 1000, padding 28, 4 columns gives (1000
        // - 56) / 4 = 236 px per column.
        int groupWidth = (viewWidth - padding * 2) / groupCount;
        int paintX = startPaintX;

        for (int i = 0; i < groupCount; i++) {
            int paintY = startPaintY;
            ArrayList<BasicEcuNetWorkLayoutBean> groupEcus = ecuGroups.get(i);

            // Draw connection lines
            Path path = new Path();
            // Reset and rebuilt for each column because the connector colour differs per column.
            strokePaint.reset();
            strokePaint.setAntiAlias(true);
            String lineColorHex = DeviceUtils2.colorToHex(lineColors.get(i));
            strokePaint.setColor(Color.parseColor(lineColorHex));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(4);

            int totalChildren = groupEcus.size();
            for (int j = 0; j < totalChildren; j++) {
                BasicEcuNetWorkLayoutBean bean = groupEcus.get(j);
                // Each child adds an L-shaped segment: down rowHeight, then right colOffset to the
                // box's left edge. The growing path is redrawn in full for every child.
                path.moveTo(paintX, paintY);
                path.lineTo(paintX, paintY + rowHeight);
                path.lineTo(paintX + colOffset, paintY + rowHeight);
                strokePaint.setStrokeJoin(Paint.Join.MITER);
                canvas.drawPath(path, strokePaint);

                // The box is centred vertically on the connector's elbow; e.g. with no offset,
                // paintY 108, rowHeight 110 and itemHeight 80 give a box from 178 to 258.
                RectF rectF = new RectF(
                        paintX + colOffset,
                        paintY + rowHeight - itemHeight / 2,
                        paintX + colOffset + itemWidth,
                        paintY + rowHeight + itemHeight / 2
                );

                //填充
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                String colorHex = DeviceUtils2.colorToHex(bean.getBgColor());
                fillPaint.setColor(Color.parseColor(colorHex));
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setStrokeWidth(2);
                canvas.drawRoundRect(rectF, 5, 5, fillPaint);
                // Check ECU click
                if (rectF.contains((int) downX, (int) downY) && !hasMoved) {
                    MLog.e("sarah", "click " + bean.getTitle());
                    RectF rect = new RectF(
                            paintX + colOffset,
                            paintY + rowHeight - itemHeight / 2,
                            paintX + colOffset + itemWidth,
                            paintY + rowHeight + itemHeight / 2
                    );

                    canvas.drawRoundRect(rect, 5, 5, selectPaint);
                    setSelectedBean(bean);

                    if (clickListener != null && clicked) {

                        clickListener.onPress(downX, downY);
                    }
                }

                // Draw circles
                ArrayList<Integer> arSubColor = bean.getArSubColor();
                int childBgColor = bean.getBgColor();
                // Dots use the same placement as the central box: inset from the top-left corner,
                // and centred on the top-right corner.
                int childFirstCircleX = paintX + colOffset + 8 + circleGap;
                int childFirstCircleY = paintY + rowHeight - itemHeight / 2 + 8 + circleGap;
                int childSecondCircleX = paintX + colOffset + itemWidth;
                int childSecondCircleY = paintY + rowHeight - itemHeight / 2;
                drawCircles(canvas, arSubColor, childBgColor, childFirstCircleX, childFirstCircleY, childSecondCircleX, childSecondCircleY);

                // Draw text
                textPaint.reset();
                textPaint.setAntiAlias(true);
                String textColorHex = DeviceUtils2.colorToHex(bean.getTextColor());
                textPaint.setColor(Color.parseColor(textColorHex));
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setTextSize(26);
                float textX = paintX + colOffset + itemWidth / 2;
                float textY = getTextBaseline(textPaint, rectF) + paintY + rowHeight - itemHeight / 2;
                canvas.drawText(bean.getTitle(), textX, textY, textPaint);

                // The next child sits one rowHeight lower, so its connector starts at the vertical
                // centre of this box.
                paintY += rowHeight;
            }
            // Each column is shifted right by one column width from where the previous column
            // started.
            paintX += groupWidth;
        }
    }

    /**
     * The first sub-colour draws a dot of radius circleGap and the second a dot of radius
     * circleRadius. Each is skipped when it is null or unboxes to the same value as the box
     * background. An empty or null list draws nothing.
     */
    private void drawCircles(Canvas canvas, ArrayList<Integer> arSubColor, int centralBgColor, float firstCircleX, float firstCircleY, float secondCircleX, float secondCircleY) {
        if (arSubColor == null || arSubColor.size() <= 0) {
            return;
        }
        if (arSubColor.get(0) != null && arSubColor.get(0) != centralBgColor) {
            firstCirclePaint.reset();
            firstCirclePaint.setAntiAlias(true);
            firstCirclePaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(arSubColor.get(0))));//设置颜色
            firstCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            firstCirclePaint.setStrokeWidth(2);
            canvas.drawCircle(firstCircleX, firstCircleY, circleGap, firstCirclePaint);
        }

        if (arSubColor.size() > 1 && arSubColor.get(1) != null && arSubColor.get(1) != centralBgColor) {
            secondCirclePaint.reset();
            secondCirclePaint.setAntiAlias(true);
            secondCirclePaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(arSubColor.get(1))));//设置颜色
            secondCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            secondCirclePaint.setStrokeWidth(2);
            canvas.drawCircle(secondCircleX, secondCircleY, circleRadius, secondCirclePaint);
        }

    }

    private void drawHelpText(Canvas canvas, int width, int height) {
        // Runs after the boxes in onDraw, so the bean selected from the down point in this same
        // frame is available. The box is the text width plus 20 px on each side and helpBoxHeight
        // tall, centred in the view without the pan offset.
        if (showHelp && getSelectedBean() != null) {
            String text = getSelectedBean().getHelp();
            int textWidth = measureTextWidth(textPaint, text);
            RectF helpBoxRect = new RectF(width / 2 - textWidth / 2 - 20,
                    height / 2 - helpBoxHeight / 2,
                    width / 2 + textWidth / 2 + 20,
                    height / 2 + helpBoxHeight / 2);
            canvas.drawRoundRect(helpBoxRect, 5, 5, helpBoxPaint);
            float textY = getTextBaseline(helpTextPaint, helpBoxRect) + height / 2 - helpBoxHeight / 2;
            canvas.drawText(text, width / 2, textY, helpTextPaint);
        }
    }

    /**
     * Returns a baseline relative to the rect's top that centres the text vertically. E.g. height
     * 80, top -28, bottom 7 gives ce = 45 and a baseline of 22.5 + 28 = 50.5, which leaves 22.5 px
     * above and below the glyphs.
     */
    private float getTextBaseline(Paint textPaint, RectF rectF) {
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        float ce = (rectF.height() - fontMetrics.bottom) + fontMetrics.top;
        return ce / 2 - fontMetrics.top;
    }

    /**
     * Rounds each character's width up before summing, so the total can be slightly larger than a
     * single measureText call; null or empty text gives 0.
     */
    public static int measureTextWidth(Paint mPaint, String text) {
        if (text == null || text.equals("")) return 0;
        float mWidth = 0f;
        int count = text.length();
        float[] widths = new float[count];
        mPaint.getTextWidths(text, widths);
        for (int i = 0; i < count; i++) {
            mWidth += Math.ceil(widths[i]);
        }
        return (int) mWidth;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float ex = ev.getX();
        float ey = ev.getY();

        switch (ev.getAction()) {
            // Down returns true without calling super, so onTouchEvent never receives ACTION_DOWN
            // and relies on the down point recorded here.
            case MotionEvent.ACTION_DOWN:
                downX = ex;
                downY = ey;
                hasMoved = false;
                clicked = false;
                downTime = System.currentTimeMillis();
                postDelayed(longPressTask, 500);
                // Redrawing now lets onDraw hit-test the new down point and select a bean before
                // the long press can fire.
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!hasMoved && (Math.abs(downX - ex) > touchSlop || Math.abs(downY - ey) > touchSlop)) {
                    hasMoved = true;
                    showHelp = false;
                    clicked = false;
                    setSelectedBean(null);
                    removeCallbacks(longPressTask);
                }
                break;

            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // A release within 500 ms that never crossed touchSlop counts as a click.
                if (!hasMoved && (upTime - downTime) < 500) {
                    clicked = true;
                }
                downTime = 0;
                upTime = 0;
                hasMoved = false;
                boolean helpShown = showHelp;
                showHelp = false;
                setSelectedBean(null);
                removeCallbacks(longPressTask);
                // A redraw is needed only to deliver a click or to hide help that is showing.
                if (clicked || helpShown) {
                    invalidate();
                }
                break;
        }
        // Move and up events continue to super, which routes them to onTouchEvent for panning.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();

        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float distX = ex - downX;
                float distY = ey - downY;
                // The offset tracks the drag distance plus the saved offset on every move, but a
                // redraw happens only once the drag exceeds touchSlop.
                offsetX = distX + savedOffsetX;
                offsetY = distY + savedOffsetY;
                if (Math.abs(downX - ex) > touchSlop || Math.abs(downY - ey) > touchSlop) {
                    invalidate();
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Keeps the offset reached, so the next drag starts from here instead of snapping
                // back.
                savedOffsetX = offsetX;
                savedOffsetY = offsetY;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setonDownActionListener(TopoClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the down point in view coordinates, not the release point.
     */
    public interface TopoClickListener {
        void onPress(float x, float y);
    }

    public void setSelectedBean(BasicEcuNetWorkLayoutBean selectedBean) {
        this.selectedBean = selectedBean;
    }

    public BasicEcuNetWorkLayoutBean getSelectedBean() {
        return selectedBean;
    }
}
