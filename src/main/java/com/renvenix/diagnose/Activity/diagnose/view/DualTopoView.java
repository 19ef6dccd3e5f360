/*
 * Draws a pannable diagram of ECU boxes arranged around two colored bus lines, and reports taps
 * and long presses on those boxes. onDraw fills the background, lays out a center row of shared
 * ECUs, then a bus below that row with boxes hanging down, then a bus above it with boxes rising
 * up, and finally the help popup on top. Hit testing happens while drawing: drawEcuBox compares
 * each box with the last touch-down point, so selection and the onTap callback need a redraw after
 * each touch event. dispatchTouchEvent turns raw events into the moved, tapped and showHelp flags
 * plus a delayed long-press task, while onTouchEvent turns drags into the offsetX/offsetY shift
 * applied to every coordinate.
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

import app.config2.DeviceUtils2;

import java.util.ArrayList;

/**
 * ECU网络拓扑自定义View
 */
public class DualTopoView extends View {
	private Context context;
	private int viewWidth;     // View宽
	private int viewHeight;     // View高

	private ArrayList<String> layoutLineTitles;   // 布局线标题
	private ArrayList<Integer> layoutLineColors;   // 布局线颜色
	private ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> layoutLineECUs;  // ECU布局线
	private ArrayList<BasicEcuNetWorkLayoutBean> publicECUs;  // 公共ECU

	private String title;  // 标题
	private String help;  // 帮助

	private Paint fillPaint;   // ECU画笔
	private Paint linePaint;   // 布局线画笔
	private Paint textPaint;   // ECU文字画笔
	private Paint selectionPaint;   // ECU选中画笔
	private Paint helpBackgroundPaint;   // ECU说明弹窗的背景画笔
	private Paint helpTextPaint;   // ECU说明弹窗的文字画笔
	private Paint updatePointPaint;      // 升级点画笔
	private Paint codePointPaint;       // 故障码点画笔

	private int marginX;   // 两边边距
	private int verticalSpacing;    // 布局线之间的距离

	private int lineLength;   // 连接线长度
	private int boxWidth;     // ECU框宽度
	private int boxHeight;    // ECU框高度
	private int maxHelpWidth;  // ECU说明弹窗文字最大长度
	private int helpHeight;  // ECU说明高度

	private int updateCircleRadius;      // 升级点半径
	private int codeCircleRadius;       // 故障码点半径

	private float downX;   // ACTION_DOWN时的x轴坐标
	private float downY; // ACTION_DOWN时的y轴坐标
	private long downTime = 0L;              // ACTION_DOWN时的时间戳
	private long upTime = 0L;              // ACTION_UP时的时间戳

	/**
	 * Set by drawEcuBox for the box under the touch-down point and cleared on a drag or on
	 * ACTION_UP, so it is only non-null between a press and its release.
	 */
	private BasicEcuNetWorkLayoutBean selectedBean;   // 选中的ECU

	/**
	 * Added to every x coordinate at draw time, so a drag pans the whole diagram; only
	 * onTouchEvent changes it.
	 */
	private float offsetX = 0;  // x坐标偏移值
	private float offsetY = 0;  // y坐标偏移值
	/**
	 * Offset committed when the previous drag ended; a new drag adds its own delta to this value.
	 */
	private float lastOffsetX = offsetX;  // 最后一次偏移的x坐标偏移值
	private float lastOffsetY = offsetY;  // 最后一次偏移的y坐标偏移值

	private boolean showHelp = false;  // 用于判断长按是否显示ECU说明弹窗

	/**
	 * Set on ACTION_UP of a short, still touch and cleared at the end of onDraw, so drawEcuBox can
	 * fire onTap only during the redraw that follows the release.
	 */
	private boolean tapped = false;  // 用于判断是否点击
	private boolean moved = false;  // 用于判断是否移动
	private static final int TOUCH_SLOP = 20;    //触控时允许移动的误差，不判断为滑动距离
	private Runnable longPressRunnable;  // 判断长按用Runnable

	private TouchListener touchListener = null;  // 回调

