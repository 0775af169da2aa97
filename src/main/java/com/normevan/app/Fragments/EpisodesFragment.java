/*
 * Shows an anime's episodes in a two-column grid, fetched one page at a time from
 * "anime/{id}/episodes?page=N" and appended to a single list as the user scrolls near the end.
 * loadEpisodes sends the request, and handleEpisodesLoaded and handlePagination update the list,
 * the page counter and the has-more flag on the UI thread. The flags isLoading and hasMorePages,
 * shared with the scroll listener, stop requests from overlapping or running past the last page.
 * Each episode card's callbacks open the rating screen or comments, or post a watched toggle. A
 * native ad is requested in onCreate and drawn when both the ad and the view exist.
 */
package com.normevan.app.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.EpisodesResponse;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.EpisodeRatingActivity;
import com.normevan.app.Adapters.EpisodeAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Episode;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.databinding.FragmentEpisodesBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fields below belong to the fragment instance, not its view, so the episode list, page
 * counter, flags and ad outlive onDestroyView; only binding and adapter are cleared there.
 */
public class EpisodesFragment extends Fragment {

    private static final String TAG = "EpisodesAPI";

    private FragmentEpisodesBinding binding;
    /**
     * Read from the "anime" argument; when it stays null, onCreateView loads nothing and shows an
     * error toast instead.
     */
    private Anime anime;
    private EpisodeAdapter adapter;
    /**
     * Kept so an ad that arrives before the view exists can be drawn in onViewCreated; released
     * only in onDestroy.
     */
    private NativeAd mNativeAd1;

    // متغيرات التحميل الكسول
    private int currentPage = 1;
    private final int pageSize = 25;
    /**
     * Set in loadEpisodes before the request and cleared in handleEpisodesLoaded or
     * handleLoadError, so a scroll event during a pending request cannot start a second one.
     */
    private boolean isLoading = false;
    /**
     * Taken from the response's pagination.has_next_page; once false, loadEpisodes and the scroll
     * listener make no further requests for this instance.
     */
    private boolean hasMorePages = true;
    /**
     * The same list object is handed to the adapter and only appended to, so new pages become
     * visible through notifyItemRangeInserted without building a new adapter.
     */
    private final List<Episode> allEpisodes = new ArrayList<>();

    public EpisodesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the ad request and the anime lookup depend on arguments being present; without them
        // the fragment shows the error path in onCreateView.
        if (getArguments() != null) {
            preloadNativeAds();
            anime = getArguments().getParcelable("anime");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEpisodesBinding.inflate(inflater, container, false);

        if (binding == null) {
            return null;
        }

        if (anime != null) {
            initializeRecyclerView();
            // On a recreated view the instance may already hold earlier pages, so a fresh adapter
            // is attached at once instead of waiting for the next response.
            if (!allEpisodes.isEmpty()) {
                createAdapter();
                hideLoader();
            }
            // Requests currentPage, which after earlier loads is the first page not yet fetched;
            // returns at once if a load is pending or no pages remain.
            loadEpisodes(anime.getId());
            setupScrollListener();
        } else {
            showError("خطأ في تحميل بيانات الأنمي");
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws an ad that finished loading before this view existed; an ad arriving later is
        // drawn by the callback in preloadNativeAds.
        if (mNativeAd1 != null && binding != null && binding.postNativeAd != null) {
            populateNativeAdView(mNativeAd1, binding.postNativeAd.adView);
        }
    }

    /**
     * تهيئة RecyclerView مع GridLayoutManager
     */
    private void initializeRecyclerView() {
        if (binding != null && binding.recyclerEpisodes != null) {
            // The scroll listener casts the layout manager to GridLayoutManager, so this must be
            // set before setupScrollListener's callbacks run.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
            binding.recyclerEpisodes.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * تحميل الحلقات للصفحة المحددة
     */
    private void loadEpisodes(int animeId) {
        // Guard shared with the scroll listener: at most one request in flight, and none after the
        // last page.
        if (isLoading || !hasMorePages) {
            return;
        }

        isLoading = true;

        if (getActivity() != null && binding != null) {
            getActivity().runOnUiThread(() -> {
                if (binding.loader != null && binding.loader.pageLoader != null) {
                    binding.loader.pageLoader.setVisibility(View.VISIBLE);
                }
            });
        }

        // Example: anime id 42 on the third load gives "anime/42/episodes?page=3".
        String endpoint = "anime/" + animeId + "/episodes?page=" + currentPage;

        NetworkManager.getInstance(requireContext()).getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                try {
                    if (result == null) {
                        handleLoadError("استجابة فارغة من الخادم");
                        return;
                    }

                    Gson gson = new Gson();
                    // Gson maps the JSON tree onto EpisodesResponse; its data list may still be
                    // null, which handleEpisodesLoaded tolerates.
                    EpisodesResponse episodesResponse = gson.fromJson(result, EpisodesResponse.class);

                    if (episodesResponse == null) {
                        handleLoadError("خطأ في تحليل البيانات");
                        return;
                    }

                    List<Episode> newEpisodes = episodesResponse.getData();

                    // List changes and view updates run on the UI thread; without an activity the
                    // update is skipped.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            handleEpisodesLoaded(newEpisodes, result);
                        });
                    }

                } catch (Exception e) {
                    // Parsing failures are routed to handleLoadError, which clears isLoading so a
                    // later scroll can retry the same page.
                    handleLoadError("خطأ في معالجة البيانات: " + e.getMessage());
                }
            }

