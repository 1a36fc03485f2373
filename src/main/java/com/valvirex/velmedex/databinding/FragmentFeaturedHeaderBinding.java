/*
 * Binds the featured header layout, whose root is a toolbar, and exposes its badge, images,
 * username text and loyalty button as typed fields. inflateWithParent and inflate build the tree
 * and pass its root to bind. bind checks each required child by id before calling the private
 * constructor. Because the root is the toolbar itself, the toolbar field and getRoot refer to one
 * object.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.libraries.animatedviews.RippleBadge;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, so each field holds a view that was present in the header
 * tree.
 */
public final class FragmentFeaturedHeaderBinding implements ViewBinding {
    /**
     * Set from the root view itself rather than from a child lookup, so it always equals
     * getRoot().
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout phpHeaderContainer;

    @NonNull
    public final ImageButton promoImageButton;

    @NonNull
    public final AppCompatImageView favoritesImage;

    @NonNull
    public final AppCompatImageView searchImage;

    @NonNull
    public final RippleBadge promoRippleBadge;

    @NonNull
    public final AppCompatTextView usernameText;

    @NonNull
    public final AppCompatButton loyaltyStatusButton;
    @NonNull
    private final Toolbar rootToolbar;

    /**
     * Receives the root twice, as rootView and as toolbar, and only stores references.
     */
    private FragmentFeaturedHeaderBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
                                          @NonNull ConstraintLayout phpHeaderContainer,
                                          @NonNull ImageButton promoImageButton,
                                          @NonNull AppCompatImageView favoritesImage,
                                          @NonNull AppCompatImageView searchImage,
                                          @NonNull RippleBadge promoRippleBadge,
                                          @NonNull AppCompatTextView usernameText,
                                          @NonNull AppCompatButton loyaltyStatusButton) {
        this.rootToolbar = rootView;
        this.toolbar = toolbar;
        this.phpHeaderContainer = phpHeaderContainer;
        this.promoImageButton = promoImageButton;
        this.favoritesImage = favoritesImage;
        this.searchImage = searchImage;
        this.promoRippleBadge = promoRippleBadge;
        this.usernameText = usernameText;
        this.loyaltyStatusButton = loyaltyStatusButton;
    }

    /**
     * Inflates against parents to get layout parameters without attaching, then adds the root only
     * when asked. A null parents with attachToParent true throws at addView.
     */
    @NonNull
    public static FragmentFeaturedHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parents,
                                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_featured_header, parents, false);
        if (attachToParent) {
            parents.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to Toolbar first, so a root of another type fails with ClassCastException
     * before any child is checked. The seven lookups then run in order and stop at the first one
     * missing. Example: if image_button_promo is absent, the block exits with that id and the
     * error path below names it.
     */
    @NonNull
    public static FragmentFeaturedHeaderBinding bind(@NonNull View rootView) {
        // Every lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            Toolbar toolbar = (Toolbar) rootView;

            id = R.id.constraint_layout_php_header_container;
            ConstraintLayout phpHeaderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (phpHeaderContainer == null) {
                break missingId;
            }

            id = R.id.image_button_promo;
            ImageButton promoImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (promoImageButton == null) {
                break missingId;
            }

            id = R.id.image_homepage_header_favorites;
            AppCompatImageView favoritesImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (favoritesImage == null) {
                break missingId;
            }

            id = R.id.image_homepage_header_search;
            AppCompatImageView searchImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.ripple_badge_promo;
            RippleBadge promoRippleBadge = (RippleBadge) ViewBindings.findChildViewById(rootView, id);
            if (promoRippleBadge == null) {
                break missingId;
            }

            id = R.id.textview_featured_homepage_header_username;
            AppCompatTextView usernameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (usernameText == null) {
                break missingId;
            }

            id = R.id.textview_homepage_header_loyalty_status;
            // The view under this id is cast to AppCompatButton, so the layout must declare a
            // button of that class or a subclass here.
            AppCompatButton loyaltyStatusButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (loyaltyStatusButton == null) {
                break missingId;
            }

            // The same toolbar instance is passed as both the root and the toolbar field.
            return new FragmentFeaturedHeaderBinding(toolbar, toolbar, phpHeaderContainer, promoImageButton,
                    favoritesImage, searchImage, promoRippleBadge, usernameText,
                    loyaltyStatusButton);
        }
        // Reached only after a break; converts the first missing id to its resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and without attaching; the caller places the returned root.
     */
    @NonNull
    public static FragmentFeaturedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Returns the toolbar root, identical to the toolbar field.
     */
    @NonNull
    @Override
    public Toolbar getRoot() {
        return rootToolbar;
    }
}
