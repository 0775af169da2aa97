/*
 * Shows the detail screen for one anime passed in the fragment arguments. It fills the bound
 * layout with the anime's fields, a cued trailer, a horizontal studio list, a collapsible plot, a
 * related-titles row, the user's own rating and two native ads. onCreate reads the argument and
 * starts both ad loads; onCreateView then inflates the binding and calls updateUI, which wires
 * every listener and fires the related-titles and user-rating requests. Network and ad callbacks
 * can arrive after the view is gone, so each one moves to the UI thread and returns early when the
 * activity or binding is null, and onDestroyView clears the binding so they can tell. Rating
 * changes go through updateRating and deleteRating, whose responses rewrite the average, the rater
 * count and the delete icon.
 */
package com.normevan.app.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Adapters.CategoryAdapter;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.FragmentDetailsBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no view state of its own besides the binding; everything shown is rebuilt from the anime
 * argument each time a view is created.
 */
public class DetailsFragment extends Fragment {

    /**
     * Set once in onCreate from the "anime" parcelable argument. Every request URL and click
     * handler reads its id, and updateUI is only called when it is non-null.
     */
    private Anime anime;
    /**
     * Full plot text, kept so the plot click handler can switch between it and the 100-character
     * preview without reading the model again.
     */
    private String summary;
    private boolean isShortSummaryDisplayed = true; // Variable to track if short summary is displayed
    /**
     * Non-null only between onCreateView and onDestroyView; each asynchronous callback tests it
     * before touching a view.
     */
    private FragmentDetailsBinding binding;
    /**
     * Kept after loading so onResume can bind the ad again and onDestroy can release it; it
     * outlives any single view.
     */
    private NativeAd mNativeAd1;
    private NativeAd mNativeAd2;

