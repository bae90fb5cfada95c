/*
 * Supplies HomeActivity's view pager with its pages: getCount fixes three positions, and getItem
 * builds a new fragment for the one asked, items at 0, champions at 1 and compos at 2.
 */
package com.wellarex.tftcompanion.ui.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.wellarex.tftcompanion.ui.fragments.CharactersFragment;
import com.wellarex.tftcompanion.ui.fragments.CompositionsFragment;
import com.wellarex.tftcompanion.ui.fragments.ObjectsFragment;

/**
 * The three pages of HomeActivity, in the order of its bottom navigation: items, champions,
 * compos.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    public PagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return CharactersFragment.newInstance();
            case 2:
                return CompositionsFragment.newInstance();
            // Position 0 reaches this branch, which makes the items page the one shown at start.
            default:
                return ObjectsFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
