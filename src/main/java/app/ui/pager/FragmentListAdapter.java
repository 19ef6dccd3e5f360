/*
 * Serves a caller-supplied list of fragments to a pager through FragmentPagerAdapter: the page
 * position is the list index, and the page count is the list size. The list is stored by
 * reference, not copied, so later changes to it alter what getCount and getItem report.
 */
package app.ui.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FragmentListAdapter extends FragmentPagerAdapter {

    public void setPrimaryItem(@NotNull ViewGroup container, int position, @NotNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public int getCount() {
        return this.fragments.size();
    }

    public Fragment getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentListAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

}
