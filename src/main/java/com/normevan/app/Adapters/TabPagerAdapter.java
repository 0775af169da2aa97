/*
 * Supplies the pages of a title's detail screen to a ViewPager2. The same test in createFragment
 * and getItemCount decides whether an episodes page exists, giving four pages (Details, Episodes,
 * Staff, Stats) or three without Episodes. Each page fragment receives the Anime as a Parcelable
 * argument under the key anime.
 */
package com.normevan.app.Adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.normevan.app.Fragments.DetailsFragment;
import com.normevan.app.Fragments.EpisodesFragment;
import com.normevan.app.Fragments.StaffFragment;
import com.normevan.app.Fragments.StatsFragment;
import com.normevan.app.Models.Anime;

public class TabPagerAdapter extends FragmentStateAdapter {

    private final Anime anime;

    public TabPagerAdapter(@NonNull FragmentActivity fa, Anime anime) {
        super(fa);
        this.anime = anime;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        // A fresh Bundle is made on each call, so no two fragments share an arguments object.
        Bundle args = new Bundle();
        args.putParcelable("anime", anime);

        // The episodes page appears only when the type differs from the compared literal and the
        // title has at least one episode. A title of another type with 12 episodes takes this
        // branch, while one with 0 episodes falls to the three-page layout.
        if (!"فلم".equals(anime.getType()) && anime.getEpisodes() > 0) {
            switch (position) {
                case 0:
                    fragment = new DetailsFragment();
                    break;
                case 1:
                    fragment = new EpisodesFragment();
                    break;
                case 2:
                    fragment = new StaffFragment();
                    break;
                case 3:
                    fragment = new StatsFragment();
                    break;
                // Positions outside the range fall back to Details; getItemCount keeps the pager
                // from asking for them.
                default:
                    fragment = new DetailsFragment();
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    fragment = new DetailsFragment();
                    break;
                case 1:
                    fragment = new StaffFragment();
                    break;
                case 2:
                    fragment = new StatsFragment();
                    break;
                default:
                    fragment = new DetailsFragment();
                    break;
            }
        }

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Must match the test in createFragment, otherwise the pager would request a position that
        // the chosen layout does not map.
        if (!"فلم".equals(anime.getType()) && anime.getEpisodes() > 0) {
            return 4;
        } else {
            return 3;
        }
    }
}
