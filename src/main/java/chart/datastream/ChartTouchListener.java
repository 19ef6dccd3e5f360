/*
 * Turns touch events on a chart view into press and click callbacks, a single vertical drag per
 * gesture, and two-finger zoom steps. touchMode is the shared state: ACTION_DOWN sets it to one
 * finger down, the first move turns it into drag mode, and a second finger turns it into pinch
 * mode. A drag acts once, on the first move at least longPressDelay after the press. A pinch acts
 * at most once per longPressDelay: horizontal pinches double or halve the renderer's X grid range,
 * and vertical ones go to ChartHelper. renderer must be set through setChartView or setRenderer
 * before any pinch.
 */
package chart.datastream;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.renderer.DefaultRenderer;

import app.config2.ChartHelper;
import app.diagnose.display.ChartStyle;

/**
 * 数据流图表触摸监听
 * <p>
 * @description 支持触摸事件回调、单击、拖动、双指缩放
 * <p>
 */
public class ChartTouchListener implements View.OnTouchListener {
    
    /**
     * 回调接口，触摸及单击
     */
    public interface TouchCallback {
        /**
         * Called with true on ACTION_DOWN, and with false on ACTION_UP, ACTION_POINTER_UP and
         * ACTION_CANCEL.
         */
        public void onPressChange(View view, boolean press);
        /**
         * Fired on release only while the gesture is still a tap or a drag, so a drag also counts
         * as a click.
         */
        public void onClick2(View view);
    }
    
    /**
     * 初始模式
     */
    private static final int MODE_NONE = 0;

    /**
     * 单指按下
     */
    private static final int MODE_DOWN = 1;

    /**
     * 双指按下
     */
    private static final int MODE_POINTER = 2;

    /**
     * 拖动模式
     */
    private static final int MODE_DRAG = 3;

    /**
     * May be null, because every callback is null-checked first.
     */
    public TouchCallback listener;

    /**
     * 当前数据流表图
     */
    public DataStreamGraphicalView chartView;
    
    /**
     * 当前图表render
     */
    public DefaultRenderer renderer;
    
    /**
     * Only a new ACTION_DOWN resets it after a click; after a pinch, the release sets it to
     * MODE_NONE.
     */
    private int touchMode = MODE_NONE;

    /**
     * 在拖动模式下是否有过滑动行为
     */
    private boolean moved = false;
    
    /**
     * 拖动状态触发延迟
     */
    private int longPressDelay = 100;
    
    /**
     * 拖动触发距离
     */
    private float touchSlop = 5;

    /**
     * Position of the first finger at ACTION_DOWN, used for the drag direction and for the
     * cancel-as-click check.
     */
    private PointF downPoint = new PointF();

    /**
     * Finger distance at POINTER_DOWN or at the last applied zoom step, and also the fallback
     * value returned by getSpacing.
     */
    private float lastSpacing = 1f;

    /**
     * Set as a side effect of getSpacing: true when the fingers are further apart in Y than in X.
     */
    private boolean vertical = false;

    /**
     * Set at ACTION_DOWN and again at each throttled pinch step, and measured in milliseconds
     * against currentTimeMillis.
     */
    private long lastEventTime = 0;
    
    /**
     * A null view leaves the previously set renderer in place.
     */
    public void setChartView(DataStreamGraphicalView chartView) {
        this.chartView = chartView;
        if (chartView != null) {
            renderer = chartView.getChart().getRenderer();
        }
    }
    
    public void setRenderer(DefaultRenderer renderer) {
        this.renderer = renderer;
    }

    public void setTouchSlop(float touchSlop) {
        this.touchSlop = touchSlop;
    }

    public void setListener(TouchCallback listener) {
        this.listener = listener;
    }
    
    public void setLongPressDelay(int longPressDelay) {
        this.longPressDelay = longPressDelay;
    }
    
	/**
	 * 获取手指拖动方向
	 * @param p1
	 * @param p2
	 * @return 
	 *     <ul>
	 *     <li>0: 无方向
	 *     <li>1：向下
	 *     <li>-1：向上
	 *     </ul>
	 */
	private int getDirection(PointF p1, PointF p2) {
		// Despite the names, x holds the vertical delta. Since callers pass (current, downPoint),
		// a positive value means the finger moved down. Example: with a press at (10,100) and the
		// finger now at (12,130), x=30 and y=2, so the method returns 1.
		float x = p1.y - p2.y;
		float y = p1.x - p2.x;
		if (Math.abs(x) > Math.abs(y) && Math.abs(x) >= touchSlop) {
			if (x > 0) {
				return 1;
			} else {
				return -1;
			}
		}

		return 0;
	}
    
