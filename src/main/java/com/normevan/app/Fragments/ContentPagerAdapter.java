/*
 * Hands ViewPager2 a newly built fragment for each page position; FragmentStateAdapter keeps and
 * restores those fragments, so createFragment only constructs them.
 */
package com.normevan.app.Fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The main screen's five tabs, in order: Home, News, Seasons, Recommendations, Quotes.
 */
public class ContentPagerAdapter extends FragmentStateAdapter {
    /**
     * Keep equal to the positions handled in createFragment; a larger count without a new case
     * shows Home on the extra pages.
     */
    private static final int TAB_COUNT = 5;

    public ContentPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 1:
                return new NewsFragment();
            case 2:
                return new SeasonsFragment();
            case 3:
                return new RecommendationsFragment();
            case 4:
                return new QuotesFragment();
            case 0:
            // Any position outside 1 to 4, for example 5, falls through to Home.
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getItemCount() {
        return TAB_COUNT;
    }
}
