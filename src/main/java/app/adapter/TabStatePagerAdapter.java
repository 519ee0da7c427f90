/*
 * Serves pages for a ViewPager from fragment and title lists supplied by the caller, indexed by
 * the same position, using the state-saving pager base class.
 */
package app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabStatePagerAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments;
    List<String> titles;

    public TabStatePagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // fragments must be non-null, since getCount reads its size.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must have at least as many entries as fragments, or a valid page position throws
        // here.
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
