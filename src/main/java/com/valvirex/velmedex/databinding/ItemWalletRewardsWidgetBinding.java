/*
 * Binds the five views of the item_wallet_rewards_widget layout to typed fields. The inflate
 * overloads build the tree and pass its root to bind, which looks up each child by id and throws
 * naming the first id it cannot find. A returned instance therefore always holds a non-null view
 * for every field, all inside the tree returned by getRoot.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemWalletRewardsWidgetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageRewardArrow;

    @NonNull
    public final MaterialTextView textRewardAmount;

    @NonNull
    public final MaterialTextView textRewardExpires;

    @NonNull
    public final MaterialTextView textRewardType;

    @NonNull
    public final View viewRewardsType;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private ItemWalletRewardsWidgetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageRewardArrow, @NonNull MaterialTextView textRewardAmount,
            @NonNull MaterialTextView textRewardExpires, @NonNull MaterialTextView textRewardType,
            @NonNull View viewRewardsType) {
        this.rootView = rootView;
        this.imageRewardArrow = imageRewardArrow;
        this.textRewardAmount = textRewardAmount;
        this.textRewardExpires = textRewardExpires;
        this.textRewardType = textRewardType;
        this.viewRewardsType = viewRewardsType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletRewardsWidgetBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // attachToRoot is false so the parent, if any, only supplies layout params; the view is
        // added to it afterwards when attachToParent is set.
        View root = inflater.inflate(R.layout.item_wallet_rewards_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletRewardsWidgetBinding bind(@NonNull View rootView) {
        int id;
        // Each break skips the return and leaves id set to the failing lookup; lookups run in
        // alphabetical order of id name, so with text_reward_amount and view_rewards_type both
        // absent the message names text_reward_amount.
        missingId: {
            id = R.id.image_reward_arrow;
            ImageView imageRewardArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageRewardArrow == null) {
                break missingId;
            }

            id = R.id.text_reward_amount;
            MaterialTextView textRewardAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textRewardAmount == null) {
                break missingId;
            }

            id = R.id.text_reward_expires;
            MaterialTextView textRewardExpires = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textRewardExpires == null) {
                break missingId;
            }

            id = R.id.text_reward_type;
            MaterialTextView textRewardType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (textRewardType == null) {
                break missingId;
            }

            id = R.id.view_rewards_type;
            // Kept as a plain View with no cast, so any view type carrying this id is accepted.
            View viewRewardsType = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardsType == null) {
                break missingId;
            }

            return new ItemWalletRewardsWidgetBinding((ConstraintLayout) rootView, imageRewardArrow,
                    textRewardAmount, textRewardExpires, textRewardType, viewRewardsType);
        }
        // The numeric id becomes its resource name for a readable message; bind reports failure
        // only by this exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemWalletRewardsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