	/**
	 * Index 0 of the colors, titles and ECU lists belongs to the lower bus, index 1 to the upper
	 * bus; the lists are kept as given, so later changes to them appear on the next redraw.
	 */
	public DualTopoView (
			Context context,
			String title,
			String help,
			ArrayList<String> arLayoutLineTitle,
			ArrayList<Integer> arLayoutLineColor,
			ArrayList<ArrayList<BasicEcuNetWorkLayoutBean>> arLayoutLineECUs,
			ArrayList<BasicEcuNetWorkLayoutBean> arPublicECUs
	) {
		super(context);
		this.context = context;
		this.title = title;
		this.help = help;
		this.layoutLineTitles = arLayoutLineTitle;
		this.layoutLineColors = arLayoutLineColor;
		this.layoutLineECUs = arLayoutLineECUs;
		this.publicECUs = arPublicECUs;
		initDimensions();
		initPaints();
		initLongPressRunnable();
	}

	// 初始化变量
	private void initDimensions() {
		marginX = 28;
		verticalSpacing = 50;
		lineLength = 50;
		boxWidth = 160;
		boxHeight = 80;
		maxHelpWidth = 400;
		helpHeight = boxHeight * 2;

		updateCircleRadius = 10;       // 升级点半径
		codeCircleRadius = 16;       // 故障码点半径
	}

	// 初始化画笔
	private void initPaints() {
		// fillPaint, linePaint, textPaint and the two point paints are reset and rebuilt before
		// each use, so the settings here matter mainly for selectionPaint and the two help paints,
		// which are never reset.
		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setColor(getResources().getColor(R.color.green));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(2);

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(getResources().getColor(R.color.red));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(4);

		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(getResources().getColor(R.color.black));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(26);

		selectionPaint = new Paint();
		selectionPaint.setAntiAlias(true);
		selectionPaint.setColor(getResources().getColor(R.color.black));
		selectionPaint.setStyle(Paint.Style.STROKE);
		selectionPaint.setStrokeWidth(2);

		helpBackgroundPaint = new Paint();
		helpBackgroundPaint.setAntiAlias(true);
		helpBackgroundPaint.setColor(getResources().getColor(R.color.white)); // 背景颜色
		helpBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		helpBackgroundPaint.setStrokeWidth(2);

		helpTextPaint = new Paint();
		helpTextPaint.setAntiAlias(true);
		helpTextPaint.setColor(getResources().getColor(R.color.black)); // 文字颜色
		helpTextPaint.setTextAlign(Paint.Align.CENTER);
		helpTextPaint.setTextSize(26);

		updatePointPaint = new Paint(); // 升级点画笔
		updatePointPaint.setAntiAlias(true);
		updatePointPaint.setColor(getResources().getColor(R.color.yellow));
		updatePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		updatePointPaint.setStrokeWidth(2);

		codePointPaint = new Paint(); // 故障码画笔
		codePointPaint.setAntiAlias(true);
		codePointPaint.setColor(getResources().getColor(R.color.red));
		codePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		codePointPaint.setStrokeWidth(2);
	}

	// 长按Runnable
	private void initLongPressRunnable() {
		// Posted with a 500 ms delay on ACTION_DOWN and cancelled on a drag or release; when it
		// runs, the redraw shows the help of whichever box the press selected.
		longPressRunnable = new Runnable() {
			@Override
			public void run() {
				showHelp = true;
				invalidate();
			}
		};
	}

