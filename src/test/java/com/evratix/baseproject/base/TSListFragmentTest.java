/*
 * Drives a list fragment through a scripted presenter. Attaching the fragment starts the first
 * network request, and the presenter answers at once with a page of items, which the fragment's
 * adapter renders as rows. The presenter records every maxId it is asked for, so the test can
 * check the first request and a later load-more that pages on from the last item's maxId.
 */
package com.evratix.baseproject.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.R;
import com.evratix.baseproject.recyclerview.CommonAdapter;
import com.evratix.baseproject.recyclerview.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list screen with an empty cache asks the server's first page and shows it as rows. */
@RunWith(RobolectricTestRunner.class)
public class TSListFragmentTest {
    public static class Item extends BaseListBean {
        final String name;

        Item(String name, long maxId) {
            this.name = name;
            setMaxId(maxId);
        }
    }

    public static class Presenter implements ITSListPresenter<Item> {
        final ListFragment view;
        /**
         * Requested maxIds in call order, compared against the expected paging sequence.
         */
        final List<Long> askedMaxIds = new ArrayList<>();

        Presenter(ListFragment view) {
            this.view = view;
        }

        @Override
        public void requestNetData(Long maxId, boolean isLoadMore) {
            askedMaxIds.add(maxId);
            List<Item> page = new ArrayList<>();
            // With maxId 0 this builds items 1 through DEFAULT_PAGE_SIZE, each with a maxId equal
            // to its number. The later count of 15 and the second request at 15 rely on that size
            // being 15.
            for (long i = maxId + 1; i <= maxId + TSListFragment.DEFAULT_PAGE_SIZE; i++) {
                page.add(new Item("item " + i, i));
            }
            view.onNetResponseSuccess(page, isLoadMore);
        }

        @Override
        public void requestCacheData(Long maxId, boolean isLoadMore) {
            // A null cache answer acts as an empty cache, which the test expects to fall through
            // to a network request.
            view.onCacheResponseSuccess(null, isLoadMore);
        }

        @Override
        public boolean insertOrUpdateData(List<Item> data, boolean isLoadMore) {
            return true;
        }
    }

    public static class ListFragment extends TSListFragment<Presenter, Item> {
        @Override
        protected RecyclerView.Adapter getAdapter() {
            return new CommonAdapter<Item>(getContext(), android.R.layout.simple_list_item_1, mListDatas) {
                @Override
                protected void convert(ViewHolder holder, Item item, int position) {
                    holder.setText(android.R.id.text1, item.name);
                }
            };
        }
    }

    @Test
    public void emptyCacheLoadsFirstPageIntoRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListFragment fragment = new ListFragment();
        Presenter presenter = new Presenter(fragment);
        // Set before attaching, because the first request already happens inside commitNow, as the
        // assertion below shows.
        fragment.setPresenter(presenter);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(R.id.swipe_target);
        // RecyclerView creates child views only during layout, so it must be measured and laid out
        // before getChildAt(0) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(Arrays.asList(0L), presenter.askedMaxIds);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("item 1", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        // After the first page mMaxId is 15, the last item's maxId. This load-more therefore
        // yields items 16 to 30, and the list grows to 30.
        fragment.requestNetData(fragment.mMaxId, true);
        assertEquals(Arrays.asList(0L, 15L), presenter.askedMaxIds);
        assertEquals(30, fragment.getListDatas().size());
    }
}
