/*
 * Binds a layout whose root is itself a single TextView, so there are no child lookups and the one
 * exposed field is that root. inflate creates the view from the layout resource and passes it to
 * bind, which checks for null and casts.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemNorthStarProductCardKebabPickUpMenuBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView; both names refer to the one TextView.
     */
    @NonNull
    public final TextView menuText;

    private ItemNorthStarProductCardKebabPickUpMenuBinding(@NonNull TextView rootView,
            @NonNull TextView menuText) {
        this.rootView = rootView;
        this.menuText = menuText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNorthStarProductCardKebabPickUpMenuBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNorthStarProductCardKebabPickUpMenuBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_north_star_product_card_kebab_pick_up_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNorthStarProductCardKebabPickUpMenuBinding bind(@NonNull View rootView) {
        // The check is explicit because there is no child lookup that would fail on a null root;
        // the message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a TextView.
        TextView menuText = (TextView) rootView;

        return new ItemNorthStarProductCardKebabPickUpMenuBinding((TextView) rootView, menuText);
    }
}
