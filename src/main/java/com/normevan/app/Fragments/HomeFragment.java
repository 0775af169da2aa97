/*
 * Builds the home screen from two kinds of network data: one "home" request whose news, seasons,
 * quotes and recommendations arrays fill five lists, and a separate per-day schedule request
 * driven by a week-day tab strip. onCreateView sets things up in a fixed order. Adapters are
 * created empty before fetchAllData clears and refills them, and the day tabs are added before
 * setupScheduleTabs selects one. fetchAllData runs on start, on pull-to-refresh and from the
 * offline retry button, and it keeps every section heading hidden until a reply has been parsed.
 * The "see all" buttons either switch a tab strip owned by the host activity or open other
 * activities.
 */
package com.normevan.app.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.AllTrailersActivity;
import com.normevan.app.Activities.ExploreGenresActivity;
import com.normevan.app.Activities.ExploreScheduleActivity;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Adapters.NewsAdapter;
import com.normevan.app.Adapters.QuotesAdapter;
import com.normevan.app.Adapters.TrailerAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.FragmentHomeBinding;
import com.normevan.app.view.GenreItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;

public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and read by every other method, including the network callbacks, so none
     * of them may run before inflation.
     */
    private FragmentHomeBinding binding;

    /**
     * Built once in setupRecyclerViews with empty lists; fetchAllData empties them and the home
     * reply refills them.
     */
    private GridRecyclerView seasonAdapter, recommendationAdapter;
    private TrailerAdapter trailerAdapter;
    private NewsAdapter newsAdapter;
    private QuotesAdapter quotesAdapter;
    private boolean isFabOpen = false;

    // مصفوفة أيام الأسبوع
    private final String[] weekDays = {"Saturdays", "Sundays", "Mondays", "Tuesdays", "Wednesdays", "Thursdays", "Fridays"};
    /**
     * Tab labels in the same order as weekDays, so tab position i shows weekDaysArabic[i] and
     * fetches weekDays[i]. Both arrays must keep Saturday first to match the Calendar arithmetic
     * in setupScheduleTabs.
     */
    private final String[] weekDaysArabic = {
            "السبت", "الأحد", "الإثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because every setup call below reaches its views through binding.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        initializeViews();
        // Must come before fetchAllData, which calls clearData on these adapters and would
        // otherwise dereference null fields.
        setupRecyclerViews();
        setupListeners();
        fetchAllData();
        // Six fixed genres. The Arabic title is both the label shown in the list and the text sent
        // on click.
        java.util.List<GenreItem> genres = java.util.Arrays.asList(
                new GenreItem("أكشن", R.drawable.ic_genre_action),
                new GenreItem("مغامرات", R.drawable.ic_genre_adventure),
                new GenreItem("رومانسية", R.drawable.ic_genre_romance),
                new GenreItem("مدرسة", R.drawable.ic_genre_school),
                new GenreItem("خيال علمي", R.drawable.ic_genre_sci_fi),
                new GenreItem("دراما", R.drawable.ic_genre_drama)
        );
        binding.genreListView.setGenres(genres);
        binding.genreListView.getAdapter().setOnGenreClickListener(item -> {

            // The clicked genre's title goes out unchanged as the tag extra, so the works screen
            // receives the same text the list displays.
            Intent intent = new Intent(getContext(), StudioWorksActivity.class);
            intent.putExtra("param", "genre");
            intent.putExtra("tag", item.getTitle());
            intent.putExtra("isStudio", false);
            startActivity(intent);
        });

        // إعداد TabLayout للأيام
        for (String day : weekDaysArabic) {
            // Tabs are added in weekDaysArabic order, so each tab's position is a valid index into
            // weekDays. setupScheduleTabs calls getTabAt and needs all seven tabs to exist first.
            binding.exploreWeekDaysTablayout.addTab(binding.exploreWeekDaysTablayout.newTab().setText(day));
        }

        setupScheduleTabs();

        // A View keeps a single click listener, so this replaces the one set in setupListeners
        // with the same action.
        binding.off.offlineRetryButton.setOnClickListener(v -> fetchAllData());


        return binding.getRoot();
    }
    private void setupScheduleTabs() {
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers Sunday 1 through Saturday 7. Taking the value mod 7 maps Saturday to 0,
        // Sunday to 1 and Friday to 6, which matches the Saturday-first weekDays. For example, a
        // Monday gives 2 % 7 = 2, which selects the third tab and fetches "Mondays".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) % 7;

        // اختيار التاب الحالي
        binding.exploreWeekDaysTablayout.getTabAt(dayOfWeek).select();
        // The listener is attached only after this selection, so today's schedule is fetched here
        // explicitly and is not fetched a second time by onTabSelected.
        fetchScheduleForDay(weekDays[dayOfWeek]);

        binding.exploreWeekDaysTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position indexes weekDays directly, so the query uses the English plural
                // name while the tab shows the Arabic one.
                String selectedDay = weekDays[tab.getPosition()];
                fetchScheduleForDay(selectedDay);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Each call hides the no-result label and shows the spinner, then requests one airing day with
     * the status filter. For example, "Mondays" builds anime?airing_day=Mondays&status=مستمر.
     */
    private void fetchScheduleForDay(String day) {
        binding.exploreShceduleNoResult.setVisibility(View.GONE);
        binding.exploreSchedulePregressbar.setVisibility(View.VISIBLE);

        NetworkManager.getInstance(getContext()).getRequest("anime?airing_day=" + day + "&status=مستمر", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // A reply that arrives after the user left the home screen is dropped.
                if (!isAdded()) return;
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    JsonElement dataElement = jsonObject.get("data");
                    // The spinner is hidden as soon as an object arrives. If data is missing or is
                    // not an array, the list and label keep their previous state.
                    binding.exploreSchedulePregressbar.setVisibility(View.GONE);
                    if (dataElement != null && dataElement.isJsonArray()) {
                        java.util.List<Anime> animeList = new java.util.ArrayList<>();
                        for (JsonElement element : dataElement.getAsJsonArray()) {
                            Anime anime = new com.google.gson.Gson().fromJson(element, Anime.class);
                            animeList.add(anime);
                        }
                        if (!animeList.isEmpty()){

                            // A fresh adapter and horizontal layout manager are installed for each
                            // reply, replacing whatever the previous day showed.
                            GridRecyclerView scheduleAdapter = new GridRecyclerView(requireContext(), animeList, false,false);
                        binding.exploreScheduleList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                        binding.exploreScheduleList.setAdapter(scheduleAdapter);
                            binding.exploreShceduleNoResult.setVisibility(View.GONE);

                        } else {
                            // Removing the adapter clears the previous day's cards so the
                            // no-result label stands alone.
                            binding.exploreScheduleList.setAdapter(null);
                            binding.exploreShceduleNoResult.setVisibility(View.VISIBLE);
                        }




                    }
                }

            }

            @Override
            public void notifyError(String error) {
                // On error only the spinner is reset; the list keeps its last content and the
                // no-result label stays hidden.
                binding.exploreSchedulePregressbar.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Looks up the tab strip in the activity's view hierarchy, not in this binding, so the host
     * must already hold a view with id tabMain. It then sets the starting state before any data
     * arrives: tab strip and swiper visible, page loader hidden.
     */
    private void initializeViews() {
        TabLayout tabLayout = getActivity().findViewById(R.id.tabMain);

        tabLayout.setVisibility(View.VISIBLE);

        binding.homeSwiper.setVisibility(View.VISIBLE);
        binding.incl.pageLoader.setVisibility(View.GONE);

    }

    private void setupRecyclerViews() {
        // Every adapter starts with an empty list; content arrives only through the updates in
        // fetchAllData.
        newsAdapter = new NewsAdapter(requireContext(), new ArrayList<>());
        binding.homeLatestsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeLatestsList.setAdapter(newsAdapter);

        quotesAdapter = new QuotesAdapter(requireContext(), false, new ArrayList<>());
        binding.homeQuotesLatest.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeQuotesLatest.setAdapter(quotesAdapter);
        seasonAdapter = new GridRecyclerView(requireContext(), new ArrayList<>(),false,false);
        binding.homeSeasonsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.homeSeasonsList.setAdapter(seasonAdapter);

        recommendationAdapter = new GridRecyclerView(requireContext(), new ArrayList<>(), true,true);
        binding.homeRecommendationsLatest.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.homeRecommendationsLatest.setAdapter(recommendationAdapter);

        // في trailersList.setLayoutManager:
        trailerAdapter = new TrailerAdapter(requireContext(), TrailerAdapter.TYPE_SLIDER, new ArrayList<>());
        binding.homeTrailersList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.homeTrailersList.setAdapter(trailerAdapter);
        // Fixed size tells RecyclerView that the list's own bounds do not depend on its contents.
        // The cache of six item views keeps nearby slider cards from being rebound while paging.
        binding.homeTrailersList.setHasFixedSize(true);
        binding.homeTrailersList.setItemViewCacheSize(6);
        binding.homeTrailersList.setDrawingCacheEnabled(true);
        binding.homeTrailersList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Two helpers are needed because a SnapHelper attaches to one RecyclerView at a time. Each
        // one makes its horizontal list stop on a single item per fling, like a pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        SnapHelper snapHelper2 = new PagerSnapHelper();

        snapHelper.attachToRecyclerView(binding.homeTrailersList);
        snapHelper2.attachToRecyclerView(binding.homeRecommendationsLatest);

        // Only the news, seasons and recommendations lists get the fade-in layout animation;
        // quotes and trailers do not.
        applyRecyclerViewAnimations(binding.homeLatestsList);
        applyRecyclerViewAnimations(binding.homeSeasonsList);
        applyRecyclerViewAnimations(binding.homeRecommendationsLatest);
    }

    /**
     * The news, broadcast, recommendations and quotes buttons select positions 1 through 4 of the
     * host's tab strip. getTabAt returns null for a missing position, so those tabs must exist
     * when a button is pressed.
     */
    private void setupListeners() {
        TabLayout tabLayout = getActivity().findViewById(R.id.tabMain);

        // Pull-to-refresh reloads only the home request; the day schedule has its own request and
        // is not refetched here.
        binding.homeSwiper.setOnRefreshListener(this::fetchAllData);
        binding.homeLatestsSeeAll.setOnClickListener(v -> tabLayout.getTabAt(1).select());
        binding.homeBroadcastSeeAll.setOnClickListener(v -> tabLayout.getTabAt(2).select());
        binding.homeRecommSeeAll.setOnClickListener(v -> tabLayout.getTabAt(3).select());
        binding.homeQuotesSeeAll.setOnClickListener(v -> tabLayout.getTabAt(4).select());
        binding.homeTrailersSeeAll.setOnClickListener(v ->
                startActivity(new Intent(getContext(), AllTrailersActivity.class))
        );
        binding.homeScheduleSeeAll.setOnClickListener(v ->
                startActivity(new Intent(getContext(), ExploreScheduleActivity.class))
        );
        binding.homeGenreSeeAll.setOnClickListener(v ->
                startActivity(new Intent(getContext(), ExploreGenresActivity.class))
        );
        binding.off.offlineRetryButton.setOnClickListener(view -> fetchAllData());
    }

    /**
     * Resets the screen before every load. All five adapters are emptied and the headings hidden,
     * so old rows never show under fresh headings while a reply is pending.
     */
    private void fetchAllData() {
        binding.exploreShceduleNoResult.setVisibility(View.GONE);
        // The refresh indicator is switched off at once, and the page loader shows progress
        // instead.
        binding.homeSwiper.setRefreshing(false);
        newsAdapter.clearData();
        seasonAdapter.clearData();
        recommendationAdapter.clearData();
        trailerAdapter.clearData();
        quotesAdapter.clearData();
        setVisibilityTitles(View.GONE);

        // When offline, the headings stay hidden, which through setVisibilityTitles also hides the
        // schedule and genre sections, and only the offline view is shown.
        if (!AppUtils.isInternetAvailable(getContext())) {
            binding.incl.pageLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.VISIBLE);
            binding.exploreShceduleNoResult.setVisibility(View.GONE);
            return;
        }

        binding.incl.pageLoader.setVisibility(View.VISIBLE);
        binding.off.offlineView.setVisibility(View.GONE);
        binding.homeContentParent.setVisibility(View.VISIBLE);

        // Every home section comes from this one reply. Each key is optional, and a missing key
        // leaves its already cleared list empty.
        NetworkManager.getInstance(getContext()).getRequest("home", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();

                    // معالجة الأخبار
                    if (jsonObject.has("news")) {
                        com.google.gson.JsonArray newsArray = jsonObject.getAsJsonArray("news");
                        java.util.List<News> newsList = new java.util.ArrayList<>();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        for (JsonElement element : newsArray) {
                            News news = gson.fromJson(element, News.class);
                            newsList.add(news);
                        }
                        // News and quotes are passed to their adapters only when non-empty, while
                        // seasons and recommendations are passed even when empty. Either way the
                        // list was cleared beforehand.
                        if (!newsList.isEmpty()){

                        newsAdapter.updateList(newsList);}
                    }
                    // معالجة seasons (Anime)
                    if (jsonObject.has("seasons")) {
                        com.google.gson.JsonArray seasonsArray = jsonObject.getAsJsonArray("seasons");
                        java.util.List<Anime> seasonsList = new java.util.ArrayList<>();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        for (JsonElement element : seasonsArray) {
                            Anime anime = gson.fromJson(element, Anime.class);
                            seasonsList.add(anime);
                        }
                        // The seasons array feeds two lists: the season cards and the trailer
                        // slider receive the same Anime objects.
                        seasonAdapter.updateData(seasonsList);
                        trailerAdapter.updateData(seasonsList);
                    }

                    // معالجة الاقتباسات (quotes)

                    if (jsonObject.has("quotes")) {
                        com.google.gson.JsonArray quotesArray = jsonObject.getAsJsonArray("quotes");
                        java.util.List<Quote> quotesList = new java.util.ArrayList<>();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        for (JsonElement element : quotesArray) {
                            Quote quote = gson.fromJson(element, Quote.class);
                            quotesList.add(quote);

                        }
                        if (!quotesList.isEmpty()){

                            quotesAdapter.updateData(quotesList);
                        }
                    }

                    // معالجة التوصيات (recommendations)
                    if (jsonObject.has("recommendations")) {
                        com.google.gson.JsonArray recommendationsArray = jsonObject.getAsJsonArray("recommendations");
                        java.util.List<Anime> recommendationsList = new java.util.ArrayList<>();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        for (JsonElement element : recommendationsArray) {
                            Anime anime = gson.fromJson(element, Anime.class);
                            recommendationsList.add(anime);
                        }
                        recommendationAdapter.updateData(recommendationsList);
                    }

                    // The refresh indicator is switched off again 300 ms later, while the loader,
                    // the offline view and the headings change right away.
                    binding.homeSwiper.postDelayed(() -> binding.homeSwiper.setRefreshing(false), 300);
                    binding.incl.pageLoader.setVisibility(View.GONE);
                    binding.off.offlineView.setVisibility(View.GONE);
                    setVisibilityTitles(View.VISIBLE);

                }
            }

            @Override
            public void notifyError(String error) {
                // A failed request shows the same offline view as having no connection, so the
                // retry button covers both cases.
                binding.incl.pageLoader.setVisibility(View.GONE);
                binding.exploreShceduleNoResult.setVisibility(View.GONE);

                binding.off.offlineView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Toggles the headings together with the schedule tabs, the schedule list and the genre list.
     * These whole sections appear and disappear with the home reply, even though their data comes
     * from elsewhere.
     */
    private void setVisibilityTitles(int visibility) {
        binding.newsTitle.setVisibility(visibility);
        binding.seasonsTitle.setVisibility(visibility);
        binding.recommendationsTitle.setVisibility(visibility);
        binding.trailersTitle.setVisibility(visibility);
        binding.scheduleTitle.setVisibility(visibility);
        binding.quotesTitle.setVisibility(visibility);
        binding.exploreWeekDaysTablayout.setVisibility(visibility);
        binding.exploreScheduleList.setVisibility(visibility);

        binding.genreTitle.setVisibility(visibility);
        binding.genreListView.setVisibility(visibility);
    }

    /**
     * Loads the fade-in layout animation and schedules it, so the items animate in on the list's
     * next layout pass.
     */
    private void applyRecyclerViewAnimations(RecyclerView recyclerView) {
        recyclerView.setLayoutAnimation(
                android.view.animation.AnimationUtils.loadLayoutAnimation(
                        getContext(), R.anim.layout_animation_fade_in)
        );
        recyclerView.scheduleLayoutAnimation();
    }

    private void setupFloatingButtons() {}
}
