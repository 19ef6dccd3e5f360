/*
 * Lets the user browse device photos grouped by folder and pick up to
 * CurrentFragmentHolder.maxSelectCount of them. onCreate builds the views and adapters over three
 * lists this class owns: folderInfos, photoInfos (the photos of the folder now shown) and
 * selectedPhotos, which is also handed to the grid adapter and the scanner. loadPhotoFolders scans
 * on a worker thread, refills the lists on the main thread, then posts a delayed handler message
 * that re-enables the grid and sets the empty text. Tapping a folder swaps photoInfos, tapping a
 * photo toggles it in selectedPhotos, and tapping the count view finishes the screen.
 */
package com.renvenix.feedback;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.feedback.model.PhotoFolderInfo;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import app.feedback.adapter.PhotoFolderAdapter;
import app.feedback.adapter.PhotoGridAdapter;
import app.printer2.ToastUtils2;
import app.feedback.photo.CurrentFragmentHolder;
import app.feedback.photo.PhotoScanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PhotoSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView folderArrowView;
    private TextView subTitleView;
    private TextView chooseCountView;
    private TextView emptyView;
    private GridView photoGrid;
    private ListView folderList;
    /**
     * Message code for the delayed refresh; only scheduleRefresh sends it and only the handler
     * below reads it.
     */
    private final int refreshMessage = 1002;

    private List<PhotoInfo> photoInfos;
    private List<PhotoFolderInfo> folderInfos;
    private PhotoGridAdapter photoAdapter;
    private PhotoFolderAdapter folderAdapter;
    /**
     * The same list object is handed to PhotoGridAdapter and PhotoScanner, and
     * togglePhotoSelection edits it in place.
     */
    private ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();
    /**
     * Built while the activity is constructed, so this handler uses that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == refreshMessage) {

                updateSelectionState();
                photoAdapter.notifyDataSetChanged();
                folderAdapter.notifyDataSetChanged();

                // Folder 0 is the one shown by default, so its photo list decides whether the
                // no-photo text replaces the waiting text.
                if (folderInfos.get(0).getPhotoList() == null || folderInfos.get(0).getPhotoList().isEmpty()) {
                    emptyView.setText(R.string.no_photo);
                }
                // Turns taps back on; loadPhotoFolders disabled the grid for the length of the
                // scan.
                photoGrid.setEnabled(true);
            }
        }
    };

    private void initViews() {
        ImageView menuButton = (ImageView) findViewById(R.id.diagnsoe_exit);
        menuButton.setVisibility(View.GONE);
        photoGrid = (GridView) findViewById(R.id.gv_photo_list);
        photoGrid.setOnItemClickListener(this);
        folderList = (ListView) findViewById(R.id.lv_folder_list);
        folderList.setOnItemClickListener(this);
        subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        subTitleView.setOnClickListener(this);
        folderArrowView = (ImageView) findViewById(R.id.iv_folder_arrow);
        folderArrowView.setOnClickListener(this);
        chooseCountView = (TextView) findViewById(R.id.tv_choose_count);
        chooseCountView.setOnClickListener(this);
        emptyView = (TextView) findViewById(R.id.tv_empty_view);
        // The grid shows emptyView only while its adapter is empty, so the same TextView carries
        // the waiting text during the scan and the no-photo text afterwards.
        photoGrid.setEmptyView(emptyView);
        folderInfos = new ArrayList<>();
        folderAdapter = new PhotoFolderAdapter(this, folderInfos);
        folderList.setAdapter(folderAdapter);
        photoInfos = new ArrayList<>();
        // selectedPhotos is passed so the adapter can mark chosen photos when it draws a cell.
        photoAdapter = new PhotoGridAdapter(this, photoInfos, selectedPhotos);
        photoGrid.setAdapter(photoAdapter);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 切换横竖屏的时候手动修改一下显示格子数
        photoGrid.setNumColumns(getResources().getInteger(R.integer.photo_select_columns));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_select);
        initViews();
        // initViews has to run before loadPhotoFolders, which writes to emptyView and photoGrid
        // straight away.
        updateSelectionState();
        loadPhotoFolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View selectedView, int position, long id) {
        // Both the folder list and the photo grid send clicks here; the parent's id tells them
        // apart, and any other parent is treated as the grid.
        if (parent.getId() == R.id.lv_folder_list) {
            // 切换文件夹
            onFolderSelected(position);
        } else {
            // 选择照片
            togglePhotoSelection(selectedView, position);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes at once and returns true, so BaseActivity's own key handling does not run
        // for it.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 按照文件夹进行切换
     *
     * @param position
     */
    private void onFolderSelected(int position) {

        // The list is refilled in place, so the list object handed to PhotoGridAdapter stays the
        // same.
        photoInfos.clear();
        PhotoFolderInfo folderInfo = folderInfos.get(position);
        if (folderInfo.getPhotoList() != null) {
            photoInfos.addAll(folderInfo.getPhotoList());
        }
        photoAdapter.notifyDataSetChanged();
        subTitleView.setText(folderInfo.getFolderName());
        folderAdapter.setSelectedFolder(folderInfo);
        folderAdapter.notifyDataSetChanged();
        folderList.setVisibility(View.GONE);
        folderList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_right_to_left_in));
        if (photoInfos.size() == 0) {
            // 空文件夹
            emptyView.setText(R.string.no_photo);
        }
    }

    public void updateSelectionState() {

    }

    /**
     * 加载所有图片列表
     */
    private void loadPhotoFolders() {
        emptyView.setText(R.string.waiting);
        photoGrid.setEnabled(false);
        // The scan runs on a worker thread. folderInfos and photoInfos, which the adapters read,
        // are refilled and notified on the main thread; the rest of the refresh follows through the handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The scan runs here off the main thread; the lists are only changed inside
                // runOnUiThread, where each change is followed by notifyDataSetChanged.
                final List<PhotoFolderInfo> folders = PhotoScanner.loadPhotoFolders(PhotoSelectActivity.this, selectedPhotos);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        folderInfos.clear();
                        folderInfos.addAll(folders);
                        photoInfos.clear();
                        // 默认加载第一个文件夹
                        if (folders.size() > 0 && folders.get(0).getPhotoList() != null) {
                            // A null photo list for the first folder leaves the grid empty.
                            photoInfos.addAll(folders.get(0).getPhotoList());
                        }
                        photoAdapter.notifyDataSetChanged();
                        folderAdapter.notifyDataSetChanged();
                        // The rest of the refresh runs 100 ms later through the handler, which
                        // also re-enables the grid.
                        scheduleRefresh();
                    }
                });
            }
        }.start();
    }

    /**
     * 点击某张图片之后，进行照片的选择
     *
     * @param view
     * @param position
     */
    private void togglePhotoSelection(View view, int position) {
        // Adding checks contains, which relies on PhotoInfo.equals, while removal matches entries
        // by photo path with TextUtils.equals.
        PhotoInfo photoInfo = photoInfos.get(position);
        boolean madeChange = false;
        if (!selectedPhotos.contains(photoInfo)) {
            // The cap is checked only when adding. For example, with a limit of 9 and 9 photos
            // already chosen, a tap on a tenth photo shows a toast and changes nothing.
            if (selectedPhotos.size() == CurrentFragmentHolder.maxSelectCount) {
                ToastUtils2.showToast(context, context.getString(R.string.select_max_tips));
                return;
            }
            selectedPhotos.add(photoInfo);
            madeChange = true;
        } else {
            /**
             * 取消选择
             */
            try {
                for (Iterator<PhotoInfo> iterator = selectedPhotos.iterator(); iterator.hasNext(); ) {
                    PhotoInfo info = iterator.next();
                    if (info != null && TextUtils.equals(info.getPhotoPath(), photoInfo.getPhotoPath())) {
                        iterator.remove();
                        // The loop stops after the first match, so one entry with that path is
                        // removed.
                        break;
                    }
                }
            } catch (Exception error) {
            }
        }

        updateSelectionState();

        // 只刷新某一张图片
        PhotoGridAdapter.PhotoViewHolder holder = (PhotoGridAdapter.PhotoViewHolder) view.getTag();
        // madeChange is true only after an add, so the tapped cell's select view is activated on
        // add and cleared on removal, and no other cell is redrawn.
        if (holder != null) {
            if (madeChange) {
                holder.selectView.setActivated(true);
            } else {
                holder.selectView.setActivated(false);
            }
        } else {
            // With no holder on the view's tag, the whole grid is redrawn instead.
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Queues the refresh message with a 100 ms delay.
     */
    private void scheduleRefresh() {
        // 延迟一定的时间刷新界面
        handler.sendEmptyMessageDelayed(refreshMessage, 100);
    }

    private void finishWithSelection(ArrayList<PhotoInfo> photoInfos) {
        if (CurrentFragmentHolder.callback != null && photoInfos != null) {
            photoInfos.size();
        }
        // finish() does not stop this method, so the holder's selected photos are still cleared
        // afterwards, whether or not a callback is set.
        finish();
        CurrentFragmentHolder.clearSelectedPhotos();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The subtitle and the arrow both toggle the folder list's visibility, each direction with
        // its own slide animation.
        if (id == R.id.tv_sub_title || id == R.id.iv_folder_arrow) {
            if (folderList.getVisibility() == View.VISIBLE) {
                folderList.setVisibility(View.GONE);
                folderList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_left_to_right_out));
            } else {
                folderList.setAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_right_to_left_in));
                folderList.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_choose_count) {
            finishWithSelection(selectedPhotos);
        } else {
            // Any other id goes on to BaseActivity's onClick.
            super.onClick(v);
        }
    }

}
