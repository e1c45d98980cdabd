/*
 * Serves fragments and tab titles from two parallel lists supplied by setData. The page count
 * comes from titles, so setData must run before the pager asks for pages, and fragments needs at
 * least as many entries as titles.
 */
package profile.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base2.BaseMvpFragment;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public List<BaseMvpFragment> fragments;
    public List<String> titles;

    public ProfilePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setData(List<String> titles, List<BaseMvpFragment> frags) {
        this.titles = titles;
        this.fragments = frags;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
