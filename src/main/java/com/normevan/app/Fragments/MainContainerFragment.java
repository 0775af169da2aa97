/*
 * Hosts the main pager and binds it to the tab strip that other screens drive. Swiping is turned
 * off, so pages change only when a tab is selected, either by the user or by HomeFragment's "see
 * all" buttons, which find this strip by its id.
 */
package com.normevan.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.normevan.app.R;
import com.normevan.app.databinding.FragmentMainContainerBinding;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class MainContainerFragment extends Fragment {

    private FragmentMainContainerBinding binding;
    private int currentTabIndex = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentMainContainerBinding.inflate(inflater, container, false);

        // إعداد الـ ViewPager مباشرةً في الـ Fragment
        ContentPagerAdapter adapter = new ContentPagerAdapter(requireActivity());
        binding.viewPager.setAdapter(adapter);
        // With swiping disabled, selecting a tab is the only way to change pages.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

        // ربط الـ TabLayout مع الـ ViewPager2
        new TabLayoutMediator(binding.tabMain, binding.viewPager,
                (tab, pos) -> {
                    // Labels by position: 0 is home, 1 is news, 2 is seasons, and every position
                    // from 3 upward gets the recommendations label.
                    switch (pos) {
                        case 1: tab.setText(R.string.tab_news); break;
                        case 2: tab.setText(R.string.tab_seasons); break;
                        case 0: tab.setText(R.string.tab_home); break;
                        default: tab.setText(R.string.tab_recommendations); break;
                    }
                }
        ).attach();

        // حدث التبديل في الـ TabLayout
        binding.tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only positions 0 to 3 move the pager, with no scroll animation; any later tab
                // leaves the current page in place.
                if (position < 4) {
                    binding.viewPager.setCurrentItem(position, false);
                    currentTabIndex = position;
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });

        return binding.getRoot();
    }



}
