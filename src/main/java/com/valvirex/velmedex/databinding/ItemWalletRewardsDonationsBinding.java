/*
 * Binds the views of the item_wallet_rewards_donations layout to typed fields so callers need no
 * id lookups of their own. Either inflate overload builds the view tree from the layout resource
 * and hands its root to bind. bind looks up each required child by id in a fixed order and throws
 * at the first one missing. Only when every lookup succeeds does it call the private constructor,
 * so each public field of a returned instance points into the tree that getRoot returns. The
 * points balance area is held as a nested ItemPointsBalanceBinding rather than as a plain view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletRewardsDonationsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; bind casts the passed
     * view to ConstraintLayout, so a layout whose root is another type fails with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerSelectOrganization;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView imageArrow;

    @NonNull
    public final AppCompatImageView imageDonations;

    /**
     * Nested binding over the view found under points_balance_container, giving typed access to
     * that included layout's children rather than to the container itself.
     */
    @NonNull
    public final ItemPointsBalanceBinding pointsBalance;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final View separatorTop;

    @NonNull
    public final AppCompatTextView textDonationsDesc;

    @NonNull
    public final TextView textOrganizationName;

    /**
     * Private, so an instance exists only after bind has found a non-null view of the cast type
     * for every argument.
     */
    private ItemWalletRewardsDonationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerSelectOrganization, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull ImageView imageArrow,
            @NonNull AppCompatImageView imageDonations, @NonNull ItemPointsBalanceBinding pointsBalance,
            @NonNull View separatorBottom, @NonNull View separatorTop,
            @NonNull AppCompatTextView textDonationsDesc, @NonNull TextView textOrganizationName) {
        this.rootView = rootView;
        this.containerSelectOrganization = containerSelectOrganization;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.imageArrow = imageArrow;
        this.imageDonations = imageDonations;
        this.pointsBalance = pointsBalance;
        this.separatorBottom = separatorBottom;
        this.separatorTop = separatorTop;
        this.textDonationsDesc = textDonationsDesc;
        this.textOrganizationName = textOrganizationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletRewardsDonationsBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // Inflated with attachToRoot false even when attaching, so a given parent still supplies
        // layout params while the returned view stays the item root rather than the parent;
        // attachment is done explicitly below.
        View root = inflater.inflate(R.layout.item_wallet_rewards_donations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletRewardsDonationsBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: any failed lookup breaks past the return to the exception, and id still
        // holds the id tried last. Lookups run in alphabetical order of id name, so if
        // guideline_end and image_arrow are both absent, only guideline_end is reported and later
        // views are never checked.
        missingId: {
            id = R.id.container_select_organization;
            ConstraintLayout containerSelectOrganization = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerSelectOrganization == null) {
                break missingId;
            }

            id = R.id.guideline_end;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageArrow == null) {
                break missingId;
            }

            id = R.id.image_donations;
            AppCompatImageView imageDonations = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDonations == null) {
                break missingId;
            }

            id = R.id.points_balance_container;
            View pointsBalanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (pointsBalanceContainer == null) {
                break missingId;
            }
            // Runs the nested layout's own bind on the container, so its failures surface here
            // before separator_bottom and the remaining views are looked up.
            ItemPointsBalanceBinding pointsBalance = ItemPointsBalanceBinding.bind(pointsBalanceContainer);

            id = R.id.separator_bottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }

            id = R.id.separator_top;
            View separatorTop = ViewBindings.findChildViewById(rootView, id);
            if (separatorTop == null) {
                break missingId;
            }

            id = R.id.text_donations_desc;
            AppCompatTextView textDonationsDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textDonationsDesc == null) {
                break missingId;
            }

            id = R.id.text_organization_name;
            TextView textOrganizationName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textOrganizationName == null) {
                break missingId;
            }

            return new ItemWalletRewardsDonationsBinding((ConstraintLayout) rootView,
                    containerSelectOrganization, guidelineEnd, guidelineStart, imageArrow,
                    imageDonations, pointsBalance, separatorBottom, separatorTop,
                    textDonationsDesc, textOrganizationName);
        }
        // getResourceName turns the numeric id into its readable resource name for the message;
        // bind signals failure only by throwing and never returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent: the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static ItemWalletRewardsDonationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
