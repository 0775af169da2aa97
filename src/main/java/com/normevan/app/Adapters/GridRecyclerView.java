/*
 * Lists Anime entries as poster cards, and two flags fixed at construction choose the wide or the
 * compact layout and what the subtitle shows. The first data comes through the constructor and
 * later pages come through updateData, which appends only entries whose id is not yet in a shared
 * id set; clearData empties the list and the set together. Binding loads the poster with Glide and
 * formats the score, and a tap opens SeasonViewActivity with the tapped Anime.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GridRecyclerView extends RecyclerView.Adapter<GridRecyclerView.ViewHolder> {
    private Context mContext;
    private List<Anime> mData;
    private boolean isFullWidthLayout;
    private boolean isRecommendedLayout;
    private int lastPosition = -1;
    /**
     * Holds the string form of the id of every item in mData, and it must stay in step with mData
     * so paging never adds a duplicate.
     */
    private HashSet<String> seasonIdSet;

    public GridRecyclerView(Context context, List<Anime> data, boolean isFullWidthLayout, boolean isRecommendedLayout) {
        mContext = context;
        mData = new ArrayList<>(data); // Create a new ArrayList to avoid modifying the original list
        this.isFullWidthLayout = isFullWidthLayout;
        this.isRecommendedLayout = isRecommendedLayout;
        this.seasonIdSet = new HashSet<>();
        // Seeding the set here means a later page that repeats these ids is skipped.
        for (Anime anime : mData) {
            seasonIdSet.add(String.valueOf(anime.getId()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(
                isFullWidthLayout ? R.layout.item_grid_seasons : R.layout.item_seasons,
                parent,
                false
        );
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Anime anime = mData.get(position);
        // A placeholder shows while the image loads and a transparent gradient shows on failure;
        // ALL caches both the fetched file and the resized result.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_thumbnails_placeholder)
                .error(R.drawable.transparent_gradient_page_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.HIGH);

        // The image is decoded at 400x600 and then center-cropped to fill the thumbnail.
        Glide.with(mContext)
                .load(anime.getImageUrl())
                .apply(options)
                .override(400, 600)
                .centerCrop()
                .into(holder.thumbnail);

        holder.title.setText(anime.getTitle());
        holder.rating.setText(formatRating(String.valueOf(anime.getAverageScore())));

        // In the recommended layout the not_yet_broadcast label is reused to list the genres
        // joined by commas and is always shown; otherwise it appears only when the status equals
        // the fixed text literal.
        if (isRecommendedLayout) {
            holder.not_yet_broadcast.setText(TextUtils.join(", ", anime.getGenresList()));
            holder.not_yet_broadcast.setVisibility(View.VISIBLE);
        } else {
            holder.not_yet_broadcast.setVisibility(
                    "لم يُبث بعد".equals(anime.getStatus()) ? View.VISIBLE : View.GONE
            );
        }

        // Show/hide Spin Kit based on broadcast status
        holder.spin_kit.setVisibility(anime.isNotAiring() ? View.GONE : View.VISIBLE);

        // Passing the Anime as an extra requires it to be Parcelable or Serializable.
        holder.itemView.setOnClickListener(v -> launchSeasonViewActivity(anime, holder.thumbnail, holder.itemView));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clearData() {
        mData.clear();
        // The id set is cleared along with the list, otherwise reloaded items would count as
        // duplicates and be dropped.
        seasonIdSet.clear();
        notifyDataSetChanged();
    }

    public void updateData(List<Anime> newData) {
        int startPosition = mData.size();
        Log.d("API_RESPONSE", "Anime List Size: " + newData.size());

        for (Anime anime : newData) {
            // HashSet.add returns false for an id already present. For example, with 10 items held
            // and a page of 5 that holds 2 known ids, 3 items are appended and positions 10 to 12
            // are reported as inserted.
            if (seasonIdSet.add(String.valueOf(anime.getId()))) {
                mData.add(anime);
            }
        }

        Log.d("API_RESPONSE", "Anime List Size mData : " + mData.size());
        // The count is zero when every incoming id was already present.
        notifyItemRangeInserted(startPosition, mData.size() - startPosition);
    }

    private String formatRating(String rating) {
        try {
            double ratingValue = Double.parseDouble(rating);
            // Whole numbers drop the decimal and other values keep one digit, so 8.0 becomes "8"
            // and 7.46 becomes "7.5"; text that does not parse becomes "0".
            return String.format(ratingValue % 1 == 0 ? "%.0f" : "%.1f", ratingValue);
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    private void launchSeasonViewActivity(Anime anime, ImageView thumbnail, View root) {
        Intent intent = new Intent(mContext, SeasonViewActivity.class);
        intent.putExtra("anime", anime);
        mContext.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView title, rating, not_yet_broadcast;
        SpinKitView spin_kit;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.anime_listitem_thumbnail);
            title = itemView.findViewById(R.id.anime_listitem_title);
            rating = itemView.findViewById(R.id.anime_listitem_rating);
            not_yet_broadcast = itemView.findViewById(R.id.anime_not_yet_broadcast);
            spin_kit = itemView.findViewById(R.id.spin_kit);  // Initialize SpinKit view
        }
    }
}
