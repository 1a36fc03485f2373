/*
 * Binds the item_update_store layout, a ConstraintLayout row carrying a store's name, address,
 * distance, hours, details and pick-up option texts, plus a selection image, arrow and info
 * images. It also holds two sets of stock views, one for a single item and one for multiple items,
 * each with an alert text and a Group. bind resolves the seventeen children in a fixed order and
 * gives up at the first absent one with a NullPointerException that names it. inflate builds the
 * layout before passing it to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpdateStoreBinding implements ViewBinding {
    @NonNull
    public final ImageView arrowImage;
    /**
     * The guideline is a non-drawing ConstraintLayout positioning helper, yet it must still be
     * present for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView infoImage;
    /**
     * A ConstraintLayout Group, which applies visibility to the views it references as one unit.
     */
    @NonNull
    public final Group multipleItemStockIndicator;
    @NonNull
    public final MaterialTextView multipleItemStockAlertText;
    @NonNull
    public final MaterialTextView multipleItemPickUpOptionText;
    @NonNull
    public final MaterialTextView multipleItemNameText;
    @NonNull
    public final MaterialTextView storeAddressText;
    @NonNull
    public final MaterialTextView storeDetailsText;
    @NonNull
    public final MaterialTextView storeDistanceText;
    @NonNull
    public final MaterialTextView storeHoursText;
    @NonNull
    public final MaterialTextView storeNameText;
    @NonNull
    public final MaterialTextView storePickUpOptionText;
    /**
     * Held as an AppCompatImageView because bind casts it to that type, so the layout must declare
     * a compatible view under this id.
     */
    @NonNull
    public final AppCompatImageView selectedRadioButton;
    /**
     * Group for the single-item stock views, the counterpart of multipleItemStockIndicator.
     */
    @NonNull
    public final Group singleItemStockIndicator;
    @NonNull
    public final MaterialTextView singleItemStockAlertText;
    /**
     * Plain View, since only the presence of view_separator matters to bind; any view type under
     * that id is accepted.
     */
    @NonNull
    public final View separator;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Parameters run in lookup order rather than field order, so argument positions in bind must
     * match this list, not the field declarations. Many parameters share the MaterialTextView
     * type, so a swap would still compile.
     */
    private ItemUpdateStoreBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline, @NonNull ImageView arrowImage, @NonNull ImageView infoImage, @NonNull MaterialTextView storeAddressText, @NonNull MaterialTextView storeDetailsText, @NonNull MaterialTextView storeDistanceText, @NonNull MaterialTextView storeHoursText, @NonNull MaterialTextView multipleItemNameText, @NonNull MaterialTextView multipleItemPickUpOptionText, @NonNull MaterialTextView multipleItemStockAlertText, @NonNull Group multipleItemStockIndicator, @NonNull MaterialTextView storeNameText, @NonNull MaterialTextView storePickUpOptionText, @NonNull AppCompatImageView selectedRadioButton, @NonNull MaterialTextView singleItemStockAlertText, @NonNull Group singleItemStockIndicator, @NonNull View separator) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.guideline = guideline;
        this.infoImage = infoImage;
        this.multipleItemStockIndicator = multipleItemStockIndicator;
        this.multipleItemStockAlertText = multipleItemStockAlertText;
        this.multipleItemPickUpOptionText = multipleItemPickUpOptionText;
        this.multipleItemNameText = multipleItemNameText;
        this.singleItemStockIndicator = singleItemStockIndicator;
        this.singleItemStockAlertText = singleItemStockAlertText;
        this.storeAddressText = storeAddressText;
        this.storeDetailsText = storeDetailsText;
        this.storeDistanceText = storeDistanceText;
        this.storeHoursText = storeHoursText;
        this.storeNameText = storeNameText;
        this.storePickUpOptionText = storePickUpOptionText;
        this.selectedRadioButton = selectedRadioButton;
        this.separator = separator;
    }

    @NonNull
    public static ItemUpdateStoreBinding bind(@NonNull View rootView) {
        // This id comes from the com.paypal.pyplcheckout R class rather than the app's, so the
        // layout has to give the guideline that id.
        int id = com.paypal.pyplcheckout.R.id.guideline;
        // Lookups are nested so each runs only if every earlier one succeeded; the first null
        // drops straight to the throw at the end.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = R.id.image_arrow;
            // The ImageView cast also accepts subclasses, so an AppCompatImageView or similar
            // under image_arrow binds as well.
            ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImage != null) {
                id = R.id.image_info;
                ImageView infoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (infoImage != null) {
                    id = R.id.store_address_text;
                    // The null test does not check the type, so a view with this id but of another
                    // class throws ClassCastException, not the missing-view error.
                    MaterialTextView storeAddressText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                    if (storeAddressText != null) {
                        id = R.id.store_details_text;
                        MaterialTextView storeDetailsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                        if (storeDetailsText != null) {
                            id = R.id.store_distance_text;
                            MaterialTextView storeDistanceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                            if (storeDistanceText != null) {
                                id = R.id.store_hours_text;
                                MaterialTextView storeHoursText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                if (storeHoursText != null) {
                                    id = R.id.store_multiple_item_name;
                                    // Lookups after the guideline follow the alphabetical order of
                                    // the id names. When several views are absent, the one
                                    // reported is the first in that order, for example
                                    // store_hours_text before store_name_text.
                                    MaterialTextView multipleItemNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (multipleItemNameText != null) {
                                        id = R.id.store_multiple_item_pick_up_option_text;
                                        MaterialTextView multipleItemPickUpOptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (multipleItemPickUpOptionText != null) {
                                            id = R.id.store_multiple_item_stock_alert_text;
                                            MaterialTextView multipleItemStockAlertText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (multipleItemStockAlertText != null) {
                                                id = R.id.store_multiple_item_stock_indicator;
                                                // Groups are found like any child view, so the
                                                // layout must give each Group its own id under the
                                                // root.
                                                Group multipleItemStockIndicator = (Group) ViewBindings.findChildViewById(rootView, id);
                                                if (multipleItemStockIndicator != null) {
                                                    id = R.id.store_name_text;
                                                    MaterialTextView storeNameText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (storeNameText != null) {
                                                        id = R.id.store_pick_up_option_text;
                                                        MaterialTextView storePickUpOptionText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (storePickUpOptionText != null) {
                                                            id = R.id.store_selected_radio_button;
                                                            // Found by store_selected_radio_button but cast to
                                                            // AppCompatImageView, so the view in the layout must
                                                            // be of that class or a subclass.
                                                            AppCompatImageView selectedRadioButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                            if (selectedRadioButton != null) {
                                                                id = R.id.store_single_item_stock_alert_text;
                                                                MaterialTextView singleItemStockAlertText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (singleItemStockAlertText != null) {
                                                                    id = R.id.store_single_item_stock_indicator;
                                                                    Group singleItemStockIndicator = (Group) ViewBindings.findChildViewById(rootView, id);
                                                                    if (singleItemStockIndicator != null) {
                                                                        // view_separator is the same R.id constant
                                                                        // ItemUpdateOrderBinding uses. Each lookup is scoped
                                                                        // to its own rootView, so the two layouts do not
                                                                        // clash.
                                                                        id = R.id.view_separator;
                                                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                                                        if (separator != null) {
                                                                            // Argument order follows the constructor, not the
                                                                            // field list; for example, storeNameText comes after
                                                                            // multipleItemStockIndicator here.
                                                                            return new ItemUpdateStoreBinding((ConstraintLayout) rootView, guideline, arrowImage, infoImage, storeAddressText, storeDetailsText, storeDistanceText, storeHoursText, multipleItemNameText, multipleItemPickUpOptionText, multipleItemStockAlertText, multipleItemStockIndicator, storeNameText, storePickUpOptionText, selectedRadioButton, singleItemStockAlertText, singleItemStockIndicator, separator);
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
        // Example: with every view present except store_hours_text, id was last set to
        // R.id.store_hours_text, and the exception message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemUpdateStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // The parentless form yields a root without container layout params and never attaches it.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemUpdateStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is this layout's root; attachment
        // to parent, when requested, is done next by hand.
        View root = inflater.inflate(R.layout.item_update_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from rootView.
        return this.root;
    }
}
