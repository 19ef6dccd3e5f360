// Stand-in for XPopup (com.lxj.xpopup), not served by the registry: builds popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The given popup, ready to show(). */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        /** A bottom list of data (icons by index); title, checkedPosition and enableDrag are not shown/applied. */
        public BottomListPopupView asBottomList(String title, String[] data, int[] iconIds, int checkedPosition, boolean enableDrag,
                                                OnSelectListener selectListener, int bindLayoutId, int bindItemLayoutId) {
            return new BottomListPopupView(context, bindLayoutId, bindItemLayoutId, data, iconIds, selectListener);
        }
    }
}
