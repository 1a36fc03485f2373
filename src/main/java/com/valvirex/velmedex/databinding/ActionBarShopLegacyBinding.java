/*
 * Binds the legacy shop action bar: a ConstraintLayout root holding a promo ImageButton, a promo
 * RippleBadge and a TabLayout of shop tabs. The inflate methods feed the inflated root to bind.
 * bind finds the three children by id in that order and throws a NullPointerException naming the
 * first missing one. Otherwise it builds the binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.velmedex.libraries.animatedviews.RippleBadge;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarShopLegacyBinding implements ViewBinding {
    @NonNull
    public final ImageButton promoButton;
    @NonNull
    public final RippleBadge promoBadge;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TabLayout shopTabs;

    private ActionBarShopLegacyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageButton promoButton,
            @NonNull RippleBadge promoBadge,
            @NonNull TabLayout shopTabs
    ) {
        this.rootView = rootView;
        this.promoButton = promoButton;
        this.promoBadge = promoBadge;
        this.shopTabs = shopTabs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarShopLegacyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no parent layout params.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActionBarShopLegacyBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Returns the bar root itself since attachToRoot is false; attachToParent true then adds
        // it with addView, so parent must not be null.
        View root = inflater.inflate(R.layout.action_bar_shop_legacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarShopLegacyBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, so the throw after this block reports the id
        // that failed. For example, a missing tabs_shop is reported only after the promo button
        // and badge are found.
        missingId: {
            id = R.id.image_button_promo;
            ImageButton promoButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (promoButton == null) {
                break missingId;
            }

            id = R.id.ripple_badge_promo;
            // The cast ties this id to RippleBadge; a view of another class under it throws
            // ClassCastException.
            RippleBadge promoBadge = (RippleBadge) ViewBindings.findChildViewById(rootView, id);
            if (promoBadge == null) {
                break missingId;
            }

            id = R.id.tabs_shop;
            TabLayout shopTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (shopTabs == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all three children are found.
            return new ActionBarShopLegacyBinding(
                    (ConstraintLayout) rootView,
                    promoButton,
                    promoBadge,
                    shopTabs
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

  @NonNull
  public static ActionBarShopLegacyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
