/*
 * Lists News posts with editor, score, views and date, and puts a rewarded ad in front of opening
 * a post that allows one. Whether the ad was watched is a boolean in the "AdPrefs" preferences
 * under "ad_shown_" plus the post id. While the ad container is visible, share, comments and
 * editor-photo taps are ignored. A row tap runs handleNewsClick, which prompts and then shows the
 * cached RewardedAd or loads one first; on that path only dismissing the ad opens NewsViewActivity
 * and records the flag. updateNews appends posts whose ids are new.
 */
package com.normevan.app.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.databinding.AivNewsListitemBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashSet;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    private Context context;
    private List<News> newsList;
    /**
     * Set while a load is in flight and cleared on both success and failure, so repeated taps
     * during loading do not start a second request.
     */
    private boolean isLoadingAd = false;
    /**
     * A single ad shared by all rows; each ad is shown once, so this is set to null after
     * dismissal or a failed show.
     */
    private RewardedAd rewardedAd;
    private SharedPreferences sharedPreferences;
    /**
     * Holds the string ids of the posts in newsList, and updateNews uses it to skip posts already
     * listed.
     */
    private HashSet<String> postIdSet;

    public NewsAdapter(Context context, List<News> newsList) {
        this.context = context;
        // The caller's list is held, not copied, so clearData and updateNews change it as well.
        this.newsList = newsList;
        postIdSet = new HashSet<>();
        // Private preferences that hold one flag per post id for ads already watched.
        sharedPreferences = context.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);
        // Initialize postIdSet
        for (News news : newsList) {
            postIdSet.add(String.valueOf(news.getId()));
        }
    }

    private void loadRewardedAd() {
        if (isLoadingAd || rewardedAd != null) {
            return;
        }
        isLoadingAd = true;
        new AdMobUtils.OnRewardedAdLoadedListener() {
            @Override
            public void onRewardedAdLoaded(RewardedAd ad) {
                isLoadingAd = false;
                rewardedAd = ad;
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                isLoadingAd = false;
                rewardedAd = null;
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AivNewsListitemBinding binding = AivNewsListitemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        News post = newsList.get(position);
        // The flag is read on each bind, so a post whose ad was watched earlier, even in a
        // previous session, starts without the ad container.
        boolean adShown = sharedPreferences.getBoolean("ad_shown_" + post.getId(), false);

        Glide.with(holder.itemView.getContext())
                .load(post.getImage())
                .into(holder.binding.newThumbnail);

        if (post.getUser() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(post.getUser().getAvatar())
                    .placeholder(R.drawable.ic_profile_pic_large)
                    .into(holder.binding.newEditorPhoto);
            holder.binding.newEditorName.setText(post.getUser().getUsername());
            holder.binding.newEditorPhoto.setBorderColor(post.getUser().getRoleColor(context));
        } else {
            // Clearing the Glide request stops an avatar load started for an earlier post in this
            // recycled holder from landing here; the placeholder, empty name and black border then
            // reset the row.
            Glide.with(holder.itemView.getContext()).clear(holder.binding.newEditorPhoto);
            holder.binding.newEditorPhoto.setImageResource(R.drawable.ic_profile_pic_large);
            holder.binding.newEditorName.setText("");
            holder.binding.newEditorPhoto.setBorderColor(Color.BLACK);
        }

        holder.binding.spinKit.setVisibility(post.isPinned() ? View.VISIBLE : View.GONE);
        holder.binding.newTitle.setText(post.getTitle());
        holder.binding.newViews.setText(String.valueOf(post.getViews()));
        holder.binding.newRating.setText(AppUtils.formatRating(post.getAverageScore()));
        // The relative time is preferred, and the raw date is the fallback when it is null.
        holder.binding.newDate.setText(post.getTimeAgo() == null ? post.getDate() : post.getTimeAgo());

        String link = "https://newsportal.example/news?id=" + post.getId();
        String playstoreLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        holder.binding.newShare.setOnClickListener(v -> {
            // These taps are ignored while the ad container is visible, so share, comments and the
            // profile sheet stay closed until the ad for this post has been watched.
            if (holder.binding.adContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            // Shares the post title, a fixed app line and the Play Store page for this package.
            shareText(post.getTitle() + "\nتطبيقنا: Anime Ray" + "\n\n" + playstoreLink);
        });

        holder.binding.newComments.setOnClickListener(v -> {
            if (holder.binding.adContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            Intent intent = new Intent(context, CommentsActivity.class);
            // The comments screen receives the post id as a string.
            intent.putExtra("newsId", String.valueOf(post.getId()));
            context.startActivity(intent);
        });

        holder.binding.newEditorPhoto.setOnClickListener(v -> {
            // A post without a user has no profile to open.
            if (holder.binding.adContainer.getVisibility() == View.VISIBLE || post.getUser() == null) {
                return;
            }
            DialogUtils.showUserBottomSheet(context, post.getUser().getId());
        });

        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, NewsViewActivity.class);
            intent.putExtra("news", post);
            // Unlike the buttons above, a row tap is not blocked; it goes through the ad flow
            // instead.
            handleNewsClick(post, intent, holder.binding.adContainer);
        });

        // Configure ad visibility based on post settings and previous ad display
        holder.binding.adContainer.setVisibility(post.getAllowAds() && post.getRewardAdEnabled() && !adShown ? View.VISIBLE : View.GONE);
    }


    public void clearData() {
        // The list and the id set are cleared together so reloaded posts are not skipped as
        // duplicates.
        newsList.clear();
        postIdSet.clear();
        notifyDataSetChanged();
    }

    public void updateNews(List<News> newNewsList) {
        int startPosition = newsList.size();  // Store the starting index for insertion

        for (News news : newNewsList) {
            // For example, with 20 posts held and a page of 10 in which 4 ids are known, 6 posts
            // are appended and positions 20 to 25 are reported as inserted.
            if (postIdSet.add(String.valueOf(news.getId()))) {  // Attempt to add the ID to the set
                newsList.add(news);  // Add the item to the newsList if it's not a duplicate
            }
        }

        // Notify the adapter of the inserted range
        if (newsList.size() > startPosition) {
            notifyItemRangeInserted(startPosition, newsList.size() - startPosition);
        } else {
            // If no new items added, refresh the entire list
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AivNewsListitemBinding binding;

        public ViewHolder(AivNewsListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void updateList(List<News> newNewsList) {
        if (newNewsList != null) {
            // Replaces the list and rebuilds the id set from it; a null list leaves everything
            // unchanged.
            this.newsList = newNewsList;
            postIdSet.clear();
            for (News news : newNewsList) {
                postIdSet.add(String.valueOf(news.getId()));
            }
            notifyDataSetChanged();
        }
    }

    // Logic for handling ad display and navigation after ad is dismissed
    private void handleNewsClick(News post, Intent intent, LinearLayout adContainer) {
        // The flag is read again here rather than taken from bind time, because the ad may have
        // been watched since this row was bound.
        boolean adShown = sharedPreferences.getBoolean("ad_shown_" + post.getId(), false);

        if (post.getAllowAds() && post.getRewardAdEnabled() && !adShown) {  // If ads are enabled
            DialogUtils.showAdPrompt(context, true, new DialogUtils.AdPromptListener() {
                @Override
                public void onWatchNowSelected() {
                    // A cached ad is shown at once; otherwise one is loaded and then shown when it
                    // arrives.
                    if (rewardedAd != null) {
                        showRewardedAd(intent, post, adContainer);
                    } else {
                        loadAndShowRewardedAd(intent, post, adContainer);
                    }
                }
            });
        } else {
            // Posts without ads, or whose ad was already watched, open directly.
            context.startActivity(intent);
        }
    }

    // Shows the rewarded ad, or prompts again when none is available
    private void showRewardedAd(Intent intent, News post, LinearLayout adContainer) {
        // With no ad cached the user is prompted again, and choosing to watch loads a fresh one.
        if (rewardedAd == null) {
            DialogUtils.showAdPrompt(context, true, new DialogUtils.AdPromptListener() {
                @Override
                public void onWatchNowSelected() {
                    loadAndShowRewardedAd(intent, post, adContainer);
                }
            });
            return;
        }

        // The callback is set before show so that dismissal and failure are observed.
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal, not the reward callback, opens the post, hides the container and
                // writes the flag, so closing the ad counts as having watched it.
                rewardedAd = null;
                context.startActivity(intent);  // Start NewsViewActivity after the ad is dismissed
                adContainer.setVisibility(View.GONE);

                // Mark this ad as shown using SharedPreferences
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("ad_shown_" + post.getId(), true);  // Save ad-shown status with post ID as the key
                editor.apply();  // Save changes asynchronously
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show drops the ad and offers a retry that always loads a new one.
                rewardedAd = null;

                // Allow the user to retry the ad-watching process
                DialogUtils.showAdPrompt(context, true, new DialogUtils.AdPromptListener() {
                    @Override
                    public void onWatchNowSelected() {
                        loadAndShowRewardedAd(intent, post, adContainer);  // Retry the ad if the user clicks "Watch Now"
                    }
                });
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // No need to show any other dialog when the ad is shown
            }
        });

        // Show the rewarded ad only if it's not null
        rewardedAd.show((Activity) context, rewardItem -> {
        });
    }

    private void loadAndShowRewardedAd(Intent intent, News post, LinearLayout adContainer) {
        // A tap during loading is dropped rather than queued.
        if (isLoadingAd) return;  // Prevent multiple loading requests

        isLoadingAd = true;
        AdMobUtils.loadRewardedAd(context, new AdMobUtils.OnRewardedAdLoadedListener() {
            @Override
            public void onRewardedAdLoaded(RewardedAd ad) {
                isLoadingAd = false;
                rewardedAd = ad;
                // Once loaded, the ad goes straight to showRewardedAd, which now finds it non-null
                // and shows it.
                showRewardedAd(intent, post, adContainer);  // Show the ad once loaded
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                // On a load failure nothing is shown, and the post stays closed until the user
                // taps again.
                isLoadingAd = false;
                rewardedAd = null;
            }
        });
    }

    private void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The text is sent as plain text through a system chooser, so the user picks the app that
        // receives it.
        context.startActivity(Intent.createChooser(intent, "مشاركة عبر"));
    }
}
