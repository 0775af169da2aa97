/*
 * Binds the fr_explore layout. bind looks up twelve views below the RelativeLayout root: a
 * LinearLayout, three RecyclerViews, three ProgressBars, two TextViews and three TabLayouts. The
 * private constructor stores them as final public fields. inflate creates the views, optionally
 * adds them to a parent and then calls bind. bind walks the ids in a fixed order and throws on the
 * first one that is absent, so an instance always holds all twelve views.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FrExploreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout exploreMainContent;

    /**
     * The fields share prefixes that group them: schedule (list, progress bar, no-result text),
     * seasonal or seasons (list, progress bar, no-result text, two tab layouts), top watched
     * episodes (list, progress bar) and week days (tab layout). bind checks only that each exists,
     * not their visibility or contents.
     */
    @NonNull
    public final RecyclerView exploreScheduleList;

    @NonNull
    public final ProgressBar exploreSchedulePregressbar;

    @NonNull
    public final TextView exploreSeasonNoResult;

    @NonNull
    public final RecyclerView exploreSeasonalAnimeList;

    @NonNull
    public final ProgressBar exploreSeasonsPregressbar;

    @NonNull
    public final TabLayout exploreSeasonsSeasonsTablayout;

    @NonNull
    public final TabLayout exploreSeasonsYearsTablayout;

    @NonNull
    public final TextView exploreShceduleNoResult;

    @NonNull
    public final RecyclerView exploreTopWatchedEpisodesList;

    @NonNull
    public final ProgressBar exploreTopWatchedEpisodesPregressbar;

    @NonNull
    public final TabLayout exploreWeekDaysTablayout;

    /**
     * The parameters are positional, and several share a type: three RecyclerViews, three
     * ProgressBars, three TabLayouts and two TextViews. The compiler would accept two swapped
     * arguments of the same type, so bind's call must keep exactly this order.
     */
    private FrExploreBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout exploreMainContent,
            @NonNull RecyclerView exploreScheduleList,
            @NonNull ProgressBar exploreSchedulePregressbar,
            @NonNull TextView exploreSeasonNoResult,
            @NonNull RecyclerView exploreSeasonalAnimeList,
            @NonNull ProgressBar exploreSeasonsPregressbar,
            @NonNull TabLayout exploreSeasonsSeasonsTablayout,
            @NonNull TabLayout exploreSeasonsYearsTablayout,
            @NonNull TextView exploreShceduleNoResult,
            @NonNull RecyclerView exploreTopWatchedEpisodesList,
            @NonNull ProgressBar exploreTopWatchedEpisodesPregressbar,
            @NonNull TabLayout exploreWeekDaysTablayout) {
        this.rootView = rootView;
        this.exploreMainContent = exploreMainContent;
        this.exploreScheduleList = exploreScheduleList;
        this.exploreSchedulePregressbar = exploreSchedulePregressbar;
        this.exploreSeasonNoResult = exploreSeasonNoResult;
        this.exploreSeasonalAnimeList = exploreSeasonalAnimeList;
        this.exploreSeasonsPregressbar = exploreSeasonsPregressbar;
        this.exploreSeasonsSeasonsTablayout = exploreSeasonsSeasonsTablayout;
        this.exploreSeasonsYearsTablayout = exploreSeasonsYearsTablayout;
        this.exploreShceduleNoResult = exploreShceduleNoResult;
        this.exploreTopWatchedEpisodesList = exploreTopWatchedEpisodesList;
        this.exploreTopWatchedEpisodesPregressbar = exploreTopWatchedEpisodesPregressbar;
        this.exploreWeekDaysTablayout = exploreWeekDaysTablayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrExploreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false. The inflated root has no container layout params until
        // something adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrExploreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root. A non-null parent
        // contributes only layout params, and any attaching is left to the addView below.
        View root = inflater.inflate(R.layout.fr_explore, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException
        // before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrExploreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each step stores its id before the lookup. When a lookup returns null, the break
            // leaves id pointing at that view for the error message below.
            id = R.id.explore_main_content;
            LinearLayout exploreMainContent = ViewBindings.findChildViewById(rootView, id);
            if (exploreMainContent == null) {
                break missingId;
            }

            id = R.id.explore_schedule_list;
            RecyclerView exploreScheduleList = ViewBindings.findChildViewById(rootView, id);
            if (exploreScheduleList == null) {
                break missingId;
            }

            id = R.id.explore_schedule_pregressbar;
            ProgressBar exploreSchedulePregressbar = ViewBindings.findChildViewById(rootView, id);
            if (exploreSchedulePregressbar == null) {
                break missingId;
            }

            id = R.id.explore_season_no_result;
            TextView exploreSeasonNoResult = ViewBindings.findChildViewById(rootView, id);
            if (exploreSeasonNoResult == null) {
                break missingId;
            }

            id = R.id.explore_seasonal_anime_list;
            RecyclerView exploreSeasonalAnimeList = ViewBindings.findChildViewById(rootView, id);
            if (exploreSeasonalAnimeList == null) {
                break missingId;
            }

            id = R.id.explore_seasons_pregressbar;
            ProgressBar exploreSeasonsPregressbar = ViewBindings.findChildViewById(rootView, id);
            if (exploreSeasonsPregressbar == null) {
                break missingId;
            }

            id = R.id.explore_seasons_seasons_tablayout;
            // TabLayout comes from the Material library, so its type check happens at this
            // assignment. A view with this id of another type fails with a ClassCastException
            // rather than the missing-view exception.
            TabLayout exploreSeasonsSeasonsTablayout = ViewBindings.findChildViewById(rootView, id);
            if (exploreSeasonsSeasonsTablayout == null) {
                break missingId;
            }

            id = R.id.explore_seasons_years_tablayout;
            TabLayout exploreSeasonsYearsTablayout = ViewBindings.findChildViewById(rootView, id);
            if (exploreSeasonsYearsTablayout == null) {
                break missingId;
            }

            id = R.id.explore_shcedule_no_result;
            TextView exploreShceduleNoResult = ViewBindings.findChildViewById(rootView, id);
            if (exploreShceduleNoResult == null) {
                break missingId;
            }

            id = R.id.explore_top_watched_episodes_list;
            // findChildViewById searches the subtrees of the root's children. This list can sit at
            // any depth below the root but not on the root itself.
            RecyclerView exploreTopWatchedEpisodesList = ViewBindings.findChildViewById(rootView, id);
            if (exploreTopWatchedEpisodesList == null) {
                break missingId;
            }

            id = R.id.explore_top_watched_episodes_pregressbar;
            ProgressBar exploreTopWatchedEpisodesPregressbar = ViewBindings.findChildViewById(rootView, id);
            if (exploreTopWatchedEpisodesPregressbar == null) {
                break missingId;
            }

            id = R.id.explore_week_days_tablayout;
            TabLayout exploreWeekDaysTablayout = ViewBindings.findChildViewById(rootView, id);
            if (exploreWeekDaysTablayout == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. The cast then requires the root to be
            // a RelativeLayout, and the arguments must follow the constructor's order.
            return new FrExploreBinding((RelativeLayout) rootView, exploreMainContent,
                    exploreScheduleList, exploreSchedulePregressbar, exploreSeasonNoResult,
                    exploreSeasonalAnimeList, exploreSeasonsPregressbar,
                    exploreSeasonsSeasonsTablayout, exploreSeasonsYearsTablayout,
                    exploreShceduleNoResult, exploreTopWatchedEpisodesList,
                    exploreTopWatchedEpisodesPregressbar, exploreWeekDaysTablayout);
        }
        // Example: if only explore_week_days_tablayout is absent, the eleven earlier lookups
        // succeeded and id still holds its value. The message then ends with
        // id/explore_week_days_tablayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
