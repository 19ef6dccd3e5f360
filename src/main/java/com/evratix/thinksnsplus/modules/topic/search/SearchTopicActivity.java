package com.evratix.thinksnsplus.modules.topic.search;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.search.list.SearchTopicListFragment;

/** Finds a topic to post into (the hot topics until a name is typed); the chosen topic goes back as the result (TOPIC). */
public class SearchTopicActivity extends TSActivity<SearchTopicPresenter, SearchTopicListFragment> {
    public static final String TOPIC = "topic";
    public static final int REQUEST_TOPIC = 1002;

    /** Opens the search for the fragment, which gets the chosen topic in onActivityResult. */
    public static void startForResult(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), SearchTopicActivity.class), REQUEST_TOPIC);
    }

    @Override
    protected SearchTopicListFragment getFragment() {
        return new SearchTopicListFragment();
    }

    @Override
    protected void componentInject() {
        DaggerSearchTopicComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setSearchTopicModule(new SearchTopicModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
