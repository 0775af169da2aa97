/*
 * Binds a list of Quote objects into RecyclerView rows that show the quote text, the character's
 * name and image, the anime title and a heart button. What the heart does depends on the
 * isFavorite flag set at construction. In normal mode it flips the quote's liked state and count
 * locally, redraws the row and passes the quote to an optional OnLikeClickListener. In favorites
 * mode it posts to the server and drops the row on success. Tapping a row opens QuotesDetails with
 * the quote, and a long press gives admins a bottom sheet that leads to deleteQuote or saveQuote;
 * server replies arrive through IResultData callbacks that edit the quotes list and notify the
 * adapter.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.QuotesDetails;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.DialogQuoteEditorBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder> {
    /**
     * Backing list, held by reference: clearData and the removals in the server callbacks change
     * the caller's list too, and updateData swaps in another list.
     */
    private List<Quote> quotes;
    private final Context context;
    /**
     * When true, every heart is drawn filled, a heart tap removes the row through the server, and
     * the long-press admin sheet is never offered.
     */
    private boolean isFavorite;

    /**
     * Optional; while it is null, heart taps in normal mode only change local state.
     */
    private OnLikeClickListener likeClickListener;

    public QuotesAdapter(Context context, boolean isFavorite, List<Quote> quotes) {
        this.context = context;
        this.quotes = quotes;
        this.isFavorite = isFavorite;
    }

    public void setOnLikeClickListener(OnLikeClickListener listener) {
        this.likeClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Quote quote = quotes.get(position);

        holder.quoteText.setText(quote.getQuote());
        holder.characterName.setText(quote.getCharacter().getName());
        holder.animeTitle.setText(quote.getAnime().getTitle());

        Glide.with(context)
                .load(quote.getCharacter().getImage())
                .into(holder.characterImage);

        // Favorites mode ignores the quote's own liked flag, so a favorite always shows the filled
        // heart.
        if (quote.isLiked() || isFavorite) {
            holder.likeBtn.setImageResource(R.drawable.heart_quotes_on);
        } else {
            holder.likeBtn.setImageResource(R.drawable.heart_quotes_off);
        }

        // The lambda captures this bind's quote, while holder.getAdapterPosition() is read at
        // click time, so it reflects any moves since binding.
        holder.likeBtn.setOnClickListener(v -> {
            if (isFavorite) {
                removeFromFavorites(quote, holder.getAdapterPosition());
            } else {
                // Liked flips first and the count then follows the new state: a quote with 5 likes
                // that is not liked becomes liked with 6, and a second tap returns it to 5.
                // notifyItemChanged rebinds the row so the heart icon is redrawn.
                quote.setLiked(!quote.isLiked());
                quote.setLikes(quote.isLiked() ? quote.getLikes() + 1 : quote.getLikes() - 1);
                notifyItemChanged(holder.getAdapterPosition());
                // The listener receives the quote already updated, so it sees the new liked state
                // and count.
                if (likeClickListener != null) {
                    likeClickListener.onLikeClick(quote);
                }
            }
        });

        holder.itemView.setOnClickListener(v -> {
            Intent i = new Intent(context, QuotesDetails.class);
            // The whole quote goes into the Intent, which putExtra only accepts if Quote is
            // Serializable or Parcelable.
            i.putExtra("quote", quote);
            context.startActivity(i);
        });

        holder.itemView.setOnLongClickListener(v -> {
            // Admin status is read from a new UserManager on each long press. Returning true
            // consumes the long press even when no sheet is shown, so the row click does not also
            // fire.
            UserManager userManager = new UserManager(context);
            if (userManager.isAdmin() && !isFavorite) {
                showQuoteOptionsBottomSheet(quote, holder.quoteText);
            }
            return true;
        });
    }

    /**
     * Uses the same like endpoint that toggles a like. The row is dropped only when the reply
     * carries success true, at the quote's current position in the list.
     */
    private void removeFromFavorites(Quote quote, int position) {
        NetworkManager.getInstance(context).postRequest(
                "anime/quotes/" + quote.getId() + "/like",
                new HashMap<>(),
                new IResultData() {
                    @Override
                    public void notifyResult(JsonElement response) {
                        // Any reply that is not a JSON object, or lacks success true, leaves the
                        // list untouched and shows no toast.
                        if (response != null && response.isJsonObject()) {
                            JsonObject jsonObject = response.getAsJsonObject();
                            if (jsonObject.has("success") && jsonObject.get("success").getAsBoolean()) {
                                AppUtils.showToast(context, "تمت إزالة الاقتباس من المفضلة");

                                // The index is looked up again rather than taken from the position
                                // argument, since the list can change while the request is in
                                // flight; a quote already gone gives -1 and nothing is removed.
                                int index = quotes.indexOf(quote);
                                if (index >= 0) {
                                    quotes.remove(index);
                                    notifyItemRemoved(index);
                                    // Rows after the removed one shift up, so the range from index
                                    // onward is rebound.
                                    notifyItemRangeChanged(index, quotes.size());
                                }
                            }
                        }
                    }

                    @Override
                    public void notifyError(String errorMessage) {
                        AppUtils.showToast(context,"فشل الإزالة من المفضلة");
                    }
                });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    /**
     * Replaces the reference instead of copying into it, so a later clearData empties the newly
     * passed list; every row is then redrawn.
     */
    public void updateData(List<Quote> newQuotes) {
        this.quotes = newQuotes;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list in place, which the caller also sees if it passed that list in.
     */
    public void clearData() {
        quotes.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changes the caller makes appear only after the adapter is
     * notified.
     */
    public List<Quote> getQuotes() {
        return quotes;
    }

    /**
     * Looks up the row's child views once, when the holder is created, so that binding does not
     * have to find them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView quoteText, characterName, animeTitle;
        CircleImageView characterImage;
        ImageView likeBtn;

        ViewHolder(View itemView) {
            super(itemView);

            quoteText = itemView.findViewById(R.id.quote_text);
            characterName = itemView.findViewById(R.id.character_name);
            animeTitle = itemView.findViewById(R.id.anime_title);
            characterImage = itemView.findViewById(R.id.character_image);
            likeBtn = itemView.findViewById(R.id.quote_like);
        }
    }

    /**
     * Called after a heart tap in normal mode, with the quote's liked state and count already
     * flipped.
     */
    public interface OnLikeClickListener {
        void onLikeClick(Quote quote);
    }

    /**
     * Each option dismisses the sheet before starting its action. qText is the row's TextView,
     * passed so that an edit can rewrite the visible text directly.
     */
    private void showQuoteOptionsBottomSheet(Quote quote, TextView qText) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View bottomSheetView = inflater.inflate(R.layout.dialog_quotes_options, null);

        View deleteOption = bottomSheetView.findViewById(R.id.deleteOption);
        View editOption = bottomSheetView.findViewById(R.id.editOption);

        deleteOption.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            deleteQuote(quote);
        });

        editOption.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            saveQuote(quote, qText);
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    /**
     * Sends a DELETE for the quote; an error shows a toast with the server's message appended.
     */
    private void deleteQuote(Quote quote) {
        NetworkManager.getInstance(context).deleteRequest(
                "anime/quotes/" + quote.getId(),
                new HashMap<>(),
                new IResultData() {
                    @Override
                    public void notifyResult(JsonElement response) {
                        if (response != null && response.isJsonObject()) {
                            JsonObject jsonObject = response.getAsJsonObject();
                            if (jsonObject.has("success") && jsonObject.get("success").getAsBoolean()) {
                                AppUtils.showToast(context,"تم حذف الاقتباس بنجاح");
                                // remove(Object) drops the first element equal to the quote, and
                                // then the whole list is redrawn because no index is tracked.
                                quotes.remove(quote);
                                notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void notifyError(String errorMessage) {
                        AppUtils.showToast(context,"فشل الحذف: " + errorMessage);
                    }
                });
    }

    /**
     * Opens an editor prefilled with the quote text and the character's mal_id. Saving sends a PUT
     * whose body carries only the trimmed quote text.
     */
    private void saveQuote(Quote quote, TextView qText) {
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());

        DialogQuoteEditorBinding dialogBinding = DialogQuoteEditorBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.quoteTextInput.setText(quote.getQuote());
        dialogBinding.characterIdInput.setText(String.valueOf(quote.getCharacter().getMal_id()));

        dialogBinding.quoteSaveButtonContainer.setOnClickListener(v -> {
            String quoteText = dialogBinding.quoteTextInput.getText().toString().trim();
            String characterId = dialogBinding.characterIdInput.getText().toString().trim();

            // A text made only of spaces trims to empty and is rejected with a toast, and the
            // dialog stays open.
            if (quoteText.isEmpty() || characterId.isEmpty()) {
                AppUtils.showToast(context,"املأ جميع الحقول");
                return;
            }

            HashMap<String, Object> requestBody = new HashMap<>();
            requestBody.put("quote", quoteText);

            NetworkManager.getInstance(context).putRequest(
                    "anime/quotes/" + quote.getId(),
                    requestBody,
                    new IResultData() {
                        @Override
                        public void notifyResult(JsonElement response) {
                            if (response != null && response.isJsonObject()) {
                                JsonObject jsonObject = response.getAsJsonObject();
                                if (jsonObject.has("success") && jsonObject.get("success").getAsBoolean()) {
                                    AppUtils.showToast(context,"تم تعديل الاقتباس");
                                    dialog.dismiss();
                                    // The row shows the text the server returns, not the text that
                                    // was typed. If the reply has no quote field, the dialog
                                    // closes but the model and the row keep the old text.
                                    if (jsonObject.has("quote")) {
                                        String newQuote = jsonObject.get("quote").getAsString();
                                        quote.setQuote(newQuote);
                                        if (!qText.getText().toString().equals(newQuote)) {
                                            qText.setText(newQuote);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void notifyError(String errorMessage) {
                            AppUtils.showToast(context,"فشل التعديل: " + errorMessage);
                        }
                    });
        });

        dialog.show();
    }

}
