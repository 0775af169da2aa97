/*
 * Shows the characters and staff of one anime, taken from the "anime" argument, plus one native
 * ad. onCreate starts the ad load and reads the anime. onCreateView inflates the binding and
 * starts two independent requests, one for characters and one for staff. Each callback parses the
 * response's "data" array with Gson, fills horizontal RecyclerViews on the UI thread and sets its
 * own loaded flag. hideLoaderIfDone swaps the page loader for the content only once both flags are
 * true, whichever request finishes last; the binding is nulled in onDestroyView, so late callbacks
 * check it before touching views.
 */
package com.normevan.app.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.CharacterAdapter;
import com.normevan.app.Adapters.StaffAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Character;
import com.normevan.app.Models.CharacterWrapper;
import com.normevan.app.Models.StaffWrapper;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.databinding.FragmentStaffBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StaffFragment extends Fragment {
    private FragmentStaffBinding binding;
    private Anime anime;
    /**
     * Log tag for the debug output of both request callbacks.
     */
    private String TAG = "StaffAPI";
    /**
     * This flag and isStaffLoaded together gate hideLoaderIfDone. Each is set true on success or
     * on error of its own request, so the loader goes away even when one request fails.
     */
    private boolean isCharactersLoaded = false;
    private boolean isStaffLoaded = false;
    /**
     * Kept so onDestroy can release the ad. It is released in onDestroy rather than onDestroyView,
     * so it outlives a recreated view.
     */
    private NativeAd mNativeAd1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // The ad load starts before onCreateView has run. If the ad arrives that early, it is
            // stored in mNativeAd1 but the display step is skipped because binding is still null.
            preloadNativeAds();
            // Without arguments anime stays null, and onCreateView then starts no requests and the
            // loader is never hidden by them.
            anime = getArguments().getParcelable("anime");
        }
    }

    private void preloadNativeAds() {
        // The listener posts its view work through runOnUiThread, so the view changes run on the
        // main thread whatever thread delivers the ad.
        AdMobUtils.loadAppNativeAd(getContext(), new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    // A detached fragment has no activity to post to, so the ad is only stored in
                    // that case.
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            // binding is null before onCreateView and after onDestroyView, and
                            // either can be the state when the ad arrives.
                            if (binding != null && binding.postNativeAd != null) {
                                populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                                binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }


        });
    }

    /**
     * Puts the ad's assets into the NativeAdView. It first shows textView and hides linear_ad, so
     * a null ad ends with the whole adView gone. Once the ad is bound, it swaps them back at the
     * end. Each asset view is registered on the adView before setNativeAd. Each optional asset
     * (media, body, icon, call to action, star rating) is hidden when the ad does not supply it.
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.NativeAd nativeAd, com.google.android.gms.ads.nativead.NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linear_ad = adView.findViewById(R.id.linear_ad);
        textView.setVisibility(View.VISIBLE);
        linear_ad.setVisibility(View.GONE);
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }


        ImageView icAd = adView.findViewById(R.id.ic_ad);
        icAd.setImageResource(R.drawable.ic_ad);
        icAd.setVisibility(View.VISIBLE);

        adView.setHeadlineView(adView.findViewById(R.id.title));

        // Set other ad assets.
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView attributionView = adView.findViewById(R.id.attribution);

        // The call-to-action starts hidden and is shown again further down only when the ad has
        // call-to-action text.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Handle the media content.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

// Make the attribution text view visible.
        attributionView.setVisibility(View.VISIBLE);
        // setNativeAd comes after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        textView.setVisibility(View.GONE);
        linear_ad.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStaffBinding.inflate(inflater, container, false);

        if (anime != null) {
            // onCreateView can run again on the same instance after its view was destroyed.
            // Without this reset, flags left true by the old view would hide the new loader before
            // the new requests finish.
            isCharactersLoaded = false;
            isStaffLoaded = false;
            loadCharacters(anime.getId());
            loadStaff(anime.getId());
        }

        return binding.getRoot();
    }

    private void loadCharacters(int id) {
        // Relative endpoint built from the id, e.g. id 21 gives "anime/21/characters".
        NetworkManager.getInstance(requireContext()).getRequest("anime/" + id + "/characters", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {

                Log.d(TAG, "notifyResult: " + result.toString());
                Type listType = new TypeToken<List<CharacterWrapper>>() {
                }.getType();
                // Expects an object whose "data" member is an array of wrappers, each holding a
                // character with a role.
                List<CharacterWrapper> chars = new Gson().fromJson(result.getAsJsonObject().get("data"), listType);
                List<Character> mainCharacters = new ArrayList<>();
                List<Character> supportingCharacters = new ArrayList<>();
                for (CharacterWrapper cw : chars) {
                    Character character = cw.getCharacter();
                    // The match ignores case, so "main" and "MAIN" also count as main. Any other
                    // role, null included, goes to the supporting list.
                    if ("Main".equalsIgnoreCase(character.getRole())) {
                        mainCharacters.add(character);
                    } else {
                        supportingCharacters.add(character);
                    }
                }

                // When the fragment is no longer added, the parsed lists are dropped and
                // isCharactersLoaded stays false.
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        if (binding == null) return;

                        // Both recyclers always get an adapter, even for an empty list. Only the
                        // recycler and title visibility depends on the list having items;
                        // otherwise they are left as they were.
                        binding.recyclerMain.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.recyclerMain.setAdapter(new CharacterAdapter(requireContext(), false, mainCharacters));
                        if (!mainCharacters.isEmpty()) {
                            binding.recyclerMain.setVisibility(View.VISIBLE);
                            binding.titleMain.setVisibility(View.VISIBLE);
                        }

                        binding.recyclerSupport.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.recyclerSupport.setAdapter(new CharacterAdapter(requireContext(), false, supportingCharacters));
                        if (!supportingCharacters.isEmpty()) {
                            binding.recyclerSupport.setVisibility(View.VISIBLE);
                            binding.titleSupport.setVisibility(View.VISIBLE);
                        }

                        // The flag is set inside the UI-thread block, so the loader check after it
                        // runs on the main thread.
                        isCharactersLoaded = true;
                        hideLoaderIfDone();
                    });
                }

            }

            @Override
            public void notifyError(String errorMsg) {
                // A failed request counts as finished so that the loader is not kept up waiting
                // for it.
                isCharactersLoaded = true;
                hideLoaderIfDone();
            }
        });
    }

    private void loadStaff(int animeId) {
        NetworkManager.getInstance(requireContext()).getRequest("anime/" + animeId + "/staff", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {

                Log.d(TAG, "notifyResult: " + result.toString());
                Type type = new TypeToken<List<StaffWrapper>>() {
                }.getType();
                // Same "data" array shape as the characters response, parsed into staff wrappers.
                List<StaffWrapper> staffList = new Gson().fromJson(result.getAsJsonObject().get("data"), type);
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        if (binding == null) return;

                        binding.recyclerStaff.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
                        binding.recyclerStaff.setAdapter(new StaffAdapter(requireContext(), staffList));

                        // An empty staff list leaves the staff recycler and title as they were.
                        if (!staffList.isEmpty()) {
                            binding.recyclerStaff.setVisibility(View.VISIBLE);
                            binding.titleStaff.setVisibility(View.VISIBLE);
                        }

                        isStaffLoaded = true;
                        hideLoaderIfDone();
                    });
                }
            }

            @Override
            public void notifyError(String errorMsg) {
                Log.d(TAG, "notifyError: " + errorMsg);
                isStaffLoaded = true;
                hideLoaderIfDone();
            }
        });
    }

    /**
     * Called from all four request callbacks, and only the last of the two requests to finish
     * finds both flags true. Example: staff succeeds first, so isStaffLoaded is true and
     * isCharactersLoaded is false and nothing changes. When characters then fails, both flags are
     * true and the loader is replaced by the content.
     */
    private void hideLoaderIfDone() {
        // The view may already be destroyed when a request fails late
        if (isCharactersLoaded && isStaffLoaded && binding != null) {

            binding.loader.pageLoader.setVisibility(View.GONE);
            binding.content.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding null checks in the request and ad callbacks rely on this reset.
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Releases the stored ad before the fragment itself is destroyed.
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }
}
