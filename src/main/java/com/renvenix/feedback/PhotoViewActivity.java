/*
 * Shows a list of photos in a swipeable ViewPager, starting at a page chosen by the caller. The
 * launching intent supplies the list under "photoList" and the start index under
 * "currentPosition", which is 0 when absent. After each page selection, currentPosition is updated
 * to that page.
 */
package com.renvenix.feedback;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.feedback.model.PhotoInfo;
import com.renvenix.x431.diag.R;

import com.renvenix.feedback.b.PhotoPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    private ViewPager viewPager;
    private List<PhotoInfo> photoInfos;
    private int currentPosition;
    private PhotoPagerAdapter pagerAdapter;

    /**
     * 初始化view
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.pager);
    }

    /**
     * 初始化Adapter和数据
     */
    private void initData() {
        Intent intent = getIntent();
        currentPosition = intent.getIntExtra("currentPosition", 0);
        // The list arrives as a Serializable extra and is cast to ArrayList of PhotoInfo.
        photoInfos = (ArrayList<PhotoInfo>) intent.getSerializableExtra("photoList");
        pagerAdapter = new PhotoPagerAdapter(PhotoViewActivity.this, photoInfos);
        viewPager.setAdapter(pagerAdapter);
        // Passing false makes the start page appear without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPosition = position;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_viewpager);
        // initViews must come first, because initData sets the adapter on viewPager.
        initViews();
        initData();
    }

    /**
     * Asks for the swipe-back gesture; this version's BaseActivity has none, so nothing asks.
     */
    public boolean canSwipeBack() {
        return true;
    }
}