	/***
	 * 绘制公共ECU
	 * @param canvas 画布
	 * @param viewWidth View总宽度
	 * @param viewHeight View总高度
	 */
	private void drawPublicEcus (
			Canvas canvas,
			int viewWidth,
			int viewHeight
	) {
		// Box tops sit so the row is vertically centered; with no shared ECUs the row and its
		// stubs are skipped, but both buses are still drawn.
		if (null != publicECUs && publicECUs.size() > 0) {
			int xLeft = (int) (marginX + offsetX);    // ECU左定点x坐标
			int yTop = (int) (viewHeight / 2 - boxHeight / 2 + offsetY); // ECU顶部y坐标

			// Splits the usable width into six gaps so seven boxes span edge to edge, e.g. width
			// 1080 gives (1080 - 56 - 160) / 6 = 144.
			int spacing = (viewWidth - marginX * 2 - boxWidth) / (7 - 1);  // 两个ECU间隔距离

			for (int i = 0; i < publicECUs.size(); i++) {
				BasicEcuNetWorkLayoutBean mBean = publicECUs.get(i);

				if (i < 7) {
					// The last item, or the seventh, is pinned to the right edge and ends the
					// loop, so items past seven are never drawn; with three items and width 1080
					// the boxes start at x 28, 172 and 892. The pinned box gets no bus stubs.
					if ( i ==  publicECUs.size() - 1 || i == 6) {
						drawEcuBox(
								canvas,
								viewWidth - boxWidth - marginX + offsetX,
								yTop,
								viewWidth - marginX + offsetX,
								yTop + boxHeight,
								mBean
						);
						break;
					}
					drawPublicEcuWithLines(
							canvas,
							xLeft,
							yTop,
							mBean
					);
					xLeft += spacing;
				}
			}
		}
	}

	/***
	 * 绘制公共ECU的双色线
	 * @param canvas  画布
	 * @param xLeft  左定点x坐标
	 * @param yTop  顶部y坐标
	 * @param mBean  ECU详细信息
	 */
	private void drawPublicEcuWithLines (Canvas canvas, int xLeft, int yTop, BasicEcuNetWorkLayoutBean mBean) {
		// Needs at least two colors; the lower stub in color 0 ends at yTop + boxHeight +
		// lineLength, exactly where the lower bus runs, and the upper stub in color 1 reaches the
		// upper bus.
		if (null != layoutLineColors && layoutLineColors.size() > 1) {
			// Reset clears whatever the previous drawing step left on the shared paint before it
			// is reconfigured.
			linePaint.reset();
			linePaint.setAntiAlias(true);
			linePaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(layoutLineColors.get(0))));
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(4);
			linePaint.setStrokeJoin(Paint.Join.MITER);
			canvas.drawLine(xLeft + boxWidth / 2, yTop + boxHeight, xLeft + boxWidth / 2, yTop + boxHeight + lineLength, linePaint);

