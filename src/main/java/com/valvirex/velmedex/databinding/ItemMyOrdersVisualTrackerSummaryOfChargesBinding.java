/*
 * Binds the summary-of-charges card: a MaterialCardView root with an inner ConstraintLayout, an
 * info image, a separator View and eighteen AppCompatTextViews. Sixteen of those text views form
 * label and value pairs; the other two are a title and a home-pickup note. inflate builds the tree
 * and passes it to bind, which finds the twenty-one children in a fixed order, stops at the first
 * missing one and throws naming it, and otherwise hands them by position to the private
 * constructor. Because eighteen of those arguments share one type, the lookups, the constructor
 * parameters and the field assignments have to be kept in the same order by hand.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemMyOrdersVisualTrackerSummaryOfChargesBinding implements ViewBinding {
    /**
     * Inner layout under the card root; bind checks it first, so a layout without it fails before
     * any other id is searched.
     */
    @NonNull
    public final ConstraintLayout containerSummaryOfCharges;
    @NonNull
    public final AppCompatImageView imageInformation;
    @NonNull
    private final MaterialCardView rootView;
    /**
     * Held as a plain View, so the layout may use any view class for this id without a cast
     * failing in bind.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final AppCompatTextView textHomePickupExcludes;
    @NonNull
    public final AppCompatTextView textItemTotal;
    @NonNull
    public final AppCompatTextView textItemTotalValue;
    @NonNull
    public final AppCompatTextView textOrderTotal;
    @NonNull
    public final AppCompatTextView textOrderTotalValue;
    @NonNull
    public final AppCompatTextView textReturnCard;
    @NonNull
    public final AppCompatTextView textReturnCardValue;
    @NonNull
    public final AppCompatTextView textReturnedTotal;
    @NonNull
    public final AppCompatTextView textReturnedTotalValue;
    @NonNull
    public final AppCompatTextView textSavings;
    @NonNull
    public final AppCompatTextView textSavingsValue;
    @NonNull
    public final AppCompatTextView textSectionTitle;
    @NonNull
    public final AppCompatTextView textShipping;
    @NonNull
    public final AppCompatTextView textShippingValue;
    /**
     * textLantaVia and textLantaViaValue are filled from the views with ids text_state_regulatory
     * and text_state_regulatory_value; when editing the layout, search for those ids, not for the
     * field names.
     */
    @NonNull
    public final AppCompatTextView textLantaVia;
    @NonNull
    public final AppCompatTextView textLantaViaValue;
    @NonNull
    public final AppCompatTextView textTax;
    @NonNull
    public final AppCompatTextView textTaxValue;

    /**
     * Arguments after rootView arrive in the order bind looks them up, which follows the id names
     * alphabetically; adding a view means adding a parameter, a field and a lookup at the same
     * position in all three.
     */
    private ItemMyOrdersVisualTrackerSummaryOfChargesBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout containerSummaryOfCharges, @NonNull AppCompatImageView imageInformation, @NonNull View separator, @NonNull AppCompatTextView textHomePickupExcludes, @NonNull AppCompatTextView textItemTotal, @NonNull AppCompatTextView textItemTotalValue, @NonNull AppCompatTextView textOrderTotal, @NonNull AppCompatTextView textOrderTotalValue, @NonNull AppCompatTextView textReturnCard, @NonNull AppCompatTextView textReturnCardValue, @NonNull AppCompatTextView textReturnedTotal, @NonNull AppCompatTextView textReturnedTotalValue, @NonNull AppCompatTextView textSavings, @NonNull AppCompatTextView textSavingsValue, @NonNull AppCompatTextView textSectionTitle, @NonNull AppCompatTextView textShipping, @NonNull AppCompatTextView textShippingValue, @NonNull AppCompatTextView textLantaVia, @NonNull AppCompatTextView textLantaViaValue, @NonNull AppCompatTextView textTax, @NonNull AppCompatTextView textTaxValue) {
        this.rootView = rootView;
        this.containerSummaryOfCharges = containerSummaryOfCharges;
        this.imageInformation = imageInformation;
        this.separator = separator;
        this.textHomePickupExcludes = textHomePickupExcludes;
        this.textItemTotal = textItemTotal;
        this.textItemTotalValue = textItemTotalValue;
        this.textOrderTotal = textOrderTotal;
        this.textOrderTotalValue = textOrderTotalValue;
        this.textReturnCard = textReturnCard;
        this.textReturnCardValue = textReturnCardValue;
        this.textReturnedTotal = textReturnedTotal;
        this.textReturnedTotalValue = textReturnedTotalValue;
        this.textSavings = textSavings;
        this.textSavingsValue = textSavingsValue;
        this.textSectionTitle = textSectionTitle;
        this.textShipping = textShipping;
        this.textShippingValue = textShippingValue;
        this.textLantaVia = textLantaVia;
        this.textLantaViaValue = textLantaViaValue;
        this.textTax = textTax;
        this.textTaxValue = textTaxValue;
    }

    /**
     * Returns the card itself, typed as MaterialCardView through a covariant override of
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerSummaryOfChargesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until some container later
        // gives it layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerSummaryOfChargesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation; the addView below attaches on request and throws if
        // parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_summary_of_charges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere, as long as its root is a MaterialCardView and every
     * one of the twenty-one ids is found beneath it.
     */
    @NonNull
    public static ItemMyOrdersVisualTrackerSummaryOfChargesBinding bind(@NonNull View rootView) {
        // Declared up front because the separator is looked up and assigned inside the if
        // condition below rather than in its own statement.
        View viewFindChildViewById;
        int i = R.id.container_summary_of_charges;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (constraintLayout != null) {
            i = R.id.image_information;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            // The && short-circuits, so the separator is searched only after image_information was
            // found; i is set to R.id.separator inside the condition so that, if the separator is
            // missing, the error still names it. If the image is missing, i keeps
            // R.id.image_information.
            if (appCompatImageView != null && (viewFindChildViewById = ViewBindings.findChildViewById(rootView, (i = R.id.separator))) != null) {
                i = R.id.text_home_pickup_excludes;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (appCompatTextView != null) {
                    i = R.id.text_item_total;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (appCompatTextView2 != null) {
                        i = R.id.text_item_total_value;
                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (appCompatTextView3 != null) {
                            i = R.id.text_order_total;
                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (appCompatTextView4 != null) {
                                i = R.id.text_order_total_value;
                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (appCompatTextView5 != null) {
                                    i = R.id.text_return_card;
                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (appCompatTextView6 != null) {
                                        i = R.id.text_return_card_value;
                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (appCompatTextView7 != null) {
                                            i = R.id.text_returned_total;
                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (appCompatTextView8 != null) {
                                                i = R.id.text_returned_total_value;
                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (appCompatTextView9 != null) {
                                                    i = R.id.text_savings;
                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (appCompatTextView10 != null) {
                                                        i = R.id.text_savings_value;
                                                        AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (appCompatTextView11 != null) {
                                                            i = R.id.text_section_title;
                                                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (appCompatTextView12 != null) {
                                                                i = R.id.text_shipping;
                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (appCompatTextView13 != null) {
                                                                    i = R.id.text_shipping_value;
                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (appCompatTextView14 != null) {
                                                                        i = R.id.text_state_regulatory;
                                                                        // This lookup and the next supply the two views that
                                                                        // the constructor call below stores as textLantaVia
                                                                        // and textLantaViaValue.
                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (appCompatTextView15 != null) {
                                                                            i = R.id.text_state_regulatory_value;
                                                                            AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (appCompatTextView16 != null) {
                                                                                i = R.id.text_tax;
                                                                                AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (appCompatTextView17 != null) {
                                                                                    i = R.id.text_tax_value;
                                                                                    AppCompatTextView appCompatTextView18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (appCompatTextView18 != null) {
                                                                                        // Twenty-one child views go in by position after the
                                                                                        // cast root. A swap among the eighteen
                                                                                        // AppCompatTextViews compiles but shows values in
                                                                                        // the wrong slots, and the cast requires the
                                                                                        // layout's root element to be a MaterialCardView.
                                                                                        return new ItemMyOrdersVisualTrackerSummaryOfChargesBinding((MaterialCardView) rootView, constraintLayout, appCompatImageView, viewFindChildViewById, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, appCompatTextView17, appCompatTextView18);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup among the twenty-one ends here with i naming it. For example, a layout
        // without text_tax_value reaches this point with i equal to R.id.text_tax_value after
        // every earlier view was found, and the message carries that id's full resource name.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
