/*
 * Binds the product-row layout. It inflates the layout, or takes a view that is already inflated,
 * and collects three ImageViews and eight TextViews under a ConstraintLayout root into public
 * final fields. Instances come from inflate, which passes to bind, or from bind alone; the private
 * constructor is reached only from bind, after every child has been found. bind walks the ids in a
 * fixed order and stops at the first missing one, so a layout change that drops or renames an id
 * shows up as an exception naming that id rather than a null field later.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemMyOrdersVisualTrackerProductBinding implements ViewBinding {
    @NonNull
    public final ImageView imageBrandLogo;
    @NonNull
    public final ImageView imageProductItem;
    @NonNull
    public final ImageView imagePromosGreenCheck;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textDiscountedPrice;
    @NonNull
    public final TextView textProductName;
    @NonNull
    public final TextView textProductQuantity;
    @NonNull
    public final TextView textProductSizeAndColor;
    @NonNull
    public final TextView textPromos;
    @NonNull
    public final TextView textRegularPrice;
    @NonNull
    public final TextView textSkuId;
    @NonNull
    public final TextView textStrikethroughPrice;

    /**
     * The constructor takes eleven views by position, eight of them TextViews; swapping two
     * TextView arguments still compiles but wires text to the wrong field, so the call in bind and
     * this signature must stay in the same order.
     */
    private ItemMyOrdersVisualTrackerProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBrandLogo, @NonNull ImageView imageProductItem, @NonNull ImageView imagePromosGreenCheck, @NonNull TextView textDiscountedPrice, @NonNull TextView textProductName, @NonNull TextView textProductQuantity, @NonNull TextView textProductSizeAndColor, @NonNull TextView textPromos, @NonNull TextView textRegularPrice, @NonNull TextView textSkuId, @NonNull TextView textStrikethroughPrice) {
        this.rootView = rootView;
        this.imageBrandLogo = imageBrandLogo;
        this.imageProductItem = imageProductItem;
        this.imagePromosGreenCheck = imagePromosGreenCheck;
        this.textDiscountedPrice = textDiscountedPrice;
        this.textProductName = textProductName;
        this.textProductQuantity = textProductQuantity;
        this.textProductSizeAndColor = textProductSizeAndColor;
        this.textPromos = textPromos;
        this.textRegularPrice = textRegularPrice;
        this.textSkuId = textSkuId;
        this.textStrikethroughPrice = textStrikethroughPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerProductBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerProductBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attaching is asked for, the explicit addView below
        // does it, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_orders_visual_tracker_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyOrdersVisualTrackerProductBinding bind(@NonNull View rootView) {
        // Each lookup overwrites i before it runs, and the nesting means a later view is searched
        // only once every earlier one was found. Example: if image_product_item is missing, i
        // still holds that id when the chain exits, the message names it, and the later ids are
        // never checked.
        int i = R.id.image_brand_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.image_product_item;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = R.id.image_promos_green_check;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                    i = R.id.text_discounted_price;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        i = R.id.text_product_name;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            i = R.id.text_product_quantity;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView3 != null) {
                                i = R.id.text_product_size_and_color;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView4 != null) {
                                    i = R.id.text_promos;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                    if (textView5 != null) {
                                        i = R.id.text_regular_price;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView6 != null) {
                                            i = R.id.text_sku_id;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (textView7 != null) {
                                                i = R.id.text_strikethrough_price;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView8 != null) {
                                                    // The root cast to ConstraintLayout fails with
                                                    // ClassCastException if the layout's top-level
                                                    // element is of another type.
                                                    return new ItemMyOrdersVisualTrackerProductBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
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
        // Reached only when a lookup returned null; getResourceName turns the numeric id in i into
        // its full resource name for the message, and callers see an unchecked
        // NullPointerException.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