            @Override
            public void notifyError(String error) {
                handleLoadError("خطأ في الشبكة: " + error);
            }
        });
    }

    /**
     * معالجة الحلقات المحملة بنجاح
     */
    private void handleEpisodesLoaded(List<Episode> newEpisodes, JsonElement response) {
        // A null or empty page leaves the list and adapter untouched, but pagination and the page
        // counter are still processed.
        if (newEpisodes != null && !newEpisodes.isEmpty()) {
            int oldSize = allEpisodes.size();
            allEpisodes.addAll(newEpisodes);

            // The first non-empty page builds the adapter; later pages only report the inserted
            // range, e.g. 25 held plus 25 new inserts positions 25 to 49.
            if (adapter == null) {
                createAdapter();
            } else {
                // إضافة العناصر الجديدة
                adapter.notifyItemRangeInserted(oldSize, newEpisodes.size());
            }
        }

        handlePagination(response);
        hideLoader();

        // The page advances after every successful response, including an empty one, so a retry
        // after an error asks for the same page again.
        currentPage++;
        isLoading = false;
    }

    /**
     * معالجة معلومات Pagination
     */
    private void handlePagination(JsonElement response) {
        try {
            // A non-object response throws here; the catch below then treats it as the last page.
            JsonObject responseObj = response.getAsJsonObject();
            JsonElement paginationElement = responseObj.get("pagination");

            if (paginationElement != null && paginationElement.isJsonObject()) {
                JsonObject pagination = paginationElement.getAsJsonObject();
                // Example: {"pagination":{"has_next_page":true}} keeps loading; a missing key
                // yields null, throws on getAsBoolean and ends paging through the catch.
                hasMorePages = pagination.get("has_next_page").getAsBoolean();
            } else {
                hasMorePages = false;
            }

        } catch (Exception e) {
            hasMorePages = false;
        }
    }

    /**
     * معالجة أخطاء التحميل
     */
    private void handleLoadError(String errorMessage) {
        if (getActivity() != null) {
            // Runs on the UI thread because both hideLoader and showError touch views.
            getActivity().runOnUiThread(() -> {
                hideLoader();
                isLoading = false;
                showError(errorMessage);
            });
        }
    }

    /**
     * إخفاء مؤشر التحميل
     */
    private void hideLoader() {
        if (binding != null && binding.loader != null && binding.loader.pageLoader != null) {
            binding.loader.pageLoader.setVisibility(View.GONE);
        }
    }

    /**
     * إظهار رسالة خطأ
     */
    private void showError(String message) {
        // After the fragment detaches there is no context, so the toast is skipped.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * إنشاء الـ Adapter وربطه بالـ RecyclerView
     */
    private void createAdapter() {
        // The adapter reads allEpisodes directly; the listener maps each card action to a screen
        // or request.
        adapter = new EpisodeAdapter(requireContext(), allEpisodes, new EpisodeAdapter.OnEpisodeActionListener() {
            @Override
            public void onEpisodeClicked(Episode episode) {
                // The episode, its number and the parent anime are all passed so the rating screen
                // needs no further lookup.
                Intent intent = new Intent(getContext(), EpisodeRatingActivity.class);
                intent.putExtra("episodeNumber", episode.getEpisodeNumber());
                intent.putExtra("episode", episode);
                intent.putExtra("anime", anime);
                if (getContext() != null) {
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onWatchedClicked(Episode episode) {
                // Toggle the watched state directly
                NetworkManager networkManager = NetworkManager.getInstance(requireContext());
                // The flipped value is sent to the server, and the local episode only changes
                // after a success response, so a failed request leaves the card as it was.
                boolean newWatchedState = !episode.isWatched(); // Flip the current state
                HashMap<String, Object> body = new HashMap<>();
                body.put("watched", newWatchedState);

                networkManager.postRequest("anime/episodes/" + episode.getId() + "/watched", body, new IResultData() {
                    @Override
                    public void notifyResult(JsonElement result) {
                        // Success! Update the UI.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> {
                                // Update the local state and refresh the item view
                                episode.setWatched(newWatchedState);
                                // Locates the episode in the shared list to refresh only its card;
                                // -1 means it is no longer present and nothing is redrawn.
                                int index = allEpisodes.indexOf(episode);
                                if (index != -1 && adapter != null) {
                                    adapter.notifyItemChanged(index);
                                }
                            });
                        }
                    }

                    @Override
                    public void notifyError(String error) {
                        // If something fails, let the user know.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(() -> showError("فشل في تحديث حالة المشاهدة"));
                        }
                    }
                });
            }

            @Override
            public void onCommentsClicked(Episode episode) {
                // Generate the unique ID for the episode to be used as the newsId for comments
                String episodeNewsId = String.valueOf(episode.getAnimeId() * 1000000L + episode.getEpisodeNumber());

                // Create the intent to open CommentsActivity
                Intent intent = new Intent(getContext(), CommentsActivity.class);
                intent.putExtra("newsId", episodeNewsId);

                if (getContext() != null) {
                    getContext().startActivity(intent);
                }
            }
        });

        if (binding != null && binding.recyclerEpisodes != null) {
            binding.recyclerEpisodes.setAdapter(adapter);
        }
    }

    /**
     * إعداد مستمع التمرير للتحميل الكسول
     */
    private void setupScrollListener() {
        if (binding != null && binding.recyclerEpisodes != null) {
            binding.recyclerEpisodes.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The cast holds because initializeRecyclerView installs a GridLayoutManager
                    // before this listener is added.
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                    if (layoutManager != null) {
                        int visibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                        if (!isLoading && hasMorePages && anime != null) {
                            // Loads when the last visible position is within four of the end, e.g.
                            // 6 visible from position 16 of 25 gives 22 >= 21, so the next page is
                            // requested.
                            if ((visibleItemCount + firstVisibleItem) >= (totalItemCount - 4)) {
                                loadEpisodes(anime.getId());
                            }
                        }
                    }
                }
            });
        }
    }

    // --------------------------------
    // Native Ad Methods
    // --------------------------------

    /**
     * Loads a native ad and shows it once the view is available
     */
    private void preloadNativeAds() {
        // Called from onCreate, so the ad usually arrives with no view yet; the listener handles
        // both orders.
        AdMobUtils.loadAppNativeAd(getContext(), new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                if (ad != null) {
                    // The ad is kept even when no view exists yet. It is drawn now if the binding
                    // is present, otherwise when the view is created.
                    mNativeAd1 = ad;
                    // isAdded guards against a callback arriving after the fragment has left its
                    // activity; binding may still be null, which leaves drawing to onViewCreated.
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (binding != null && binding.postNativeAd != null) {
                                populateNativeAdView(ad, binding.postNativeAd.adView);
                                binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Populates a NativeAdView with ad data
     */
    private void populateNativeAdView(@Nullable NativeAd nativeAd, @NonNull NativeAdView adView) {
        // The placeholder text stays visible and the ad layout hidden until ad content has been
        // applied below.
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linearAd = adView.findViewById(R.id.linear_ad);

        // Hide the ad layout initially
        textView.setVisibility(View.VISIBLE);
        linearAd.setVisibility(View.GONE);

        // With no ad, the whole ad view is hidden.
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }

        // Show the ad layout
        ImageView adIcon = adView.findViewById(R.id.ic_ad);
        adIcon.setImageResource(R.drawable.ic_ad);
        adIcon.setVisibility(View.VISIBLE);

        // Registering each asset view with the NativeAdView lets the SDK connect it to the ad once
        // setNativeAd is called at the end.
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));

        TextView attributionView = adView.findViewById(R.id.attribution);

        // Hide the call-to-action view until its content is known
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // --- Populate the views with ad content ---
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Without media content the media view is hidden rather than left empty.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        // Final swap: the placeholder is hidden and the filled ad layout shown.
        attributionView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        linearAd.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        // Called last so every asset view is registered and filled before the ad is bound to the
        // view.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the adapter makes the recreated view build a fresh adapter and attach it to
        // the new RecyclerView.
        if (adapter != null) {
            adapter = null;
        }

        // Clearing the binding makes the null checks in late network and ad callbacks skip view
        // work after the view is gone.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the ad here rather than in onDestroyView keeps it usable across view
        // recreation while releasing it when the fragment ends.
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
    }
}
