/*
 * Drop-down list of strings shown in a focusable PopupWindow anchored to a view. Each show method
 * fills the ListView with an ArrayAdapter over the given data and sizes the list from width and
 * height. It then either drops the list below the anchor or places it above when too little screen
 * height remains under the anchor's top. Some show methods recompute height from the row height,
 * capped at three rows, and keep the result in the field for later calls. Tapping an item forwards
 * to the item listener and closes the popup, and closing is reported to the dismiss listener.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renvenix.diagnose.utils.ScreenUtils2;
import com.renvenix.x431.diag.R;

import java.util.List;

public class SpinnerPopup {
    private Context context;

    private ListView listView;

    private PopupWindow popupWindow;

    /**
     * Set by showAtView; cleared, and its registration removed, when it fires or when the popup is
     * dismissed.
     */
    ViewTreeObserver.OnGlobalFocusChangeListener focusListener = null;

    private AdapterView.OnItemClickListener itemClickListener = null;

    private PopupWindow.OnDismissListener dismissListener = null;

    /**
     * Starts at 200 px and is overwritten by showAtView and showWithModeAndFlags, so later calls
     * to the other show methods reuse the last computed value.
     */
    private int height = 200;

    private int width = 200;

    /**
     * Vertical shift used only by showWithModeAndFlags when flags are passed.
     */
    private int offsetY = 40;

    public SpinnerPopup(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_spinner, null);
        // The last argument makes the popup focusable; with the settings below, touches outside
        // close it.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
                dismissPopup();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A BitmapDrawable with no bitmap gives the window a background that draws nothing;
        // together with outside touchable, this lets outside taps close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    /**
     * Same setup as the default constructor, but with a caller-supplied layout that must contain a
     * ListView with id listview.
     */
    public SpinnerPopup(Context context, int resView) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(resView, null);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(parent, view, position, id);
                }
                dismissPopup();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }


    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Only true has an effect: the scrollbar stays visible with no fade. false leaves the list
     * unchanged.
     */
    public void setScrollbarFading(boolean enabled) {
        if (enabled && listView != null) {
            listView.setScrollBarFadeDuration(0);
            listView.setScrollbarFadingEnabled(false);
        }
    }

    public void showAtView(
            final View anchor, List<String> data) {
        if (anchor == null || data == null) {
            return;
        }

        // Any focus change in the anchor's window closes the popup, and the listener then
        // unregisters itself.
        focusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                dismissPopup();
                if (focusListener != null) {
                    anchor.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
                    focusListener = null;
                }
            }

        };
        anchor.getViewTreeObserver().addOnGlobalFocusChangeListener(focusListener);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal by any route removes the focus listener so it does not outlive the
                // popup, then forwards to the caller's listener.
                if (focusListener != null) {
                    anchor.getViewTreeObserver().removeOnGlobalFocusChangeListener(focusListener);
                    focusListener = null;
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        listView.setAdapter(new ArrayAdapter<String>(context,
                R.layout.simple_spinner_item, data));
        final ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null && listAdapter.getCount() > 0) {
            // Only the first row is measured, and every row is taken to have its height.
            View listItem = listAdapter.getView(0, null, listView);
            listItem.measure(0, 0);
            int itemHeight = listItem.getMeasuredHeight();
            if (itemHeight > 0) {
                // Height follows the row count plus one pixel per gap, capped at three rows. With
                // a row height of 48, one item gives 48, two give 97, and three or more give 146.
                // With no items or a zero measured height, the previous height stays.
                if (data.size() < 3 && data.size() > 0) {
                    height = itemHeight * data.size() + data.size() - 1;
                } else if (data.size() >= 3) {
                    height = itemHeight * 3 + 2;
                }
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                height);
        listView.setLayoutParams(params);
        int[] topLocation = new int[2];
        anchor.getLocationOnScreen(topLocation);
        int screenHight = context.getResources().getDisplayMetrics().heightPixels;
        // If less than height plus 50 px lies between the anchor's top and the screen bottom, the
        // popup is shown above at y = anchor top minus height; otherwise it drops below. Example:
        // screen 1920, anchor top 1800, height 146: 120 < 196, so y = 1654.
        if (screenHight - topLocation[1] < height + 50) {
        	popupWindow.showAtLocation(anchor, Gravity.TOP, 0, topLocation[1] - height);
        } else {
        	popupWindow.showAsDropDown(anchor);
        }

    }
    /**
     * Uses the stored height without recomputing it and takes pos as the gravity; the placement
     * rule matches showAtView, but x is the anchor's left edge.
     */
    public void showAtLocation(
    		View v, List<String> data, int pos) {
    	if (v == null || data == null) {
    		return;
    	}
    	
    	listView.setAdapter(new ArrayAdapter<String>(context,
    			R.layout.simple_spinner_item, data));
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
    			height);
    	listView.setLayoutParams(params);
    	int[] topLocation = new int[2];
    	v.getLocationOnScreen(topLocation);
    	int screenHight = context.getResources().getDisplayMetrics().heightPixels;
    	if (screenHight - topLocation[1] < height + 50) {
    		popupWindow.showAtLocation(v, pos, topLocation[0], topLocation[1] - height);
    	} else {
    		popupWindow.showAsDropDown(v);
    	}
    	
    }
    public void showBelowView(View v, List<String> data, int pos) {
    	if (v == null || data == null) {
    		return;
    	}
    	
    	listView.setAdapter(new ArrayAdapter<String>(context,
    			R.layout.simple_spinner_item, data));
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
    			height);
    	listView.setLayoutParams(params);
    	int[] topLocation = new int[2];
    	v.getLocationOnScreen(topLocation);
    	int screenHight = context.getResources().getDisplayMetrics().heightPixels;
    	// The room needed is the popup height plus the anchor's measured height plus 10 px.
    	// Example: screen 1920, anchor top 1700 and 60 px tall, height 200: 220 < 270, so the
    	// popup goes above at y 1500. With top 1000 it goes just below, at 1000 plus the anchor
    	// height.
    	if (screenHight - topLocation[1] < height  + v.getMeasuredHeight() + 10) {
    		popupWindow.showAtLocation(v, pos, topLocation[0], topLocation[1] - height);
    	} else {
    		popupWindow.showAtLocation(v, pos, topLocation[0], topLocation[1] + v.getHeight());
    	}
    	
    }

	/**
	 * Any flags passed, true or false, count the same, because only whether the array is non-empty
	 * matters.
	 */
	public void showWithFlags(
            View v, List<String> data, int left, boolean... flags) {
        showWithModeAndFlags(v, data, left, 0, flags);
    }

    public void showWithModeAndFlags(
            View v, List<String> data, int left, int mode, boolean... flags) {
        if (v == null || data == null) {
            return;
        } else if (mode == 0) {
            listView.setAdapter(new ArrayAdapter<String>(context,
                    R.layout.simple_spinner_item, data));
        } else if (mode == 1) {
            listView.setAdapter(new ArrayAdapter<String>(context,
                    R.layout.simple_spinner_item, data));
        }
        // Replaces the window's dismiss listener with one that only forwards to the caller's
        // listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        final ListAdapter listAdapter = listView.getAdapter();
        View listItem = null;
        int rdgWidth = 0;
        int heightOrig = 0;
        int itemHeight = 0;
        if (listAdapter != null) {
            // Measures every row to find the widest, which becomes the list width in the default
            // case below.
            for (int i = 0; i < listAdapter.getCount(); i++) {
                listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                if (listItem.getMeasuredWidth() > rdgWidth) {
                    rdgWidth = listItem.getMeasuredWidth();
                }
            }
            itemHeight = (int) context.getResources().getDimension(R.dimen.spinner_item_height);
            // heightOrig keeps a two-row height, used for the above-anchor position and the
            // flagged drop-down offset. height gets the same three-row cap as in showAtView, and
            // empty data leaves it at two rows.
            heightOrig = height = itemHeight * 2;
            if (itemHeight > 0) {
                if (data.size() < 3 && data.size() > 0) {
                    height = itemHeight * data.size() + data.size() - 1;
                } else if (data.size() >= 3) {
                    height = itemHeight * 3 + 2;
                }
            }

        }
        int popupWidth = width;
        if (flags != null && flags.length > 0) {
            popupWidth += 40;
        }
        // rdgWidth is used only when rows were measured and the resulting width is exactly 200.
        // That happens with the default width and no flags, or with width 160 plus flags. Example:
        // a widest row of 260 then gives a 260-wide list, while setWidth(300) without flags gives
        // 300.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(listItem == null || popupWidth != 200 ?
                popupWidth : rdgWidth, height);
        listView.setLayoutParams(params);
        // At exactly 200, the vertical scrollbar and fast scroll are turned off.
        if (popupWidth == 200) {
            listView.setVerticalScrollBarEnabled(false);
            listView.setFastScrollEnabled(false);
        }
        int[] topLocation = new int[2];
        v.getLocationOnScreen(topLocation);
        // An anchor reporting screen position (0,0) ends the call without showing the popup.
        if (topLocation[0] == 0 && topLocation[1] == 0) {
            return;
        }
        int screenHight = context.getResources().getDisplayMetrics().heightPixels;
        // Goes above when the space under the anchor's top, less one row, is smaller than height;
        // the y there uses heightOrig (two rows), not the computed height.
        if (screenHight - topLocation[1] - itemHeight < height) {
            popupWindow.showAtLocation(v, left, topLocation[0], topLocation[1] - heightOrig);
        } else {
            if (flags != null && flags.length > 0) {
                // With flags, the drop-down is shifted relative to the anchor: x minus 20, y by
                // offsetY less heightOrig and 10 dp.
                popupWindow.showAsDropDown(v, -20, -heightOrig + offsetY - ScreenUtils2.dpToPx(10.0F));
            } else {
                popupWindow.showAsDropDown(v);
            }
        }
    }

    /**
     * Closes the window if it is open, then calls the dismiss listener directly, even when the
     * popup was not showing.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public boolean isShowing() {
    	return popupWindow != null && popupWindow.isShowing();
	}

	public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Uses the given item layout res instead of simple_spinner_item; the height wraps content and
     * the popup always drops below the anchor.
     */
    public void showWithItemResource(
            View v, List<String> data, int left, int res) {
        if (v != null && data != null) {
            listView.setAdapter(new ArrayAdapter<String>(context,
                    res, data));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            });
            final ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null && listAdapter.getCount() > 0) {
                View listItem = listAdapter.getView(0, null, listView);
                listItem.measure(0, 0);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(params);
            popupWindow.showAsDropDown(v);
        }
    }

    /**
     * Scales dp by the display density and truncates the result; for example, 10 dp at density 2.0
     * gives 20 px.
     */
    public int dpToPx(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
