/*
 * Wraps the item_featured_rewards_widget layout, whose root is itself a LoyaltyInfoCardView, so
 * there are no child lookups. bind casts the given view and stores that one object both as the
 * root and as loyaltyInfoCard. Both inflate overloads inflate without attaching, add the view to
 * the parent only when attachToParent is true, and then pass it to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valvirex.velmedex.presentation.home.profile.wallet.widget.LoyaltyInfoCardView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFeaturedRewardsWidgetBinding implements ViewBinding {
    @NonNull
    public final LoyaltyInfoCardView loyaltyInfoCard;
    @NonNull
    private final LoyaltyInfoCardView rootView;

    private ItemFeaturedRewardsWidgetBinding(@NonNull LoyaltyInfoCardView loyaltyInfoCardView, @NonNull LoyaltyInfoCardView loyaltyInfoCardView2) {
        this.rootView = loyaltyInfoCardView;
        this.loyaltyInfoCard = loyaltyInfoCardView2;
    }

    @NonNull
    public static ItemFeaturedRewardsWidgetBinding bind(@NonNull View view) {
        // A null view skips the cast and throws NullPointerException naming rootView; a view of
        // any other class fails the cast with ClassCastException instead.
        if (view != null) {
            LoyaltyInfoCardView loyaltyInfoCardView = (LoyaltyInfoCardView) view;
            return new ItemFeaturedRewardsWidgetBinding(loyaltyInfoCardView, loyaltyInfoCardView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFeaturedRewardsWidgetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFeaturedRewardsWidgetBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so it can supply layout parameters; attachment is left to the
        // explicit addView below, so inflate returns the item root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.item_featured_rewards_widget, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LoyaltyInfoCardView getRoot() {
        return this.rootView;
    }
}
