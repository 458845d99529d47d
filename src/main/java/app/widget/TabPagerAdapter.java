package app.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.network.BaseFragment;

import java.util.ArrayList;

/**
 * Pager adapter over a caller-owned list of fragments with an optional parallel list of titles,
 * indexed by the same position. getItemPosition reports every page as gone, so each data-set
 * change rebuilds all pages.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<BaseFragment> fragments;
    public ArrayList<String>       titles;


    public TabPagerAdapter(ArrayList<BaseFragment> fragments, FragmentManager fm, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance held in the list, so changes to the list show up after
        // notifyDataSetChanged.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title list gives empty titles. A non-null list shorter than fragments throws
        // IndexOutOfBoundsException for the missing positions.
        if (titles == null) {
            return "";
        }
        return titles.get(position);
    }

    /**
     * 返回 POSITION_NONE（位置未知），刷新时重建所有页面
     */
    @Override
    public int getItemPosition(@NonNull Object object) {

        // POSITION_NONE marks every page as gone, so notifyDataSetChanged drops and rebuilds all of
        // them instead of reusing them.
        return POSITION_NONE;
    }

}
