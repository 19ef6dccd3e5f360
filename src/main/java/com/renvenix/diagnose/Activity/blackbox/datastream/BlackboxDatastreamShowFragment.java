/*
 * Plays back the data streams picked on the select screen one group at a time, as a list that
 * steps forward on a timer and can be scrubbed with a seek bar. initData copies
 * BlackBoxDatastreamSelectFragment.selectedStreams, shows the first group and starts a daemon
 * Timer. The timer posts step or restart messages to playbackHandler, which moves currentIndex and
 * calls updateDisplay to refresh the list, slider and time label. Touching the slider pauses
 * stepping, and dragging it jumps to a group. Confirm gathers the checked rows from every group
 * into the static resultGroups and opens the chart screen; the timer stops on pause and destroy
 * and restarts on resume.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.printer2.ToastUtils2;
import app.config2.StringUtils2;
import app.datastream.select.DsChartSelectAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.activity.blackbox.chart.BlackBoxDSChartShowActivity;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.diagnose.widget.view.IndicatorSeekBar;
import com.renvenix.diagnose.widget.view.TimeProgress;
import com.us.evtavo.R;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class BlackboxDatastreamShowFragment extends TSFragment {
    /**
     * Step periods in milliseconds; only the first, 1000 ms, is taken into intervalMs, and the
     * timer's period is fixed when startPlayback schedules it.
     */
    private int[] speedOptions = {1000, 500, 333, 125};
    private int intervalMs = speedOptions[0];
    /**
     * Cleared while a finger is down on the slider; the timer task skips its tick while this is
     * false.
     */
    private boolean playing = true;

    /**
     * Index of the group on screen, 0 to groupCount - 1; written by the handler and the slider
     * listener and read on the timer thread.
     */
    private int currentIndex = 0;//已经显示的位置

    @BindView(R.id.indicator_seek_bar)
    public IndicatorSeekBar indicator_seek_bar;

    @BindView(R.id.indicator_seek_bar_time)
    public TimeProgress mTimePorgress;

    /**
     * The last 8 characters of this pattern are the HH:mm:ss part cut out in updateDisplay.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH);

    @BindView(com.us.thinkcarpro.R.id.rv_datastream_show)
    public RecyclerView rv_datastream_show;
    /**
     * One entry per group, each holding the rows at the checked positions; filled just before the
     * chart screen opens and cleared in onDestroy.
     */
    public static List<List<DsBean>> resultGroups;//选中的数据流，供图表页面使用，在onDestroy中清空

    private List<List<DsBean>> datastreamGroups;//显示处理
    private List<DsBean> currentGroup;//当前显示的数据流，

    private DsChartSelectAdapter adapter;
    /**
     * Set only when there is at least one group; the seek bar max and the playback bounds are
     * groupCount - 1.
     */
    private int groupCount;//数据总组数

    @OnClick({R.id.btn_blackbox_confrim})
    public void OnClick(View view) {
        switch (view.getId()) {
            //选择数据流，跳转到图表页面
            case R.id.btn_blackbox_confrim:
                if (getActivity() != null && datastreamGroups != null && adapter != null) {
                    if (resultGroups == null) {//放在选中页面的唯一List，进行数据流选择
                        resultGroups = new ArrayList<>();
                    } else {
                        resultGroups.clear();
                    }

                    // Positions refer to rows of the first group, the one the adapter shows, and
                    // are applied by index to every group.
                    ArrayList<Integer> selectPositions = adapter.getSelectedPositions();

                    if (selectPositions.size() == 0) {//如果一个也没选中，提示至少选择一个，直接返回
                        ToastUtils2.showToast(getActivity(), getString(com.fenrerix.video.R.string.common_unselect_any));
                        return;
                    }

                    // Takes the rows at the selected positions from each group and skips positions
                    // past its end; e.g. positions [1, 3] over a group of 3 rows gives only row 1.
                    // An empty inner list is still added, so resultGroups keeps one entry per
                    // group.
                    for (List<DsBean> item : datastreamGroups) {//从datastreamGroups中取出选中位置的数据流,如1,3
                        List<DsBean> selectedPaths = new ArrayList<>();
                        for (int i = 0; i < selectPositions.size(); i++) {
                            if (i < selectPositions.size() && selectPositions.get(i) < item.size()) {
                                selectedPaths.add(item.get(selectPositions.get(i)));
                            }
                        }
                        resultGroups.add(selectedPaths);
                    }
                    Intent intent = new Intent(getActivity(), BlackBoxDSChartShowActivity.class);
                    getActivity().startActivity(intent);
                }

                break;
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_blackbox_datastream_show;
    }

    public static BlackboxDatastreamShowFragment newInstance(Bundle bundle) {
        BlackboxDatastreamShowFragment fragment = new BlackboxDatastreamShowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (datastreamGroups == null) {
            datastreamGroups = new ArrayList<>();
        } else {
            datastreamGroups.clear();
        }

        // selectedStreams is null when the select screen was destroyed first or confirm never
        // filled it; the list then stays empty.
        if (BlackBoxDatastreamSelectFragment.selectedStreams != null) {
            datastreamGroups.addAll(BlackBoxDatastreamSelectFragment.selectedStreams);
        }

        rv_datastream_show.setHasFixedSize(true);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv_datastream_show.setLayoutManager(lm);

        // With no groups nothing is bound and no playback starts here; adapter stays null, so
        // confirm then does nothing.
        if (datastreamGroups != null && datastreamGroups.size() > 0) {
            currentGroup = datastreamGroups.get(0);//显示第一组数据流
            //更新display
            adapter = new DsChartSelectAdapter(getActivity(), R.layout.item_blackbox_datastream_show, currentGroup);

            rv_datastream_show.setAdapter(adapter);

            groupCount = datastreamGroups.size();//数据流数据总组数
            setupSeekBar();

            // The timer's first tick fires with no delay and, with more than one group, advances
            // straight to index 1.
            startPlayback();
        }
    }

    /**
     * 播放进度栏
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupSeekBar() {
        // Slider positions map one to one onto group indexes; e.g. 5 groups give positions 0 to 4.
        indicator_seek_bar.setMax(groupCount - 1);
        indicator_seek_bar.setListDatastrems(datastreamGroups);

        // 相应手指滑动事件回调函数
        indicator_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Only user drags (arg2 true) move currentIndex, and the SEEK_TO message lets the
            // handler clamp and redraw; setProgress calls from updateDisplay arrive with arg2
            // false and are ignored.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean arg2) {
                if (arg2) {
                    currentIndex = progress;//当前显示最终位置
                    playbackHandler.obtainMessage(MSG_FLAG_SEEK_TO, currentIndex).sendToTarget();
                }
            }
        });
        indicator_seek_bar.setOnTouchListener((view, event) -> onIndicatorTouch(view, event));

        mTimePorgress.setMaxProgress(groupCount - 1);
    }

    /**
     * finger touch indicator_seek_bar, pause
     */
    private boolean onIndicatorTouch(View view, MotionEvent event) {
        // Returning false lets the seek bar still handle the touch, so dragging works while
        // playback is paused; other actions, such as moves, leave playing as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            playing = false;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            playing = true;
        }
        return false;
    }
    private static final int MSG_FLAG_START = 0;
    private static final int MSG_FLAG_NEXT = 1;
    private static final int MSG_FLAG_SEEK_TO = 2;

    private Timer playbackTimer;
    @SuppressLint("HandlerLeak")
    private Handler playbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            if (datastreamGroups == null) {
                return;
            }

            switch (msg.what) {
                // START loops back to the first group after the timer finds the last one reached.
                case MSG_FLAG_START:
                    currentIndex = 0;//set to first group
                    updateDisplay();
                    break;
                case MSG_FLAG_NEXT:
                    //to next position
                    currentIndex += 1;
                    // The clamp keeps the index in range if the timer and a drag both moved it;
                    // e.g. with 5 groups an index of 5 is set back to 4.
                    if (currentIndex > groupCount - 1) {//reach to the last group
                        currentIndex = groupCount - 1;
                    }
                    updateDisplay();
                    break;
                case MSG_FLAG_SEEK_TO:
                    if (currentIndex > groupCount - 1) {
                        currentIndex = groupCount - 1;
                    }
                    updateDisplay();
                    break;
            }
        }
    };

    /**
     * 1.update datastream display
     * 2.update slider position and time label
     */
    private void updateDisplay() {
        indicator_seek_bar.setProgress(currentIndex);
        if (datastreamGroups != null && datastreamGroups.size() > currentIndex) {
            refreshData(datastreamGroups.get(currentIndex));//刷新数据

            if (datastreamGroups.get(currentIndex) != null && datastreamGroups.get(currentIndex).size() > 0) {
                // Each group's time comes from its first row; a group with no rows leaves the
                // previous label in place.
                String time = String.valueOf(datastreamGroups.get(currentIndex).get(0).getTime());
                if (!StringUtils2.isEmpty(time)) {
                    // Values of up to 10 digits are taken as seconds and turned into milliseconds,
                    // e.g. 1600000000 becomes 1600000000000; longer values are used as
                    // milliseconds.
                    if (time.length() <= 10) {
                        time = time + "000";//秒级时间戳补成毫秒
                    }

                    Date date = new Date(Long.parseLong(time));
                    String timeStr = timeFormat.format(date);
                    // From MM/dd/yyyy HH:mm:ss, which is 19 characters, the last 8 are the
                    // HH:mm:ss clock time shown on the label.
                    String hhmmss = timeStr.substring(timeStr.length() - 8);

                    mTimePorgress.setProgressTime(currentIndex, hhmmss);
                }
            }
        }
    }

    /**
     * Wraps the bundle in a CommonEvent marked successful and posts it on the default EventBus for
     * any subscriber of that event type.
     */
    private void postEvent(int type, Bundle bundle) {
        MLog.e("blackbox", "black box show 将事件发送给监听者:" + type);
        CommonEvent event = new CommonEvent<>();
        event.setEventType(type);
        event.setSuccessful(true);
        event.setData(bundle);
        EventBus.getDefault().post(event);
    }

    /**
     * auto play
     */
    private void startPlayback() {
        // The null check makes repeat calls, such as from both initData and onResume, start only
        // one timer.
        if (playbackTimer == null) {
            playbackTimer = new Timer(true);
            playbackTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While not at the last index it posts a step; at the last index it posts a
                    // restart, so playback loops.
                    if (playing) {
                        if (currentIndex < groupCount - 1) {//减1，为最后一组索引（groups 0-count-1）
                            playbackHandler.obtainMessage(MSG_FLAG_NEXT, currentIndex).sendToTarget();
                        } else if (currentIndex >= groupCount - 1) {
                            playbackHandler.obtainMessage(MSG_FLAG_START).sendToTarget();
                        }
                    }
                }
            }, 0, intervalMs);
        }
    }

    /**
     * The timer is cancelled and dropped so startPlayback can create a fresh one; currentIndex is
     * kept, so resuming continues from the same group.
     */
    private void stopPlayback() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
            playbackTimer = null;
        }
    }


    /**
     * refresh list data
     */
    private void refreshData(List<DsBean> data) {
        // adapter is set whenever updateDisplay reaches this, because that needs a non-empty group
        // list, and initData creates the adapter in exactly that case.
        adapter.refreshData(data);
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer before dropping resultGroups, which was filled for the chart screen.
        stopPlayback();
        //销毁时，clear resultGroups
        if (resultGroups != null) {
            resultGroups.clear();
            resultGroups = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // datastreamGroups is set once initData has run; resuming restarts the timer that onPause
        // stopped.
        if (datastreamGroups != null) {
            startPlayback();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public String setCenterTitle() {
        return getString(com.fenrerix.video.R.string.fragment_title_datastreamshow);
    }
}
