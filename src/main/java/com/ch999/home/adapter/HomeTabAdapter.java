/*
 * Serves the caller's fragment list to a ViewPager2 and keys each page by the fragment object's
 * identity hash. Because the list reference is shared, the caller edits it and then calls
 * refreshData; pages whose fragment instance is still in the list are kept, and the others are
 * dropped.
 */
package com.ch999.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import java.util.ArrayList;

/** The home tabs' pages: the given fragments, rebuilt when the list changes. */
public class HomeTabAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragments;

    public HomeTabAdapter(Fragment host, ArrayList<Fragment> fragments) {
        super(host);
        this.fragments = fragments;
    }

    public void refreshData() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // The key follows the instance, not the position, so a fragment that moves to another
        // index keeps its page state.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) return true;
        }
        return false;
    }
}
