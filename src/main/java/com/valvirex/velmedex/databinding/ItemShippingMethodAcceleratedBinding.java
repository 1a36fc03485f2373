/*
 * Binds the item_shipping_method_accelerated layout: inflate builds the tree and bind looks up an
 * image used as a radio indicator and four text views under the ConstraintLayout root. The
 * container field is not looked up by ID; it is the root itself, so container and getRoot() refer
 * to the same object. bind returns only a complete binding and otherwise throws, naming the first
 * ID it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShippingMethodAcceleratedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An AppCompatImageView rather than a CompoundButton, so it carries no checked state of its
     * own.
     */
    @NonNull
    public final AppCompatImageView radioButton;

    /**
     * Same object as rootView; it is filled from the cast in bind, not from an ID lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textOptionWithDate;

    @NonNull
    public final AppCompatTextView textPrice;

    @NonNull
    public final AppCompatTextView textSignInOrJoin;

    private ItemShippingMethodAcceleratedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView radioButton, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView textName, @NonNull AppCompatTextView textOptionWithDate,
            @NonNull AppCompatTextView textPrice, @NonNull AppCompatTextView textSignInOrJoin) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.container = container;
        this.textName = textName;
        this.textOptionWithDate = textOptionWithDate;
        this.textPrice = textPrice;
        this.textSignInOrJoin = textSignInOrJoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingMethodAcceleratedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingMethodAcceleratedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root the parent's layout params;
        // attachment happens only through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shipping_method_accelerated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingMethodAcceleratedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each step records its ID before searching, so breaking out on null leaves id naming
        // exactly the view that was missing.
        missingId: {
        id = R.id.radio_button;
        AppCompatImageView radioButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (radioButton == null) {
          break missingId;
        }

        // No lookup and no null check here: a root that is not a ConstraintLayout throws
        // ClassCastException at this point, after radio_button is found and before the text views
        // are searched.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = R.id.text_name;
        AppCompatTextView textName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textName == null) {
          break missingId;
        }

        id = R.id.text_option_with_date;
        AppCompatTextView textOptionWithDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textOptionWithDate == null) {
          break missingId;
        }

        id = R.id.text_price;
        AppCompatTextView textPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textPrice == null) {
          break missingId;
        }

        id = R.id.text_sign_in_or_join;
        AppCompatTextView textSignInOrJoin = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textSignInOrJoin == null) {
          break missingId;
        }

        return new ItemShippingMethodAcceleratedBinding((ConstraintLayout) rootView, radioButton,
                container, textName, textOptionWithDate, textPrice, textSignInOrJoin);
      }
      // getResourceName renders the failed ID as package:type/name, e.g. a missing text_price
      // gives a message ending in :id/text_price.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
