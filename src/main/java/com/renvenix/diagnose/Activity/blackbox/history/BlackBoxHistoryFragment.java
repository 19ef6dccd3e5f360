/*
 * Shows the saved black box records in a list screen whose title comes from a string resource.
 * initView starts loadData, which reads every record through the DAO on a task pool keyed by this
 * class's simple name. The task replaces mListDatas and then sends message 0 to the handler. The
 * handler then sets a fresh adapter over the new list.
 */
package com.renvenix.diagnose.activity.blackbox.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.renvenix.diagnose.module.dao.BlackBoxDataManager;
import com.renvenix.diagnose.utils.CancellableTaskPool;
import com.evratix.baseproject.base.TSListFragment;

public class BlackBoxHistoryFragment extends TSListFragment {

    /**
     * Built with the no-argument Handler constructor, so it runs messages on the looper of the
     * thread that creates the fragment; only code 0 does anything.
     */
    private Handler messageHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // loadData() replaced mListDatas, so the list gets an adapter over the new rows.
                    mRvList.setAdapter(mAdapter = getAdapter());
                    break;
                default:
                    break;
            }
        }
    };

    public static BlackBoxHistoryFragment newInstance(Bundle bundle) {
        BlackBoxHistoryFragment blackBoxHistoryFragment = new BlackBoxHistoryFragment();
        blackBoxHistoryFragment.setArguments(bundle);
        return blackBoxHistoryFragment;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.black_box);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        loadData();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Built over whatever mListDatas holds at the time of the call, so calling it again after
        // a load picks up the new list.
        BlackBoxHistoryAdapter adapter = new BlackBoxHistoryAdapter(getActivity(), com.us.evtavo.R.layout.item_history_black_box, mListDatas);
        return adapter;
    }

    private void loadData() {
        // The application context is taken here, on the calling thread, and captured for the
        // background task.
        final Context context = getActivity().getApplicationContext();
        CancellableTaskPool.getInstance(BlackBoxHistoryFragment.class.getSimpleName()).submit(new Runnable() {

            @Override
            public void run() {
                // loadAll returns every stored record, so the list shows the whole table.
                mListDatas = BlackBoxDataManager.getInstance(context).getDaoSession().getBlackBoxDataBeanDao().loadAll();
                // The adapter is swapped through the handler, not on the worker thread.
                messageHandler.sendEmptyMessage(0);
            }
        });
    }

}
