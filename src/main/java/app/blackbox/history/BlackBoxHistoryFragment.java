/*
 * Shows every black-box record held in the local database as a list. initView starts loadHistory,
 * which reads all rows through the DAO on a TaskScheduler worker keyed by this class's simple
 * name, then posts the result as message 0 to refreshHandler. The handler copies the rows into
 * mListDatas and refreshes the adapter, which was built over that same list.
 */
package app.blackbox.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;
import com.evratix.baseproject.base.TSListFragment;

import app.vin.store.BlackBoxManager;
import app.diag.datastream.TaskScheduler;

import java.util.List;

public class BlackBoxHistoryFragment extends TSListFragment {

    public static BlackBoxHistoryFragment newInstance(Bundle bundle) {
        BlackBoxHistoryFragment historyFragment = new BlackBoxHistoryFragment();
        historyFragment.setArguments(bundle);
        return historyFragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {

        // The adapter is built once over mListDatas and the same instance is returned afterwards.
        if (mHistoryAdapter == null) {
            // The adapter keeps a reference to mListDatas, so the handler must change that list in
            // place rather than replace it.
            mHistoryAdapter = new BlackBoxHistoryAdapter(getActivity(), R.layout.item_history_black_box, mListDatas);
        }
        return mHistoryAdapter;
    }

    private BlackBoxHistoryAdapter mHistoryAdapter;

    @Override
    public boolean showToolBarDivider() {
        return false;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        loadHistory();
    }

    /**
     * A no-argument Handler runs on the looper of the thread that creates the fragment; messages
     * other than what 0 are ignored.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mListDatas.clear();
                mListDatas.addAll((List) msg.obj);
                getAdapter().notifyDataSetChanged();
            }
        }
    };

    /**
     * The database read runs off the main thread, then hands off to refreshHandler. mListDatas is
     * filled in place on the main thread.
     */
    private void loadHistory() {
        // getActivity() must be non-null here, so loading needs the fragment to be attached; the
        // worker then holds only the application context.
        final Context context = getActivity().getApplicationContext();
        TaskScheduler.getInstance(BlackBoxHistoryFragment.class.getSimpleName()).submit(new Runnable() {
            @Override
            public void run() {
                List loaded = BlackBoxManager.getInstance(context).getDaoSession().getBlackBoxDataBeanDao().loadAll();
                refreshHandler.obtainMessage(0, loaded).sendToTarget();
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
