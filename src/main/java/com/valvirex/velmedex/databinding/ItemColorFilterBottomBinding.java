/*
 * Binds the item_color_filter_bottom layout to two nested ConstraintLayouts, a color image, a
 * check image and a label under a ConstraintLayout root. inflate creates the tree and calls bind,
 * which can also wrap a view inflated elsewhere. The root is kept in a field named rootView that
 * getRoot returns. bind resolves the five children in a fixed order and throws, naming the first
 * missing ID, if any is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemColorFilterBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout ctrColor;
    @NonNull
    public final AppCompatTextView colorFilterText;
    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final AppCompatImageView imageFilterColor;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout selectionContainer;

    /**
     * Parameter order here differs from field declaration order. bind must pass ctrColor,
     * selectionContainer, imageFilterColor, imgCheck, colorFilterText in this order.
     */
    private ItemColorFilterBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctrColor, @NonNull ConstraintLayout selectionContainer, @NonNull AppCompatImageView imageFilterColor, @NonNull ImageView imgCheck, @NonNull AppCompatTextView colorFilterText) {
        this.rootView = rootView;
        this.ctrColor = ctrColor;
        this.selectionContainer = selectionContainer;
        this.imageFilterColor = imageFilterColor;
        this.imgCheck = imgCheck;
        this.colorFilterText = colorFilterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemColorFilterBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemColorFilterBottomBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only and the view is attached below, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_color_filter_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemColorFilterBottomBinding bind(@NonNull View rootView) {
        // IDs differ from field names: ctr_color gives ctrColor, ctr_selection gives
        // selectionContainer, image_filter_color gives imageFilterColor and txt_color_filter gives
        // colorFilterText. Error messages use the IDs.
        int id = R.id.ctr_color;
        // id is reassigned before each lookup, so when one fails it holds the ID of the first
        // missing view.
        ConstraintLayout ctrColor = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ctr_color);
        if (ctrColor != null) {
            id = R.id.ctr_selection;
            ConstraintLayout selectionContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ctr_selection);
            if (selectionContainer != null) {
                id = R.id.image_filter_color;
                // imageFilterColor must be an AppCompatImageView, while imgCheck below only needs to be
                // an ImageView. A mismatch throws ClassCastException.
                AppCompatImageView imageFilterColor = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image_filter_color);
                if (imageFilterColor != null) {
                    id = R.id.img_check;
                    ImageView imgCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_check);
                    if (imgCheck != null) {
                        id = R.id.txt_color_filter;
                        AppCompatTextView colorFilterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_color_filter);
                        if (colorFilterText != null) {
                            // The root cast to ConstraintLayout happens only after all five
                            // children are found.
                            return new ItemColorFilterBottomBinding((ConstraintLayout) rootView, ctrColor, selectionContainer, imageFilterColor, imgCheck, colorFilterText);
                        }
                    }
                }
            }
        }
        // With ctr_color and ctr_selection present but image_filter_color absent, id is
        // R.id.image_filter_color and its full resource name goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
