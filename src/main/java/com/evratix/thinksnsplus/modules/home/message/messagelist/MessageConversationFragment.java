/*
 * Conversation list screen that builds its component in onCreate to inject itself. It hides the
 * soft keyboard when it stops being visible to the user. It supplies a MessageAdapterV2 that
 * reports swipe, user-info and long-click events back to this fragment.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.utils.SoftKeyboardUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.home.message.MessageAdapterV2;

public class MessageConversationFragment extends BaseMessageConversationFragment<MessageConversationContract.Presenter<MessageItemBeanV2>, MessageItemBeanV2> implements MessageConversationContract.View {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate returns, so the fields it fills are still unset
        // while the superclass's onCreate runs. A new component is built on every onCreate.
        MessageConversationComponentImpl.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new MessageConversationPresenterModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hides the keyboard only when the fragment turns invisible, is attached to an activity
        // and the keyboard is currently shown. Becoming visible never changes the keyboard.
        if (!isVisibleToUser && getActivity() != null && SoftKeyboardUtils.isShowing(getContext())) {
            SoftKeyboardUtils.hide(getActivity());
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MessageAdapterV2 baseQuickAdapter = new MessageAdapterV2(getActivity(), mListDatas, mPresenter);
        baseQuickAdapter.setOnSwipeItemClickListener(this);
        // The cast requires this fragment to implement OnUserInfoClickListener; otherwise a
        // ClassCastException is thrown here.
        baseQuickAdapter.setOnUserInfoClickListener((OnUserInfoClickListener) this);
        baseQuickAdapter.setOnConversationItemLongClickListener(this);
        return baseQuickAdapter;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

}
