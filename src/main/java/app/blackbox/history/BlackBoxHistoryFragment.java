package app.blackbox.history;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSListFragment;

import app.vin.store.BlackBoxManager;
import app.diag.datastream.TaskScheduler;

public class BlackBoxHistoryFragment extends TSListFragment {

    public static BlackBoxHistoryFragment newInstance(Bundle bundle) {
        BlackBoxHistoryFragment historyFragment = new BlackBoxHistoryFragment();
        historyFragment.setArguments(bundle);
        return historyFragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {

        // A new adapter is built over mListDatas on every call, so each call sees the list that
        // field holds at that time.
        return new BlackBoxHistoryAdapter(getActivity(), R.layout.item_history_black_box, mListDatas);
    }

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        loadHistory();
    }

    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // This runs on the main thread after the background load, so the list is refreshed
                // without touching views from the worker.
                getAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * The database read runs off the main thread, then hands off to refreshHandler. mListDatas is
     * replaced with a new list, not filled in place.
     */
    private void loadHistory() {
        TaskScheduler.getInstance(BlackBoxHistoryFragment.class.getSimpleName()).submit(new Runnable() {
            @Override
            public void run() {
                mListDatas = BlackBoxManager.getInstance(getActivity()).getDaoSession().getBlackBoxDataBeanDao().loadAll();
                refreshHandler.sendEmptyMessage(0);
            }
        });
    }

    @Override
    public String setCenterTitle() {

        return getString(com.fenrerix.video.R.string.black_box);
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
