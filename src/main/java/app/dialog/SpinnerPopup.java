/*
 * Shows a list of strings as a drop-down menu in a PopupWindow beside an anchor view. Each show
 * method sets an ArrayAdapter on the single ListView, sizes the list from popupWidth and
 * popupHeight, and then measures the space between the anchor's screen y and the bottom of the
 * display. From that it chooses showAsDropDown or a showAtLocation above the anchor. Item taps go
 * to the caller's listener and then to dismissPopup. popupHeight is shared state that
 * showForAnchor and showAtPosition overwrite, so later calls see the last computed height.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renvenix.x431.diag.R;

import app.diag.datastream.ScreenUtil;

import java.util.List;

public class SpinnerPopup {
    private PopupWindow popupWindow;
    private ListView listView;
    private Context context;
    /**
     * Registered on the anchor's ViewTreeObserver by showForAnchor. Any focus change in that tree
     * dismisses the popup and unregisters the listener. The field is null while nothing is
     * registered.
     */
    public ViewTreeObserver.OnGlobalFocusChangeListener globalFocusListener = null;
    private AdapterView.OnItemClickListener itemClickListener = null;
    private PopupWindow.OnDismissListener dismissListener = null;

    /**
     * Sizes in pixels. A width of exactly 200 also makes showAtPosition size the list to its
     * widest item and hide the scrollbars.
     */
    private int popupHeight = 200;
    private int popupWidth = 200;

    /**
     * Outside touch together with a non-null background drawable (built from a null bitmap) lets
     * touches outside the popup dismiss it.
     */
    public SpinnerPopup(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_spinner, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView = (ListView) contentView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(arg0, arg1, arg2, arg3);
                }
                dismissPopup();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    public SpinnerPopup(Context context, int layoutResid) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(layoutResid, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The layout passed in must contain a ListView with id listview. Otherwise listView is
        // null and the show methods throw.
        listView = (ListView) contentView.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(arg0, arg1, arg2, arg3);
                }
                dismissPopup();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
    }

    /**
     * dismissListener is called even when nothing was showing.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * The cast truncates. For example, 10.5 dp at density 1.5 gives 15.75, which becomes 15.
     */
    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public int getPopupHeight() {
        return popupHeight;
    }

    public int getPopupWidth() {
        return popupWidth;
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void setPopupHeight(int height) {
        this.popupHeight = height;
    }

    public void setPopupWidth(int width) {
        this.popupWidth = width;
    }

    public void setDismissListener(
            PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setItemClickListener(
            AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only true has an effect: the scrollbar stays visible and never fades. false leaves the
     * current settings.
     */
    public void setScrollBarFading(boolean fade) {
        if (fade) {
            if (listView != null) {
                listView.setScrollBarFadeDuration(0);
                listView.setScrollbarFadingEnabled(false);
            }
        }
    }

    /**
     * Extra vertical pixels added to the drop-down offset in showAtPosition when snList flags are
     * passed.
     */
    private int dropOffset = 40;

    public void setDropOffset(int offset) {
        this.dropOffset = offset;
    }

    /**
     * Sizes the list to at most three rows measured from item 0, then opens it above the anchor
     * when fewer than popupHeight + 50 pixels remain below it.
     */
    public void showForAnchor(final View anchor,
                              List<String> list) {
        if (anchor == null || list == null) {
            return;
        }

        // A focus change anywhere in the anchor's window closes the menu, for example when another
        // field takes focus.
        globalFocusListener = new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                dismissPopup();

                if (globalFocusListener != null) {
                    anchor.getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
                    globalFocusListener = null;
                }
            }
        };
        anchor.getViewTreeObserver().addOnGlobalFocusChangeListener(globalFocusListener);
        // Unregisters the focus listener on any dismissal, so the anchor's observer does not keep
        // it after the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (globalFocusListener != null) {
                    anchor.getViewTreeObserver().removeOnGlobalFocusChangeListener(globalFocusListener);
                    globalFocusListener = null;
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list);
        listView.setAdapter(adapter);
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null && listAdapter.getCount() > 0) {
            // Item 0 is measured only when the list is not empty. getView on an empty adapter throws.
            View item = listAdapter.getView(0, null, listView);
            item.measure(0, 0);
            final int itemHeight = item.getMeasuredHeight();
            if (itemHeight > 0) {
                // Adds one pixel between each pair of rows. With itemHeight 48, two items give
                // 2*48+1 = 97 and five items give 48*3+2 = 146, so more than three rows scroll. If
                // itemHeight is 0, the earlier popupHeight is kept.
                if (list.size() < 3 && list.size() > 0) {
                    int height = list.size() * itemHeight + (list.size() - 1);
                    popupHeight = height;
                } else if (list.size() >= 3) {
                    popupHeight = itemHeight * 3 + 2;
                }
            }
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(popupWidth, popupHeight);
        listView.setLayoutParams(lp);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Space from the anchor's top to the bottom of the screen. With a 1920-pixel screen,
        // anchor y 1800 and popupHeight 146, 120 < 196, so the popup is placed at y 1654 and ends
        // at the anchor's top edge.
        int dialogHeight = context.getResources().getDisplayMetrics().heightPixels - location[1];
        if (dialogHeight < popupHeight + 50) {
            popupWindow.showAtLocation(anchor, Gravity.TOP, 0, location[1] - popupHeight);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * 此方法隐藏了adapter适配器的使用，直接通过字符串即可展示出popupwindow菜单项目
     * <p>
     * <p>The contents of the listviewMain data set
     *
     * @param anchor
     * @param list   The list of items to display
     * @param gravity Not used
     * @param layoutId The layout of each item
     */
    public void showDropDownWithLayout(View anchor, List<String> list, int gravity, int layoutId) {
        // gravity is not read. Rows use layoutId, the height wraps the content, the width is
        // popupWidth, and the popup drops 10 pixels below the anchor.
        if (anchor != null && list != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, layoutId, list);
            listView.setAdapter(adapter);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            });
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null && listAdapter.getCount() > 0) {
                View item = listAdapter.getView(0, null, listView);
                item.measure(0, 0);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(lp);

            popupWindow.showAsDropDown(anchor, 0, 10);
        }
    }

    /**
     * 此方法隐藏了adapter适配器的使用，直接通过字符串即可展示出popupwindow菜单项目
     * <p>
     * <p>The contents of the listviewMain data set
     *
     * @param anchor
     * @param list   The list of items to display
     * @param gravity The gravity flag of the popup when shown above the anchor
     */
    public void showAnchored(View anchor, List<String> list, int gravity) {
        // The height wraps the content, but the above-or-below test uses the stored popupHeight.
        // That value is whatever a setter or an earlier show call left. Above the anchor, the
        // popup keeps the anchor's x and the given gravity.
        if (anchor != null && list != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list);
            listView.setAdapter(adapter);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            listView.setLayoutParams(lp);

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int dialogHeight = context.getResources().getDisplayMetrics().heightPixels - location[1];
            if (dialogHeight < popupHeight + 50) {
                popupWindow.showAtLocation(anchor, gravity, location[0], location[1] - popupHeight);
            } else {
                popupWindow.showAsDropDown(anchor);
            }
        }
    }

    /**
     * Same as showAtPosition with flag 0, which always sets a new adapter.
     */
    public void showAtGravity(View anchor,
                              List<String> list, int gravity, boolean... snList) {
        showAtPosition(anchor, list, gravity, 0, snList);
    }

    public void showAtPosition(View anchor,
                               List<String> list, int gravity, int flag, boolean... snList) {
        if (anchor == null || list == null) {
            return;
        }
        // Flags 0 and 1 set the same adapter. Any other flag keeps the adapter from an earlier
        // call, while list still drives the height below.
        if (flag == 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list);
            listView.setAdapter(adapter);
        }else if(flag == 1) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list);
            listView.setAdapter(adapter);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        int maxWidth = 0;
        View itemView = null;
        int itemHeight = 0;
        // height before it is fitted to the item count; used for the popup position
        int defaultHeight = 0;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            // measure(0, 0) measures each row with no constraint, so maxWidth is the widest
            // natural row width.
            for (int i = 0, count = listAdapter.getCount(); i < count; i++) {
                itemView = listAdapter.getView(i, null, listView);
                itemView.measure(0, 0);
                if (itemView.getMeasuredWidth() > maxWidth) {
                    maxWidth = itemView.getMeasuredWidth();
                }
            }
            // Row height comes from a dimension resource, not from measuring. defaultHeight is
            // fixed at two rows even when popupHeight changes.
            itemHeight = (int) context.getResources().getDimension(R.dimen.spinner_item_height);
            defaultHeight = popupHeight = itemHeight * 2;
            if (itemHeight > 0) {
                if (list.size() < 3 && list.size() > 0) {
                    popupHeight = list.size() * itemHeight + (list.size() - 1);
                } else if (list.size() >= 3) {
                    popupHeight = itemHeight * 3 + 2;
                }
            }
        }
        // This adds 40 pixels to the width used for this call only.
        int width = popupWidth;
        if (snList != null && snList.length > 0) {
            width += 40;
        }

        // With no adapter, the width is used as is. Otherwise a width of exactly 200 is replaced
        // by maxWidth. With popupWidth 200 and snList flags, the width is 240, so 240 is kept.
        int tmpWidth = 0;
        if (itemView == null) {
            tmpWidth = width;
        } else {
            tmpWidth = width == 200 ? maxWidth : width;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(tmpWidth, popupHeight);
        listView.setLayoutParams(lp);
        if (width == 200) {
            listView.setVerticalScrollBarEnabled(false); // 去掉listview的滚动条
            listView.setFastScrollEnabled(false);
        }

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // An anchor reported at (0, 0) ends the call without showing anything. The adapter and
        // list size have already been applied.
        if (location[0] == 0 && location[1] == 0) {
            return;
        }
        // One row is subtracted from the space below. With a 1920-pixel screen, y 1700 and
        // itemHeight 60, the space is 160, which is less than the three-row popupHeight of 182.
        // The popup then opens at y 1700 - 120 = 1580, because it is offset by defaultHeight
        // rather than popupHeight.
        int dialogHeight = context.getResources().getDisplayMetrics().heightPixels - location[1] - itemHeight;
        if (dialogHeight < popupHeight) {
            popupWindow.showAtLocation(anchor, gravity, location[0], location[1] - defaultHeight);
        } else {
            if (snList != null && snList.length > 0) {
                // Offsets are applied relative to the anchor. The shift is x minus 20 and y plus
                // dropOffset minus 10dp minus defaultHeight.
                popupWindow.showAsDropDown(anchor, -20, -defaultHeight + dropOffset - ScreenUtil.dpToPx(10.0F));
            } else {
                popupWindow.showAsDropDown(anchor);
            }
        }
    }

    /**
     * 此方法隐藏了adapter适配器的使用，直接通过字符串即可展示出popupwindow菜单项目
     * <p>
     * <p>The contents of the listviewMain data set
     *
     * @param anchor 锚点View
     * @param list   listview集合
     */
    public void showAboveOrBelow(View anchor,
                                 List<String> list, int gravity) {
        // Always uses showAtLocation. With a 1920-pixel screen, anchor y 1700, anchor height 80
        // and popupHeight 200, the space is 220, which is less than 290, so the popup opens at y
        // 1500. Otherwise it opens at the anchor's bottom edge.
        if (anchor == null || list == null) {
            return;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, list);
        listView.setAdapter(adapter);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        listView.setLayoutParams(lp);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int dialogHeight = context.getResources().getDisplayMetrics().heightPixels - location[1];
        if (dialogHeight < popupHeight + anchor.getMeasuredHeight() + 10) {
            popupWindow.showAtLocation(anchor, gravity, location[0], location[1] - popupHeight);
        } else {
            popupWindow.showAtLocation(anchor, gravity, location[0], location[1] + anchor.getHeight());
        }
    }
}
