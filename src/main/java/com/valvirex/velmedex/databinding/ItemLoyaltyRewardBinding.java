/*
 * Binds a ConstraintLayout loyalty reward item made of one image and five text views, giving typed
 * access to each. Both inflate overloads build the view from the layout resource and hand the root
 * to bind. bind looks up the six children by id in field order and throws with the missing view's
 * resource name. A layout edit that drops or renames an id therefore fails at bind time rather
 * than on first use.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemLoyaltyRewardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageBonus;

    @NonNull
    public final AppCompatTextView textRedeemAtCheckout;

    @NonNull
    public final AppCompatTextView textRewardPointsBalance;

    @NonNull
    public final AppCompatTextView textRewardRedeemed;

    @NonNull
    public final AppCompatTextView textRewardTitle;

    @NonNull
    public final AppCompatTextView textSectionTitle;

    /**
     * All five text views share one type, so the argument order at the call in bind is the only
     * thing keeping each field tied to the right view.
     */
    private ItemLoyaltyRewardBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final AppCompatImageView imageBonus,
        @NonNull final AppCompatTextView textRedeemAtCheckout,
        @NonNull final AppCompatTextView textRewardPointsBalance,
        @NonNull final AppCompatTextView textRewardRedeemed,
        @NonNull final AppCompatTextView textRewardTitle,
        @NonNull final AppCompatTextView textSectionTitle
    ) {
        this.rootView = rootView;
        this.imageBonus = imageBonus;
        this.textRedeemAtCheckout = textRedeemAtCheckout;
        this.textRewardPointsBalance = textRewardPointsBalance;
        this.textRewardRedeemed = textRewardRedeemed;
        this.textRewardTitle = textRewardTitle;
        this.textSectionTitle = textSectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoyaltyRewardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoyaltyRewardBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Inflating with attach false returns the new root; with attach true the inflater would
        // return parent, and bind would be given parent instead.
        final View root = inflater.inflate(R.layout.item_loyalty_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoyaltyRewardBinding bind(@NonNull final View rootView) {
        int id;
        // A break from any check below skips the return and lands on the throw with id naming the
        // failed lookup; for example, if only text_reward_title is absent, the first four lookups
        // succeed and the message names text_reward_title.
        missingId: {
            id = R.id.image_bonus;
            final AppCompatImageView imageBonus = ViewBindings.findChildViewById(rootView, id);
            if (imageBonus == null) {
                break missingId;
            }

            id = R.id.text_redeem_at_checkout;
            final AppCompatTextView textRedeemAtCheckout = ViewBindings.findChildViewById(rootView, id);
            if (textRedeemAtCheckout == null) {
                break missingId;
            }

            id = R.id.text_reward_points_balance;
            final AppCompatTextView textRewardPointsBalance = ViewBindings.findChildViewById(rootView, id);
            if (textRewardPointsBalance == null) {
                break missingId;
            }

            id = R.id.text_reward_redeemed;
            final AppCompatTextView textRewardRedeemed = ViewBindings.findChildViewById(rootView, id);
            if (textRewardRedeemed == null) {
                break missingId;
            }

            id = R.id.text_reward_title;
            final AppCompatTextView textRewardTitle = ViewBindings.findChildViewById(rootView, id);
            if (textRewardTitle == null) {
                break missingId;
            }

            id = R.id.text_section_title;
            final AppCompatTextView textSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (textSectionTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ItemLoyaltyRewardBinding(
                (ConstraintLayout) rootView,
                imageBonus,
                textRedeemAtCheckout,
                textRewardPointsBalance,
                textRewardRedeemed,
                textRewardTitle,
                textSectionTitle
            );
        }
        // getResourceName gives the package, type and entry name of the id, so the message points
        // to the exact layout view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
