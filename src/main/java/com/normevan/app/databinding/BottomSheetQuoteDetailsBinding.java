/*
 * Binds the quote-details bottom-sheet layout. The inflate factories create the view tree and hand
 * its root to bind, which looks up four children by id. It returns them as final, non-null fields,
 * or throws naming the first id it could not find.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BottomSheetQuoteDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bsAnimeTitle;

    @NonNull
    public final CircleImageView bsCharacterImage;

    @NonNull
    public final TextView bsCharacterName;

    @NonNull
    public final TextView bsQuoteText;

    private BottomSheetQuoteDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bsAnimeTitle, @NonNull CircleImageView bsCharacterImage,
            @NonNull TextView bsCharacterName, @NonNull TextView bsQuoteText) {
        this.rootView = rootView;
        this.bsAnimeTitle = bsAnimeTitle;
        this.bsCharacterImage = bsCharacterImage;
        this.bsCharacterName = bsCharacterName;
        this.bsQuoteText = bsQuoteText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetQuoteDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent with attachToRoot false, so the layout params fit the parent
        // while the call still returns the layout's own root. If attachToParent is true, the root
        // is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_quote_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetQuoteDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order title, image, name, quote text. id is overwritten before each
        // one, so after a failure it still names the view that was not found.
        id = R.id.bs_anime_title;
        TextView bsAnimeTitle = ViewBindings.findChildViewById(rootView, id);
        if (bsAnimeTitle != null) {
            id = R.id.bs_character_image;
            // The layout must declare a CircleImageView under bs_character_image, because the
            // generic lookup casts on assignment and throws ClassCastException for any other view
            // class.
            CircleImageView bsCharacterImage = ViewBindings.findChildViewById(rootView, id);
            if (bsCharacterImage != null) {
                id = R.id.bs_character_name;
                TextView bsCharacterName = ViewBindings.findChildViewById(rootView, id);
                if (bsCharacterName != null) {
                    id = R.id.bs_quote_text;
                    TextView bsQuoteText = ViewBindings.findChildViewById(rootView, id);
                    if (bsQuoteText != null) {
                        // The root is cast to LinearLayout only here, after all four lookups
                        // succeed, so a layout missing a child reports the id rather than a
                        // ClassCastException.
                        return new BottomSheetQuoteDetailsBinding((LinearLayout) rootView,
                                bsAnimeTitle, bsCharacterImage, bsCharacterName, bsQuoteText);
                    }
                }
            }
        }
        // For example, if the first three views exist and bs_quote_text is missing, id is left at
        // R.id.bs_quote_text and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
