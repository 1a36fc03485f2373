/*
 * Binds the header layout, whose root is itself a Toolbar holding a ConstraintLayout, promo,
 * favorites and search controls, and a title. bind finds five children by id, takes the toolbar
 * directly from the root, then finds the title, and passes all of them to the private constructor.
 * The first missing id ends bind with a NullPointerException naming that resource. The inflate
 * overloads inflate the layout and defer to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.libraries.animatedviews.RippleBadge;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHeaderBinding implements ViewBinding {
    /**
     * Root of the tree; the same object is also exposed as toolbar.
     */
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageButton imageButtonPromo;

    @NonNull
    public final AppCompatImageView imageHomepageHeaderFavorites;

    @NonNull
    public final AppCompatImageView imageHomepageHeaderSearch;

    @NonNull
    public final RippleBadge rippleBadgePromo;

    /**
     * Same object as rootView, exposed as a public field since rootView is private and getRoot is
     * the only other route to it.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    private FragmentHeaderBinding(@NonNull Toolbar rootView, @NonNull ConstraintLayout header,
            @NonNull ImageButton imageButtonPromo,
            @NonNull AppCompatImageView imageHomepageHeaderFavorites,
            @NonNull AppCompatImageView imageHomepageHeaderSearch,
            @NonNull RippleBadge rippleBadgePromo, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.header = header;
        this.imageButtonPromo = imageButtonPromo;
        this.imageHomepageHeaderFavorites = imageHomepageHeaderFavorites;
        this.imageHomepageHeaderSearch = imageHomepageHeaderSearch;
        this.rippleBadgePromo = rippleBadgePromo;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        // Returns the root typed as Toolbar, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_header, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; a null one fails at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        missingId: {
            id = R.id.header;
            ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.image_button_promo;
            ImageButton imageButtonPromo =
                    (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (imageButtonPromo == null) {
                break missingId;
            }

            id = R.id.image_homepage_header_favorites;
            AppCompatImageView imageHomepageHeaderFavorites =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageHomepageHeaderFavorites == null) {
                break missingId;
            }

            id = R.id.image_homepage_header_search;
            AppCompatImageView imageHomepageHeaderSearch =
                    (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageHomepageHeaderSearch == null) {
                break missingId;
            }

            id = R.id.ripple_badge_promo;
            RippleBadge rippleBadgePromo =
                    (RippleBadge) ViewBindings.findChildViewById(rootView, id);
            if (rippleBadgePromo == null) {
                break missingId;
            }

            // The toolbar is the root, and findChildViewById never matches the root itself, so it
            // is taken by a cast with no id or null check. id still holds the ripple badge's value
            // here, which is harmless because no break follows before the next assignment.
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new FragmentHeaderBinding((Toolbar) rootView, header, imageButtonPromo,
                    imageHomepageHeaderFavorites, imageHomepageHeaderSearch, rippleBadgePromo,
                    toolbar, toolbarTitle);
        }
        // Reports the id held when the block was left, for example toolbar_title if that lookup
        // was the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