	/**
	 * 获取双指距离
	 * @param event
	 * @return
	 */
	private float getSpacing(MotionEvent event) {
		try {
			// Euclidean distance between the first two pointers. If the lookup throws, lastSpacing
			// is returned, so the spacing difference is 0 and no zoom step is applied.
			float x = event.getX(event.getPointerId(0)) - event.getX(event.getPointerId(1));
			float y = event.getY(event.getPointerId(0)) - event.getY(event.getPointerId(1));
			vertical = (Math.abs(y) > Math.abs(x));
			return (float) Math.sqrt(x * x + y * y);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return lastSpacing;
	}
    
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            lastEventTime = System.currentTimeMillis();
            downPoint.set(event.getX(), event.getY());
            if (listener != null) {
                listener.onPressChange(v, true);
            }
            touchMode = MODE_DOWN;
            // Cleared so that each new gesture can perform one drag.
            moved = false;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            if (listener != null) {
                listener.onPressChange(v, false);
            }
            // After a pinch the mode is MODE_POINTER, so lifting the first finger clears it and
            // the final ACTION_UP produces no click.
            if (touchMode == MODE_DOWN 
                    || touchMode == MODE_DRAG) {
                if (listener != null) {
                    listener.onClick2(v);
                }
            } else {
                touchMode = MODE_NONE;
            }
            break;
        case MotionEvent.ACTION_CANCEL:
            if (listener != null) {
                listener.onPressChange(v, false);
            }
            long current = System.currentTimeMillis();
            // With the default delay of 100 ms, a cancel after 150 ms acts like a release. A
            // cancel at 70 ms while dragging clicks only if the position exactly equals downPoint,
            // and a cancel at 30 ms just clears the mode.
            if(current - lastEventTime > longPressDelay) {
                if (touchMode == MODE_DOWN 
                        || touchMode == MODE_DRAG) {
                    if (listener != null) {
                        listener.onClick2(v);
                    }
                } else {
                    touchMode = MODE_NONE;
                }
            } else if (current - lastEventTime > longPressDelay/2 && touchMode == MODE_DRAG) {
                PointF p = new PointF();
                p.set(event.getX(), event.getY());
                if (p.equals(downPoint) && (listener != null)) {
                    listener.onClick2(v);
                }
            } else {
                touchMode = MODE_NONE;
            }
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
            lastSpacing = getSpacing(event);
            touchMode = MODE_POINTER;
            break;
        case MotionEvent.ACTION_MOVE:
            // The first move only enters drag mode and nothing moves yet.
            if (touchMode == MODE_DOWN) {
                touchMode = MODE_DRAG;
                break;
            } else if (touchMode == MODE_DRAG) {
                if (moved) {
                    break;
                }
                long t = System.currentTimeMillis();
                if(t - lastEventTime < longPressDelay) {
                    break;
                }
                // Set before the direction test, so a first eligible move that is horizontal or
                // within touchSlop disables dragging for the rest of the gesture.
                moved = true;
                PointF p = new PointF();
                p.set(event.getX(), event.getY());
                int direction = getDirection(p, downPoint);
                if (direction == 0) {
                    break;
                } else {
                    ChartHelper.dragVertical(v, (direction == 1));
                    break;
                }
            } else if (touchMode == MODE_POINTER) {
                long t = System.currentTimeMillis();
                if(t - lastEventTime < longPressDelay) {
                    break;
                }
                lastEventTime = t;
                
                float spacing = getSpacing(event);
                if(Math.abs(spacing - lastSpacing) > touchSlop) {
                    // Example: if lastSpacing is 200 and spacing is 150, scale is 0.75 (fingers
                    // closer), so a horizontal pinch doubles the range while it is below
                    // ChartStyle.getWidth(); spreading the fingers apart halves the range while it
                    // is above ChartStyle.getHeight().
                    float scale = spacing / lastSpacing;
                    DefaultRenderer renderer = this.renderer; 
                    int range = renderer.getXGridRange();
                    if (scale < 1.0f) {
                        if(!vertical) {
                            if (range < ChartStyle.getWidth()) {
                                range *= 2;
                                renderer.setXGridRange(range);
                            }
                        } else {
                            ChartHelper.zoomOutVertical(v);
                        }
                    } else {
                        if (!vertical) {
                            if (range > ChartStyle.getHeight()) {
                                range /= 2;
                                renderer.setXGridRange(range);
                            }
                        } else {
                            ChartHelper.zoomInVertical(v);
                        }
                    }
                    // Becomes the baseline, so the next step is measured against the current
                    // finger spacing.
                    lastSpacing = spacing;
                    v.invalidate();
                }
                break;
            }
        // Moves in MODE_NONE fall through to here, and every event is consumed.
        default:
            return true;
        }
        return true;
    }

}
