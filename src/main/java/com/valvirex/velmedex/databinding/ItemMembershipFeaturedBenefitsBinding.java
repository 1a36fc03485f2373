/*
 * Binds a ConstraintLayout benefits section with a learn-more button, three benefit icons and
 * seven text views for titles and descriptions. The inflate overloads inflate the layout and pass
 * its root to bind, which resolves all eleven children by id in a fixed order. Each lookup that
 * finds nothing jumps out of a labeled block to a single throw that names the view. The binding is
 * therefore only created when every child exists.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemMembershipFeaturedBenefitsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as Button, so the view under button_benefits_learn_more must be a Button or subclass
     * for bind to succeed.
     */
    @NonNull
    public final Button buttonBenefitsLearnMore;

    /**
     * The three icons share AppCompatImageView and the seven texts share AppCompatTextView, so
     * mismatched constructor arguments would still compile; the order in bind must follow the
     * parameter order.
     */
    @NonNull
    public final AppCompatImageView imageBenefitsBonus;

    @NonNull
    public final AppCompatImageView imageBenefitsPoints;

    @NonNull
    public final AppCompatImageView imageBenefitsShipping;

    @NonNull
    public final AppCompatTextView textBenefitPointsTitle;

    @NonNull
    public final AppCompatTextView textBenefitsBonusDesc;

    @NonNull
    public final AppCompatTextView textBenefitsBonusTitle;

    @NonNull
    public final AppCompatTextView textBenefitsPointsDesc;

    @NonNull
    public final AppCompatTextView textBenefitsShippingDesc;

    @NonNull
    public final AppCompatTextView textBenefitsShippingTitle;

    @NonNull
    public final AppCompatTextView textBenefitsTitle;

    /**
     * Private: instances come only from bind, which supplies every view non-null.
     */
    private ItemMembershipFeaturedBenefitsBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final Button buttonBenefitsLearnMore,
        @NonNull final AppCompatImageView imageBenefitsBonus,
        @NonNull final AppCompatImageView imageBenefitsPoints,
        @NonNull final AppCompatImageView imageBenefitsShipping,
        @NonNull final AppCompatTextView textBenefitPointsTitle,
        @NonNull final AppCompatTextView textBenefitsBonusDesc,
        @NonNull final AppCompatTextView textBenefitsBonusTitle,
        @NonNull final AppCompatTextView textBenefitsPointsDesc,
        @NonNull final AppCompatTextView textBenefitsShippingDesc,
        @NonNull final AppCompatTextView textBenefitsShippingTitle,
        @NonNull final AppCompatTextView textBenefitsTitle
    ) {
        this.rootView = rootView;
        this.buttonBenefitsLearnMore = buttonBenefitsLearnMore;
        this.imageBenefitsBonus = imageBenefitsBonus;
        this.imageBenefitsPoints = imageBenefitsPoints;
        this.imageBenefitsShipping = imageBenefitsShipping;
        this.textBenefitPointsTitle = textBenefitPointsTitle;
        this.textBenefitsBonusDesc = textBenefitsBonusDesc;
        this.textBenefitsBonusTitle = textBenefitsBonusTitle;
        this.textBenefitsPointsDesc = textBenefitsPointsDesc;
        this.textBenefitsShippingDesc = textBenefitsShippingDesc;
        this.textBenefitsShippingTitle = textBenefitsShippingTitle;
        this.textBenefitsTitle = textBenefitsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no parent-derived layout params and is not
     * attached.
     */
    @NonNull
    public static ItemMembershipFeaturedBenefitsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMembershipFeaturedBenefitsBinding inflate(
        @NonNull final LayoutInflater inflater,
        final ViewGroup parent,
        final boolean attachToParent
    ) {
        // Attach is false so inflate returns the new root instead of parent; attaching happens
        // below and then needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_membership_featured_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMembershipFeaturedBenefitsBinding bind(@NonNull final View rootView) {
        // Set before each lookup so that a break leaves it naming the view that failed.
        int id;
        // Lookups run button, then icons bonus, points, shipping, then the texts; if both
        // image_benefits_points and text_benefits_title are absent, the points icon fails first
        // and the title is never checked, so only the first gap is reported per call.
        missingId: {
            id = R.id.button_benefits_learn_more;
            final Button buttonBenefitsLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (buttonBenefitsLearnMore == null) {
                break missingId;
            }

            id = R.id.image_benefits_bonus;
            final AppCompatImageView imageBenefitsBonus = ViewBindings.findChildViewById(rootView, id);
            if (imageBenefitsBonus == null) {
                break missingId;
            }

            id = R.id.image_benefits_points;
            final AppCompatImageView imageBenefitsPoints = ViewBindings.findChildViewById(rootView, id);
            if (imageBenefitsPoints == null) {
                break missingId;
            }

            id = R.id.image_benefits_shipping;
            final AppCompatImageView imageBenefitsShipping = ViewBindings.findChildViewById(rootView, id);
            if (imageBenefitsShipping == null) {
                break missingId;
            }

            id = R.id.text_benefit_points_title;
            final AppCompatTextView textBenefitPointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitPointsTitle == null) {
                break missingId;
            }

            id = R.id.text_benefits_bonus_desc;
            final AppCompatTextView textBenefitsBonusDesc = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsBonusDesc == null) {
                break missingId;
            }

            id = R.id.text_benefits_bonus_title;
            final AppCompatTextView textBenefitsBonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsBonusTitle == null) {
                break missingId;
            }

            id = R.id.text_benefits_points_desc;
            final AppCompatTextView textBenefitsPointsDesc = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsPointsDesc == null) {
                break missingId;
            }

            id = R.id.text_benefits_shipping_desc;
            final AppCompatTextView textBenefitsShippingDesc = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsShippingDesc == null) {
                break missingId;
            }

            id = R.id.text_benefits_shipping_title;
            final AppCompatTextView textBenefitsShippingTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsShippingTitle == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, control falls through to the return and the throw
            // below is skipped.
            id = R.id.text_benefits_title;
            final AppCompatTextView textBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textBenefitsTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout; the eleven children were already checked non-null above.
            return new ItemMembershipFeaturedBenefitsBinding(
                (ConstraintLayout) rootView,
                buttonBenefitsLearnMore,
                imageBenefitsBonus,
                imageBenefitsPoints,
                imageBenefitsShipping,
                textBenefitPointsTitle,
                textBenefitsBonusDesc,
                textBenefitsBonusTitle,
                textBenefitsPointsDesc,
                textBenefitsShippingDesc,
                textBenefitsShippingTitle,
                textBenefitsTitle
            );
        }
        // For example, a missing text_benefits_shipping_desc yields a message ending in its full
        // resource name, with the package and id type in front.
        final String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, while a wrong root type surfaces as
        // ClassCastException, so the two failures are told apart by exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
