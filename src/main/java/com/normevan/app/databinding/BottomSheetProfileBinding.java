/*
 * Wraps the views of the profile bottom-sheet layout so callers can reach them as typed, non-null
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate factories, which both end in bind, or pass an already inflated root straight to bind.
 * bind resolves thirteen required children by id in a fixed order. It builds the instance only
 * when every lookup succeeds; otherwise it throws with the name of the first missing id. The
 * instance holds no other state, and its root is the same LinearLayout object exposed as
 * updateView.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so a binding keeps pointing at the views of the one tree it was built from.
 */
public final class BottomSheetProfileBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind passes the same object in for
     * updateView, so the two fields refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView profileFavourite;

    /**
     * This field is not found by id lookup; it is the root itself. Anything set through
     * updateView, such as visibility or padding, therefore applies to the whole sheet.
     */
    @NonNull
    public final LinearLayout updateView;

    @NonNull
    public final ImageView userPremiumProfile;

    @NonNull
    public final TextView userProfileComments;

    @NonNull
    public final ImageView userProfileCover;

    @NonNull
    public final RelativeLayout userProfileCoverParent;

    @NonNull
    public final TextView userProfileHeaderBiography;

    @NonNull
    public final TextView userProfileHeaderDisplayname;

    @NonNull
    public final TextView userProfileHeaderMembership;

    /**
     * Typed as the circle image view class from the circleimageview library. The layout must
     * declare exactly that class under user_profile_profile_photo, or the lookup's cast in bind
     * throws ClassCastException.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView userProfileProfilePhoto;

    @NonNull
    public final TextView userProfileRates;

    @NonNull
    public final TextView userProfileReplies;

    @NonNull
    public final ScrollView userProfileScroller;

    @NonNull
    public final LinearLayout userProfileSwiper;

    /**
     * Only stores references and does no checking; it relies on bind having rejected every null
     * before it is called.
     */
    private BottomSheetProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView profileFavourite,
            @NonNull LinearLayout updateView, @NonNull ImageView userPremiumProfile,
            @NonNull TextView userProfileComments, @NonNull ImageView userProfileCover,
            @NonNull RelativeLayout userProfileCoverParent, @NonNull TextView userProfileHeaderBiography,
            @NonNull TextView userProfileHeaderDisplayname, @NonNull TextView userProfileHeaderMembership,
            @NonNull de.hdodenhof.circleimageview.CircleImageView userProfileProfilePhoto,
            @NonNull TextView userProfileRates, @NonNull TextView userProfileReplies,
            @NonNull ScrollView userProfileScroller, @NonNull LinearLayout userProfileSwiper) {
        this.rootView = rootView;
        this.profileFavourite = profileFavourite;
        this.updateView = updateView;
        this.userPremiumProfile = userPremiumProfile;
        this.userProfileComments = userProfileComments;
        this.userProfileCover = userProfileCover;
        this.userProfileCoverParent = userProfileCoverParent;
        this.userProfileHeaderBiography = userProfileHeaderBiography;
        this.userProfileHeaderDisplayname = userProfileHeaderDisplayname;
        this.userProfileHeaderMembership = userProfileHeaderMembership;
        this.userProfileProfilePhoto = userProfileProfilePhoto;
        this.userProfileRates = userProfileRates;
        this.userProfileReplies = userProfileReplies;
        this.userProfileScroller = userProfileScroller;
        this.userProfileSwiper = userProfileSwiper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the root gets no layout params
        // from any container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. The layout is
        // inflated against parent, so its layout params suit that parent, and is then added by
        // hand. The result stays the layout's own root, whereas LayoutInflater returns the parent
        // itself when it attaches.
        View root = inflater.inflate(R.layout.bottom_sheet_profile, parent, false);
        // Attaching needs a non-null parent. With attachToParent true and parent null, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetProfileBinding bind(@NonNull View rootView) {
        // id is overwritten just before each lookup, so it always holds the id being searched for.
        // When a lookup fails and control falls out of the nested ifs, it names exactly the view
        // that was missing.
        int id;
        id = R.id.profile_favourite;
        // ViewBindings.findChildViewById searches below the root, not the root itself. Its generic
        // return makes each assignment a cast, so a view of the wrong class under a correct id
        // fails with ClassCastException rather than the missing-view error.
        TextView profileFavourite = ViewBindings.findChildViewById(rootView, id);
        if (profileFavourite != null) {
            // The cast to LinearLayout runs only after profile_favourite is found. A root of
            // another type that lacks that child reports the missing id; one that has it throws
            // ClassCastException here.
            LinearLayout linearRoot = (LinearLayout) rootView;
            id = R.id.user_premium_profile;
            ImageView userPremiumProfile = ViewBindings.findChildViewById(rootView, id);
            if (userPremiumProfile != null) {
                id = R.id.user_profile_comments;
                TextView userProfileComments = ViewBindings.findChildViewById(rootView, id);
                if (userProfileComments != null) {
                    id = R.id.user_profile_cover;
                    ImageView userProfileCover = ViewBindings.findChildViewById(rootView, id);
                    if (userProfileCover != null) {
                        id = R.id.user_profile_cover_parent;
                        RelativeLayout userProfileCoverParent = ViewBindings.findChildViewById(rootView, id);
                        if (userProfileCoverParent != null) {
                            id = R.id.user_profile_header_biography;
                            TextView userProfileHeaderBiography = ViewBindings.findChildViewById(rootView, id);
                            if (userProfileHeaderBiography != null) {
                                id = R.id.user_profile_header_displayname;
                                TextView userProfileHeaderDisplayname = ViewBindings.findChildViewById(rootView, id);
                                if (userProfileHeaderDisplayname != null) {
                                    id = R.id.user_profile_header_membership;
                                    TextView userProfileHeaderMembership = ViewBindings.findChildViewById(rootView, id);
                                    if (userProfileHeaderMembership != null) {
                                        id = R.id.user_profile_profile_photo;
                                        de.hdodenhof.circleimageview.CircleImageView userProfileProfilePhoto = ViewBindings.findChildViewById(rootView, id);
                                        if (userProfileProfilePhoto != null) {
                                            id = R.id.user_profile_rates;
                                            TextView userProfileRates = ViewBindings.findChildViewById(rootView, id);
                                            if (userProfileRates != null) {
                                                id = R.id.user_profile_replies;
                                                TextView userProfileReplies = ViewBindings.findChildViewById(rootView, id);
                                                if (userProfileReplies != null) {
                                                    id = R.id.user_profile_scroller;
                                                    ScrollView userProfileScroller = ViewBindings.findChildViewById(rootView, id);
                                                    if (userProfileScroller != null) {
                                                        id = R.id.user_profile_swiper;
                                                        LinearLayout userProfileSwiper = ViewBindings.findChildViewById(rootView, id);
                                                        if (userProfileSwiper != null) {
                                                            // linearRoot is passed twice, as rootView and as
                                                            // updateView. The argument order must match the
                                                            // constructor's parameter order, because many
                                                            // neighbours share the TextView or ImageView type
                                                            // and a swap would still compile.
                                                            return new BottomSheetProfileBinding(
                                                                    linearRoot, profileFavourite, linearRoot,
                                                                    userPremiumProfile, userProfileComments,
                                                                    userProfileCover, userProfileCoverParent, userProfileHeaderBiography,
                                                                    userProfileHeaderDisplayname, userProfileHeaderMembership,
                                                                    userProfileProfilePhoto, userProfileRates, userProfileReplies,
                                                                    userProfileScroller, userProfileSwiper);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. For example, if the first three children
        // exist but user_profile_cover does not, id was last set to R.id.user_profile_cover. The
        // message then ends with that id's full resource name as getResourceName gives it, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so callers that want to catch a layout
        // mismatch must catch that type. No half-built binding escapes, because the constructor
        // never runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
