/*
 * Supplies a fixed list of fragments to a view pager, one page per list entry, with optional tab
 * titles that can be set after construction.
 */
package com.renvenix.feedback.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> pageTitles = new ArrayList<String>();

    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages, so the pager shows nothing instead of failing.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only once a non-empty list has been set, looked up by the same position
        // as the fragments; otherwise every tab gets an empty title.
        if (pageTitles != null && !pageTitles.isEmpty()) {
            return pageTitles.get(position);
        }
        return "";
    }

    public void setPageTitles(List<String> pageTitles) {
        this.pageTitles = pageTitles;
    }

}