    /**
     * Built anew on each updateUI call, so it always carries the current anime's studio data and
     * routes.
     */
    private CategoryAdapter studiosAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads start loading here, before any view exists, and only when arguments were supplied. A
        // loaded ad is placed by its load callback if the binding already exists, otherwise by
        // onResume.
        if (getArguments() != null) {
            preloadNativeAds();
            anime = getArguments().getParcelable("anime");

        }
    }

    /**
     * The binding must be inflated before updateUI, which writes into it and reads
     * getViewLifecycleOwner in getTrailer. With no anime the layout is returned unfilled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize binding
        binding = FragmentDetailsBinding.inflate(inflater, container, false);

        if (anime != null) {
            updateUI(anime);
        }
        return binding.getRoot();
    }
    /**
     * Copies each text field straight from the model getters, then sets up the studio list, the
     * plot toggle, the listeners and the two requests. It is only called from onCreateView, so
     * listeners are registered once per view.
     */
    private void updateUI(Anime anime) {
        if (anime != null) {
            getTrailer(anime.getTrailer());
            binding.animeDetailsHeaderPremiered.setText(anime.getYear());
            binding.animeDetailsPremiered.setText(anime.getSeason()+" "+anime.getYear());
            // The duration gets a word appended after a space; for example 24 is shown as "24
            // دقيقة".
            binding.animeDetailsDuration.setText(anime.getDuration()+" دقيقة");
            binding.animeDetailsType.setText(anime.getType());
            binding.animeDetailsSource.setText(anime.getSource());
            binding.animeDetailsStatus.setText(anime.getStatus());
            binding.animeDetailsAgeRating.setText(anime.getAge());
            binding.animeDetailsPlot.setText(anime.getSummary());
            // A count of 0 or less shows a question mark instead of a number; for example 12 shows
            // "12" and 0 shows "؟".
            binding.animeDetailsEpisodes.setText(anime.getEpisodes()>=1?anime.getEpisodes().toString():"؟");
            binding.animeDetailsScheduleDate.setText(anime.getAired_from());
            binding.animeDetailsScheduleDateTo.setText(anime.getAired_to());
            binding.animeDetailsMalPopularity.setText(anime.getPopularity());
            binding.animeDetailsMalRate.setText(anime.getScore());
            binding.animeDetailsMalRatersCount.setText(anime.getScored_by());
            binding.animeDetailsMalRanked.setText(anime.getRank());
            binding.animeDetailsMalScore.setText(anime.getMembers());

            // Studios scroll horizontally in a single row, not in reading direction order
            // reversal.
            binding.animeDetailsStudiosList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            studiosAdapter = new CategoryAdapter(getContext(),anime.getStudio() ,"studio", anime.getRoutes(),true);
            binding.animeDetailsStudiosList.setAdapter(studiosAdapter);
            // The average score arrives as a string and must parse as a double for this line to
            // succeed. A later rating response or retrieveUserRating can replace this text.
            binding.animeDetailsRate.setText(AppUtils.formatRating(Double.parseDouble(anime.getAverageScore())));
            // The rater count is wrapped in parentheses with a trailing word, e.g. 42 becomes "(42
            // شخص)"; the rating callbacks reuse this exact format.
            binding.animeDetailsRatersCount.setText("("+ anime.getTotalRaters()+" شخص)");

            // Set summary and setup click listener
            summary = anime.getSummary();
            // A summary longer than 100 characters starts collapsed: its first 100 characters plus
            // the 13-character suffix. For a 250-character summary the string is 113 long, and the
            // span covers indexes 103 to 113, that is the two suffix words after the dots, in the
            // accent colour.
            if (summary.length() > 100) {
                String shortSummary = summary.substring(0, 100) + "...عرض المزيد";
                SpannableString spannableString = new SpannableString(shortSummary);
                int colorAccent = getResources().getColor(R.color.colorAccent);
                spannableString.setSpan(new ForegroundColorSpan(colorAccent), shortSummary.length() - 10, shortSummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.animeDetailsPlot.setText(spannableString);

            } else {
                // A summary of 100 characters or fewer is shown whole, with no suffix or
                // colouring.
                binding.animeDetailsPlot.setText(summary);
            }
            // Flips between the two forms using isShortSummaryDisplayed: when collapsed it shows
            // the full text, and when expanded it rebuilds the preview only if the summary exceeds
            // 100 characters. For a short summary the first click just sets the flag to false,
            // after which neither branch matches and the text stays as it is.
            binding.animeDetailsPlot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShortSummaryDisplayed) {
                        binding.animeDetailsPlot.setText(summary);
                        isShortSummaryDisplayed = false;
                    } else if (summary.length() > 100) {
                        String shortSummary = summary.substring(0, 100) + "...عرض المزيد";
                        SpannableString spannableString = new SpannableString(shortSummary);
                        int colorAccent = getResources().getColor(R.color.colorAccent);
                        spannableString.setSpan(new ForegroundColorSpan(colorAccent), shortSummary.length() - 10, shortSummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.animeDetailsPlot.setText(spannableString);
                        isShortSummaryDisplayed = true;
                    }
                }
            });
            // Both calls are asynchronous; their results overwrite the rating row and fill the
            // related section later, so the values set above are only the first ones shown.
            retrieveUserRating();
            retrieveRelatedAnimes();

            // Only releasing the thumb submits a rating; the seeking and touch-start events are
            // left empty, so one gesture sends at most one request.
            binding.animeDetailsRateSeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {

                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                   // A logged-in user's float progress is submitted; anyone else gets a sign-in
                   // prompt and the bar simply keeps the dragged position on screen.
                   if(new UserManager(getContext()).isLoggedIn()) {
                       float progress = indicatorSeekBar.getProgressFloat();
                       updateRating(progress);
                       // This runs after updateRating returns, and updateRating hides the loader
                       // before posting, so the loader ends up visible until the response or error
                       // callback hides it.
                       binding.animeDetailsRateDeleteLoader.setVisibility(View.VISIBLE);
                   }
                   else
                       DialogUtils.showSigninPrompt(getContext());

                }
            });


            // Opens the comments screen for this anime, passing its id as a string under the
            // "newsId" extra.
            binding.animeDetailsSeeAllComments.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), CommentsActivity.class);
                    intent.putExtra("newsId", String.valueOf(anime.getId()));
                    startActivity(intent);
                }
            });

            // Deleting a rating requires a logged-in user; for anyone else the click has no
            // effect.
            binding.animeDetailsRateDeleteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(new UserManager(getContext()).isLoggedIn())
                    {
                        deleteRating();
                    }

                }
            });
        }
    }
    /**
     * With a null id nothing is registered and the player view is left as laid out. Otherwise the
     * player is tied to the view lifecycle, a ready listener cues the trailer, and a click
     * listener plays it.
     */
    private void getTrailer(String trailerID){
            if (trailerID != null) {
            final YouTubePlayerView youTubePlayerView = binding.youtubePlayerView;

            // Registering the player as a lifecycle observer lets it follow the fragment view's
            // lifecycle rather than being managed by hand.
            getViewLifecycleOwner().getLifecycle().addObserver(youTubePlayerView);

            // cueVideo loads the trailer at 0 seconds without starting it; playback only begins
            // from the click listener below.
            youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                    youTubePlayer.cueVideo(trailerID, 0);
                }

            });

                // getYouTubePlayerWhenReady defers the play call until the player is initialised,
                // so a tap that comes before readiness still starts the video once it is ready.
                youTubePlayerView.setOnClickListener(view -> {
                    youTubePlayerView.getYouTubePlayerWhenReady(youTubePlayer ->{
                        youTubePlayer.play();

                    });
                });
        }
    }
    /**
     * Sends a GET for anime/{id}/related and, on the UI thread, turns each element of the "data"
     * array into an Anime with Gson. The related section is visible only when at least one item
     * arrives; an empty, missing or failed result hides it.
     */
    private void retrieveRelatedAnimes(){
        NetworkManager.getInstance(getContext()).getRequest("anime/" + anime.getId()+"/related",new IResultData(){
            @Override
            public void notifyResult(JsonElement result) {

                Log.d("API_RELATED",result.toString());
                // Convert the data array into a List
                FragmentActivity activity = getActivity();
                // The callback can arrive after the fragment is detached; with no activity the
                // response is dropped.
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    // The view may have been destroyed while the request was in flight, in which
                    // case binding is null and nothing is drawn.
                    if (binding == null) return;
                    try {
                        JsonObject resultObj = result.getAsJsonObject();
                        // A missing "data" key or one that is not an array hides the section, the
                        // same as an empty array.
                        if (resultObj.has("data")&&resultObj.get("data").isJsonArray()) {
                            JsonArray animes = resultObj.getAsJsonArray("data");
                            if(animes.size()>0){
                                List<Anime> relatedAnimes = new ArrayList<>();
                                for (JsonElement animeElement : animes) {
                                    // This local anime shadows the field, so inside the loop it
                                    // refers only to the related entry being parsed.
                                    Anime anime = new Gson().fromJson(animeElement, Anime.class);
                                    relatedAnimes.add(anime);
                                }
                                // The adapter gets the parsed list and is shown in a horizontal
                                // row, like the studio list.
                                GridRecyclerView gridRecyclerView = new GridRecyclerView(requireContext(),relatedAnimes,false,false);
                                binding.relatedAnimeRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
                                binding.relatedAnimeRecycler.setAdapter(gridRecyclerView);
                                binding.animeDetailsRelatedAnimeSection.setVisibility(View.VISIBLE);
                            }

                            else{
                                binding.animeDetailsRelatedAnimeSection.setVisibility(View.GONE);

                            }
                        } else {
                            binding.animeDetailsRelatedAnimeSection.setVisibility(View.GONE);

                        }
                    } catch (Exception e) {
                        // A parsing failure is only logged; the section keeps whatever visibility
                        // it already had.
                        Log.e("API_RELATED", "Error parsing related animes: " + e.getMessage());
                    }
                });
            }

            @Override
            public void notifyError(String error) {
                // On a network error the section is hidden so no empty row is left on screen.
                Log.e("API_RELATED_ERROR", error);
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.animeDetailsRelatedAnimeSection.setVisibility(View.GONE);

                });
            }
        });
    }
    /**
     * Runs only for a logged-in user, with a GET for ratings/anime/rate/{id}; guests keep the
     * values taken from the model.
     */
    private void retrieveUserRating(){
        if(new UserManager(getContext()).isLoggedIn()) {
            NetworkManager.getInstance(getContext()).getRequest("ratings/anime/rate/" + anime.getId(), new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    Log.d("API_RATE", result.toString());
                    // requireActivity sits inside this try, so if the fragment is detached its
                    // IllegalStateException is caught and logged below rather than reaching the
                    // network layer.
                    try {
                        JsonObject resultObj = result.getAsJsonObject();
                        Log.d("API_RATE", resultObj.toString());
                        // hasRated is false when the key is absent or JSON null, and it is read on
                        // the callback thread before the switch to the UI thread.
                        final boolean hasRated = resultObj.has("hasRated") && !resultObj.get("hasRated").isJsonNull() ? resultObj.get("hasRated").getAsBoolean() : false;

                        // Now that hasRated is final (or effectively final), you can use it inside the lambda
                        requireActivity().runOnUiThread(() -> {
                            if (binding == null) return;
                            if (hasRated) {
                                // Each field falls back to 0 when absent or null. For example
                                // {"hasRated":true,"userRating":4} sets the bar to 4, the average
                                // text to formatRating(0) and the count to "(0 شخص)".
                                final float userRating = resultObj.has("userRating") && !resultObj.get("userRating").isJsonNull() ? resultObj.get("userRating").getAsFloat() : 0;
                                final float averageRating = resultObj.has("averageRating") && !resultObj.get("averageRating").isJsonNull() ? resultObj.get("averageRating").getAsFloat() : 0;
                                final int totalRaters = resultObj.has("totalRaters") && !resultObj.get("totalRaters").isJsonNull() ? resultObj.get("totalRaters").getAsInt() : 0;

                                binding.animeDetailsRateSeekbar.setProgress(userRating);
                                binding.animeDetailsRate.setText(AppUtils.formatRating(averageRating));
                                binding.animeDetailsRatersCount.setText("(" + totalRaters + " شخص)");
                                // The delete icon is shown only when the server reports a rating,
                                // so the delete click can only follow an existing rating.
                                binding.animeDetailsRateDeleteIcon.setVisibility(View.VISIBLE);

                            } else {
                                // Hide the delete icon if the user hasn't rated yet
                                binding.animeDetailsRateDeleteIcon.setVisibility(View.GONE);
                            }

                        });
                    } catch (Exception e) {
                        Log.e("hasRated", "Error parsing the response: " + e.getMessage());
                    }

                }

                @Override
                public void notifyError(String error) {
                    // Errors are only logged; the rating row keeps the model's values and the icon
                    // keeps its layout visibility.
                    Log.i("API_RATE_ERROR", error);
                }
            });
        }
    }
    /**
     * Sends a DELETE for ratings/anime/rate/{id} with an empty parameter map. On success the
     * average and rater count are rewritten and the delete icon is hidden.
     */
    private void deleteRating() {
        NetworkManager networkManager = NetworkManager.getInstance(getContext());
        new UserManager(getContext());
        // The seek bar is reset to 1.0 before the request is sent, and it is restored if the
        // request fails.
        final float previousRating = binding.animeDetailsRateSeekbar.getProgressFloat();
        binding.animeDetailsRateSeekbar.setProgress(1.0f);

        // Accessing data
        String itemId = String.valueOf(anime.getId());

        HashMap params = new HashMap<>();

        networkManager.deleteRequest("ratings/anime/rate/" + itemId, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                Log.d("hasRated", result.toString());
                JsonObject response = result.getAsJsonObject();
                response.get("message").getAsString();

                // Both values default to 0 when absent or null, and they are read before the
                // thread switch so the lambda captures final copies.
                final double averageRating = response.has("averageRating") && !response.get("averageRating").isJsonNull() ? response.get("averageRating").getAsDouble() : 0;
                final int totalRaters = response.has("totalRaters") && !response.get("totalRaters").isJsonNull() ? response.get("totalRaters").getAsInt() : 0;

                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (binding == null) return;
                    // Accessing the final variables within the lambda
                    binding.animeDetailsRate.setText(AppUtils.formatRating(averageRating));
                    binding.animeDetailsRatersCount.setText("(" + totalRaters + " شخص)");
                    // With the rating gone the icon is hidden; the user must rate again to bring
                    // it back.
                    binding.animeDetailsRateDeleteIcon.setVisibility(View.GONE);
                });
            }

            @Override
            public void notifyError(String error) {
                // On error a log entry is written and the seek bar is restored. The delete
                // icon stays visible.
                Log.d("error", error);
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (binding != null) binding.animeDetailsRateSeekbar.setProgress(previousRating);
                });
            }
        });
    }


    /**
     * Posts the rating to ratings/anime/rate with both values as strings; for an id of 57 and a
     * progress of 3.5 the params are itemId "57" and rating "3.5".
     */
    private void updateRating(float rating){

        NetworkManager networkManager = NetworkManager.getInstance(getContext());
        new UserManager(getContext());
        HashMap<String, Object> params = new HashMap<>();
        params.put("itemId", String.valueOf(anime.getId()));
        params.put("rating", String.valueOf(rating));

        // Hidden before the request is sent; the caller shows it again once this method returns.
        binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);

        networkManager.postRequest("ratings/anime/rate", params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                Log.d("API_RATE", result.toString());
                JsonObject response = result.getAsJsonObject();
                response.get("message").getAsString();

                // As in deleteRating, missing or null fields become 0 before the switch to the UI
                // thread.
                final double averageRating = response.has("averageRating") && !response.get("averageRating").isJsonNull() ? response.get("averageRating").getAsDouble() : 0;
                final int totalRaters = response.has("totalRaters") && !response.get("totalRaters").isJsonNull() ? response.get("totalRaters").getAsInt() : 0;

                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.animeDetailsRate.setText(AppUtils.formatRating(averageRating));
                    binding.animeDetailsRatersCount.setText("(" + totalRaters + " شخص)");
                    // A rating now exists, so the delete icon is shown and the loader is hidden.
                    binding.animeDetailsRateDeleteIcon.setVisibility(View.VISIBLE);
                    binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                });
            }

            @Override
            public void notifyError(String error) {
                // On error the loader is hidden and the seek bar is reloaded from the saved rating.
                Log.d("API_RATE_ERROR",error);
                FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(() -> {
                    if (binding == null) return;
                    binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                    // The bar is set to 1.0 first; retrieveUserRating then overwrites it only if
                    // the server reports a rating, so with no stored rating the bar stays at 1.0
                    // and the delete icon is hidden.
                    binding.animeDetailsRateSeekbar.setProgress(1.0f);
                    retrieveUserRating();
                });
            }
        });
    }

    /**
     * Starts two independent ad loads. Each result is stored in its own field and, if the view
     * exists, bound on the UI thread; either may arrive first, late, or not at all.
     */
    private void preloadNativeAds() {
        // Listener for the first native ad
        AdMobUtils.loadAppNativeAd(getContext(), new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    // The load can finish after the fragment is detached, in which case the ad is
                    // only stored.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // The ad may arrive before onCreateView or after onDestroyView; in
                            // both cases it is only stored, and onResume binds it later.
                            if (binding != null && binding.postNativeAd != null) {
                                populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                                binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });

        // Listener for the second native ad
        AdMobUtils.loadAppNativeAd(getContext(), new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd2 = nativeAd;
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (binding != null && binding.postNativeAd2 != null) {
                                populateNativeAdView2(nativeAd, binding.postNativeAd2.adView);
                                binding.postNativeAd2.adView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Shows the placeholder text and hides the ad layout until the assets are bound. It then
     * registers each asset view with the NativeAdView, fills it or hides it when the ad lacks that
     * asset, swaps the placeholder for the ad layout, and calls setNativeAd last so every
     * registered view is in place when the ad is attached.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView temp = adView.findViewById(R.id.textView);
        LinearLayout linear = adView.findViewById(R.id.linear_ad);
        temp.setVisibility(View.VISIBLE); // Make 'Temp' visible
        linear.setVisibility(View.GONE); // Hide 'linear' view
        // If the native ad is null, hide the ad view and return
        if (nativeAd == null) {
            // A null ad hides the whole ad view and leaves the placeholder state set above.
            adView.setVisibility(View.GONE);
            return;
        }
        View ic_Ad = adView.findViewById(R.id.ic_ad);
        ((ImageView) ic_Ad).setImageResource(R.drawable.ic_ad);
        ic_Ad.setVisibility(View.VISIBLE);
        // Set up the ad view with the ad assets
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));

        TextView ad_attribution = adView.findViewById(R.id.attribution);

        // The call-to-action starts hidden and is shown again below only when the ad has
        // call-to-action text.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // Set the ad features
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Ads without media content get their media view hidden instead of left empty.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());} else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Body, icon, call-to-action and star rating are each optional, and each one's view is
        // hidden when the ad lacks it.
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

        // The attribution label is always shown once an ad is bound, whatever assets it has.
        ad_attribution.setVisibility(View.VISIBLE);
        temp.setVisibility(View.GONE); // Hide 'Temp'
        linear.setVisibility(View.VISIBLE); // Show 'linear' view
        // Show the ad view
        adView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }
    /**
     * Performs the same steps as populateNativeAdView on the second layout, using the view ids
     * with the 2 suffix; a change to one binding usually needs the same change in the other.
     */
    private void populateNativeAdView2(NativeAd nativeAd, NativeAdView adView) {
        TextView temp = adView.findViewById(R.id.textView2);
        LinearLayout linear = adView.findViewById(R.id.linear_ad2);
        temp.setVisibility(View.VISIBLE); // Make 'Temp' visible
        linear.setVisibility(View.GONE); // Hide 'linear' view
        // If the native ad is null, hide the ad view and return
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }
        View ic_Ad = adView.findViewById(R.id.ic_ad2);
        ((ImageView) ic_Ad).setImageResource(R.drawable.ic_ad);
        ic_Ad.setVisibility(View.VISIBLE);
        // Set up the ad view with the ad assets
        adView.setHeadlineView(adView.findViewById(R.id.title2));
        adView.setMediaView(adView.findViewById(R.id.media2));
        adView.setBodyView(adView.findViewById(R.id.body2));
        adView.setIconView(adView.findViewById(R.id.appIcon2));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction2));
        adView.setStarRatingView(adView.findViewById(R.id.stars2));

        TextView ad_attribution = adView.findViewById(R.id.attribution2);

        // As in the first ad, the call-to-action starts hidden and reappears only when the ad
        // provides text for it.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // Set the ad features
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());} else {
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

        // The placeholder and layout swap happens only after every asset is set, so a partly bound
        // ad is never visible.
        ad_attribution.setVisibility(View.VISIBLE);
        temp.setVisibility(View.GONE); // Hide 'Temp'
        linear.setVisibility(View.VISIBLE); // Show 'linear' view
        // Show the ad view
        adView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binds ads that finished loading before the view existed, and binds them again on every
        // resume; each call re-registers the asset views and re-attaches the stored ad.
        if (mNativeAd1 != null && binding != null) {
            populateNativeAdView(mNativeAd1, binding.postNativeAd.adView);
            binding.postNativeAd.adView.setVisibility(View.VISIBLE);
        }

        if (mNativeAd2 != null && binding != null) {
            populateNativeAdView2(mNativeAd2, binding.postNativeAd2.adView);
            binding.postNativeAd2.adView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets pending callbacks see that the view is gone. The ads are kept
        // because the fragment can create a new view later.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // The ads are released only here, when the fragment itself ends, since they are shared
        // across the views it creates.
        if (mNativeAd1 != null) mNativeAd1.destroy();
        if (mNativeAd2 != null) mNativeAd2.destroy();
        super.onDestroy();
    }

}