			linePaint.reset();
			linePaint.setAntiAlias(true);
			linePaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(layoutLineColors.get(1))));
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(4);
			linePaint.setStrokeJoin(Paint.Join.MITER);
			canvas.drawLine(xLeft + boxWidth / 2, yTop, xLeft + boxWidth / 2, yTop - lineLength, linePaint);
		}
		drawEcuBox(
				canvas,
				xLeft,
				yTop,
				xLeft + boxWidth,
				yTop + boxHeight,
				mBean
		);
	}

	/***
	 * 绘制第一条布局线
	 * @param canvas  画布
	 * @param viewWidth View总宽度
	 * @param viewHeight View总高度
	 */
	private void drawFirstLayoutLine (Canvas canvas, int viewWidth, int viewHeight) {
		// xLeft is a box center here, not a left edge; with width 1080 the centers run 108, 252 …
		// 972.
		int xLeft = (int) (marginX + boxWidth / 2 + offsetX);    // ECU左定点x坐标
		// yTop is the bottom edge of the center row, so this bus and its boxes lie below it.
		int yTop = (int) (viewHeight / 2 + boxHeight / 2 + offsetY); // ECU顶部y坐标

		int spacing = (viewWidth - marginX * 2 - boxWidth) / (7 - 1);  // 两个ECU间隔距离

		// The second row starts half a spacing to the right so its boxes sit between those of the
		// first row, e.g. 108 + 72 = 180.
		int xSecondTop = (int) (marginX + boxWidth / 2 + spacing / 2 + offsetX);   // 第二排的ECU顶部起点x坐标

		if (null != layoutLineColors && layoutLineColors.size() > 0) {
			// 绘制线
			Path path = new Path();
			linePaint.reset();
			linePaint.setAntiAlias(true);
			linePaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(layoutLineColors.get(0))));
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(4);
			linePaint.setStrokeJoin(Paint.Join.MITER);

			// U-shaped path: down lineLength from the first center, across to the last box center,
			// and back up to the row.
			path.moveTo(xLeft, yTop);
			path.lineTo(xLeft, yTop + lineLength);
			path.lineTo(viewWidth - boxWidth / 2 - marginX + offsetX, yTop + lineLength);
			path.lineTo(viewWidth - boxWidth / 2 - marginX + offsetX, yTop);
			canvas.drawPath(path, linePaint);
		}

		if (null != layoutLineTitles && layoutLineTitles.size() > 0) {
			textPaint.reset();
			textPaint.setAntiAlias(true);
			textPaint.setColor(getResources().getColor(R.color.black));
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTextSize(32); //字体大小

			// Baseline chosen so the title's middle sits half a text size below yTop, between the
			// row and the bus.
			canvas.drawText(layoutLineTitles.get(0), (int) (viewWidth / 2 + offsetX), (float) getTextBaselineY(textPaint, yTop), textPaint);// 下方文字
		}

		if (null != layoutLineECUs && layoutLineECUs.size() > 0) {
			ArrayList<BasicEcuNetWorkLayoutBean> mEcus = layoutLineECUs.get(0);
			int addLineHeight = 0;

			// The connector calls reuse linePaint exactly as the bus step left it, so they share
			// the bus color.
			for (int i = 0; i < mEcus.size(); i++) {
				BasicEcuNetWorkLayoutBean mBean = mEcus.get(i);

				if (i <= 6) {
					drawTopConnector(canvas, xLeft, yTop, addLineHeight, mBean);
					xLeft += spacing;
				} else {
					// Pushes the second row 130 px further down: first-row boxes span yTop + 100
					// to yTop + 180, second-row boxes start at yTop + 230.
					addLineHeight = boxHeight + 50;
					drawTopConnector(canvas, xSecondTop, yTop, addLineHeight, mBean);
					xSecondTop += spacing;
				}
			}
		}
	}

	/***
	 * 绘制第二条布局线
	 * @param canvas  画布
	 * @param viewWidth View总宽度
	 * @param viewHeight View总高度
	 */
	private void drawSecondLayoutLine (Canvas canvas, int viewWidth, int viewHeight) {
		int xLeft = (int) (marginX + boxWidth / 2 + offsetX);    // ECU左定点x坐标
		// yTop is the top edge of the center row, so everything here mirrors the lower bus upward.
		int yTop = (int) (viewHeight / 2 - boxHeight / 2 + offsetY); // ECU顶部y坐标

		int spacing = (viewWidth - marginX * 2 - boxWidth) / (7 - 1);    // 两个ECU间隔距离

		int xSecondTop = (int) (marginX + boxWidth / 2 + spacing / 2 + offsetX);   // 第二排的ECU顶部起点x坐标

		if (null != layoutLineColors && layoutLineColors.size() > 1) {
			// 绘制线
			Path path = new Path();
			linePaint.reset();
			linePaint.setAntiAlias(true); // 抗锯齿
			linePaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(layoutLineColors.get(1))));
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(4);

			linePaint.setStrokeJoin(Paint.Join.MITER);

			path.moveTo(xLeft, yTop);
			path.lineTo(xLeft, yTop - lineLength);
			path.lineTo(viewWidth - boxWidth / 2 - marginX + offsetX, yTop - lineLength);
			path.lineTo(viewWidth - boxWidth / 2 - marginX + offsetX, yTop);
			canvas.drawPath(path, linePaint);
		}

		if (null != layoutLineTitles && layoutLineTitles.size() > 1) {
			textPaint.reset();
			textPaint.setAntiAlias(true);
			textPaint.setColor(getResources().getColor(R.color.black));
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTextSize(32); //字体大小
			// Lifted by boxHeight / 2, which puts the title's middle about 24 px above the row,
			// between the row and this bus.
			canvas.drawText(layoutLineTitles.get(1), (int) (viewWidth / 2 + offsetX), (float) getTextBaselineY(textPaint, yTop) - boxHeight / 2, textPaint);// 上方文字
		}

		if (null != layoutLineECUs && layoutLineECUs.size() > 1) {
			ArrayList<BasicEcuNetWorkLayoutBean> mEcus = layoutLineECUs.get(1);

			int addLineHeight = 0;

			for (int i = 0; i < mEcus.size(); i++) {
				BasicEcuNetWorkLayoutBean mBean = mEcus.get(i);

				if (i <= 6) {
					drawBottomConnector(canvas, xLeft, yTop, addLineHeight, mBean);
					xLeft += spacing;
				} else {
					addLineHeight = boxHeight + 50;
					drawBottomConnector(canvas, xSecondTop, yTop, addLineHeight, mBean);
					xSecondTop += spacing;
				}
			}
		}
	}

	/***
	 * 绘制上方ECU连接线
	 */
	private void drawTopConnector(
			Canvas canvas,
			int xLeft,
			int yTop,
			int addLineHeight,
			BasicEcuNetWorkLayoutBean mBean
	) {
		// The line runs from the bus down to the box top, and the box hangs below it;
		// addLineHeight is 0 for the first row.
		Path path = new Path();
		path.moveTo(xLeft, yTop + lineLength);
		path.lineTo(xLeft, yTop + lineLength * 2 + addLineHeight);
		canvas.drawPath(path, linePaint);

		drawEcuBox(
				canvas,
				xLeft - boxWidth / 2,
				yTop + lineLength * 2 + addLineHeight,
				xLeft + boxWidth / 2,
				yTop + lineLength * 2 + boxHeight + addLineHeight,
				mBean
		);
	}

	/***
	 * 绘制下方ECU连接线
	 */
	private void drawBottomConnector(
			Canvas canvas,
			int xLeft,
			int yTop,
			int addLineHeight,
			BasicEcuNetWorkLayoutBean mBean
	) {
		// Mirror of drawTopConnector: the line rises from the bus and the box sits above the
		// line's upper end.
		Path path = new Path();
		path.moveTo(xLeft, yTop - lineLength);
		path.lineTo(xLeft, yTop - lineLength * 2 - addLineHeight);
		canvas.drawPath(path, linePaint);

		drawEcuBox(
				canvas,
				xLeft - boxWidth / 2,
				yTop - lineLength * 2 - boxHeight - addLineHeight,
				xLeft + boxWidth / 2,
				yTop - lineLength * 2 - addLineHeight,
				mBean
		);
	}

	/**
	 * 绘制ECU框
	 *
	 * @param canvas 画布
	 * @param left   左上x坐标
	 * @param top    左上y坐标
	 * @param right  右下x坐标
	 * @param bottom 右下y坐标
	 * @param mBean  ECU信息
	 */
	private void drawEcuBox(
			Canvas canvas,
			float left,
			float top,
			float right,
			float bottom,
			BasicEcuNetWorkLayoutBean mBean
	) {
		RectF box = new RectF(left, top, right, bottom);
		fillPaint.reset();
		fillPaint.setAntiAlias(true); // 抗锯齿
		fillPaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(mBean.getBgColor())));
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setStrokeWidth(2);
		canvas.drawRoundRect(box, 5, 5, fillPaint);

		// Hit test against the last touch-down point while drawing; when boxes overlap, the last
		// one drawn becomes selectedBean. onTap receives the down coordinates, not those of the
		// release.
		if (box.contains((int) downX, (int) downY) && !moved) {
			RectF model = new RectF(left, top, right, bottom);
			canvas.drawRoundRect(model, 5, 5, selectionPaint);
			this.setSelectedBean(mBean);

			if (null != touchListener && tapped) {
				touchListener.onTap(downX, downY);
			}
		}

		// The first sub-color dot goes inset at the top-left, the second is centered on the
		// top-right corner.
		drawSubColorCircles(canvas, mBean.getArSubColor(), mBean.getBgColor(), left + 8 + updateCircleRadius, top + 8 + updateCircleRadius, right, top);

		textPaint.reset();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(mBean.getTextColor())));
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(26);
		float textY = getCenteredTextY(textPaint, box);
		// Text x assumes the box is exactly boxWidth wide, which holds for every caller here.
		canvas.drawText(mBean.getTitle(), left + boxWidth / 2, top + textY, textPaint);
	}

	/**
	 * 绘制ECU框中的升级点和故障码提示点
	 * @param canvas 画布
	 * @param arSubColor ECU子元素圆点（升级点和故障码提示点）
	 * @param bgColor ECU框背景颜色
	 * @param updateX 升级点X坐标
	 * @param updateY 升级点Y坐标
	 * @param codeX 故障码点X坐标
	 * @param codeY 故障码点Y坐标
	 */
	private void drawSubColorCircles (
			Canvas canvas,
			ArrayList<Integer> arSubColor,
			int bgColor,
			float updateX,
			float updateY,
			float codeX,
			float codeY
	) {
		if (null != arSubColor && arSubColor.size() > 0) {
			// A dot whose color equals the box background is skipped, since it would not be
			// visible.
			if (null != arSubColor.get(0) && arSubColor.get(0) != bgColor) {
				updatePointPaint.reset();
				updatePointPaint.setAntiAlias(true);
				updatePointPaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(arSubColor.get(0))));
				updatePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				updatePointPaint.setStrokeWidth(2);
				canvas.drawCircle(updateX, updateY, updateCircleRadius, updatePointPaint); // 升级点
			}

			// The second entry is optional; a one-element list draws only the first dot.
			if (arSubColor.size() > 1 && null != arSubColor.get(1) && arSubColor.get(1) != bgColor) {
				codePointPaint.reset();
				codePointPaint.setAntiAlias(true);
				codePointPaint.setColor(Color.parseColor(DeviceUtils2.colorToHex(arSubColor.get(1))));
				codePointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				codePointPaint.setStrokeWidth(2);
				canvas.drawCircle(codeX, codeY, codeCircleRadius, codePointPaint); // 故障码提示点
			}
		}
	}

	/**
	 * 绘制ECU说明弹窗
	 * @param canvas 画布
	 * @param viewWidth View宽度
	 * @param viewHeight View高度
	 */
	private void drawHelpPopup (Canvas canvas, int viewWidth, int viewHeight) {
		if (showHelp) {
			if (null != getSelectedBean()) {
				String helpText = getSelectedBean().getHelp();
				// Width is measured with textPaint as the last drawn item left it, then padded 20
				// px on each side; the popup is centered in the view, ignoring the pan offset.
				int helpWidth = measureTextWidth(textPaint, helpText);

				RectF helpRect = new RectF(
						viewWidth / 2 - helpWidth / 2 - 20,
						viewHeight / 2 - helpHeight / 2,
						viewWidth / 2 + helpWidth / 2 + 20,
						viewHeight / 2 + helpHeight / 2
				);
				canvas.drawRoundRect(helpRect, 5, 5, helpBackgroundPaint);

				float textY = getCenteredTextY(helpTextPaint, helpRect);
				// viewHeight / 2 - helpHeight / 2 is the popup top, so this is the top plus the
				// centered baseline offset.
				canvas.drawText(helpText, viewWidth / 2, viewHeight / 2 + textY - helpHeight / 2, helpTextPaint);
			}
		}
	}

	/**
	 * 求文字Y坐标为了垂直居中
	 * @param paint 画笔
	 * @param rectF 框
	 */
	private float getCenteredTextY (Paint paint, RectF rectF) {
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		// Returns the baseline's distance from the box top; e.g. height 80 with metrics top -28
		// and bottom 8 gives (80 - 8 - 28) / 2 + 28 = 50, leaving 22 px above and below the
		// glyphs.
		return (rectF.height() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
	}

	/**
	 * 求文字Y坐标为了垂直居中
	 * @param paint 画笔
	 * @param top 框顶部y坐标
	 */
	private float getTextBaselineY (Paint paint, int top) {
		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		// Moves the glyphs' middle, (top + bottom) / 2 relative to the baseline, to textSize / 2
		// below the given y; the halves use integer division.
		return top + paint.getTextSize() / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2;
	}

	/**
	 * 求文字长度
	 * @param paint 画笔
	 * @param str 文字
	 */
	public static int measureTextWidth (Paint paint, String str) {
		float width = 0;
		// Null or empty text measures 0, which shrinks the popup to just its padding.
		if (str != null && !str.equals("")) {
			int len = str.length();
			float[] widths = new float[len];
			paint.getTextWidths(str, widths);
			for (int j = 0; j < len; j++) {
				// Each character width is rounded up before summing, so the result is never below
				// the true width.
				width += (float) Math.ceil(widths[j]);
			}
		}
		return (int) width;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		viewWidth = this.getWidth();
		viewHeight = this.getHeight();

		if (null == fillPaint || null == linePaint || null == textPaint) {
			initPaints();
		}

		// Clears the previous frame, including any popup, before redrawing.
		canvas.drawRGB(235, 238, 240);

		drawPublicEcus(canvas, viewWidth, viewHeight); // 绘制公共ECU

		drawFirstLayoutLine(canvas, viewWidth, viewHeight);
		drawSecondLayoutLine(canvas, viewWidth, viewHeight);

		// Drawn last so the popup covers the boxes.
		drawHelpPopup(canvas, viewWidth, viewHeight);
		// Cleared here so a later redraw cannot fire onTap again for the same release.
		tapped = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				moved = false;
				tapped = false;
				downTime = System.currentTimeMillis();  // 当前时间的时间戳
				// Returning true below keeps ACTION_DOWN away from onTouchEvent, so downX/downY
				// are recorded only here.
				postDelayed(longPressRunnable, 500);
				// Redraw so drawEcuBox selects and outlines the box under the finger before the
				// long-press task reads selectedBean.
				invalidate();
				return true;
			case MotionEvent.ACTION_MOVE:
				if (!moved) {
					// Runs before super passes the event on, so moved is already set when
					// onTouchEvent pans; e.g. a 21 px shift on either axis counts as a drag.
					if (Math.abs(downX - x) > TOUCH_SLOP || Math.abs(downY - y) > TOUCH_SLOP) {
						moved = true;
						showHelp = false;
						tapped = false;
						setSelectedBean(null);
						removeCallbacks(longPressRunnable);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				upTime = System.currentTimeMillis();  // 当前时间的时间戳
				long longTime = (upTime - downTime);  // 时间差

				// A tap needs no drag and a press under 500 ms, the same delay the long-press task
				// uses.
				if (!moved && longTime < 500) {
					tapped = true;
				}
				downTime = 0L;
				upTime = 0L;
				moved = false;
				// Read before clearing so a visible popup still triggers the redraw that hides it.
				boolean helpShown = showHelp;
				showHelp = false;
				setSelectedBean(null);
				removeCallbacks(longPressRunnable);
				// The tap redraw is what delivers onTap, through drawEcuBox.
				if (tapped || helpShown) {
					invalidate();
				}
				break;
		}

		// ACTION_MOVE and ACTION_UP still reach onTouchEvent through here, which drives panning.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();

		if (ev.getAction() != MotionEvent.ACTION_DOWN) {
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				// The new offset is the drag delta plus the offset committed earlier; e.g.
				// lastOffsetX 60 and a drag from 300 to 250 gives 10.
				offsetX = x - downX + lastOffsetX;
				offsetY = y - downY + lastOffsetY;

				// Uses the same 20 px threshold as TOUCH_SLOP, so small jitters update the offset
				// without redrawing.
				if (Math.abs(downX - x) > 20 || (Math.abs(downY - y) > 20)) {
					invalidate();
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				// Commits the pan so the next drag continues from here.
				lastOffsetX = offsetX;
				lastOffsetY = offsetY;
			}
		}

		return super.onTouchEvent(ev);
	}

	public void setonDownActionListener (TouchListener listener) {
		touchListener = listener;
	}

	// 点击回调
	public interface TouchListener {
		void onTap(float x, float y);
	}

	public BasicEcuNetWorkLayoutBean getSelectedBean () {
		return selectedBean;
	}

	public void setSelectedBean (BasicEcuNetWorkLayoutBean selectedBean) {
		this.selectedBean = selectedBean;
	}
}
