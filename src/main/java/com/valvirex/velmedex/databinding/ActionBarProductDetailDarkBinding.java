/*
 * Binds the dark variant of the product-detail action bar, which uses the same ids as the light
 * one: a ConstraintLayout root with marketing tag and screen title texts. bind casts the root and
 * finds both texts by id. It either returns a binding whose rootView and layout are that root or
 * throws a NullPointerException naming the absent text.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarProductDetailDarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView marketingTag;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView screenTitle;

    private ActionBarProductDetailDarkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull TextView marketingTag,
            @NonNull TextView screenTitle
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.marketingTag = marketingTag;
        this.screenTitle = screenTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionBarProductDetailDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActionBarProductDetailDarkBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates the dark layout; the view returned is its own root because attachToRoot is
        // false, and any attaching is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.action_bar_product_detail_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarProductDetailDarkBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here, before the text
        // lookups.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id;
        // The marketing tag is looked up before the screen title, so with both missing the message
        // reports txt_marketing_tag.
        missingId: {
            id = R.id.txt_marketing_tag;
            TextView marketingTag = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketingTag == null) {
                break missingId;
            }

            id = R.id.txt_screen_title;
            TextView screenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (screenTitle == null) {
                break missingId;
            }

            // The single root view fills the first two arguments.
            return new ActionBarProductDetailDarkBinding(layout, layout, marketingTag, screenTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

  @NonNull
  public static ActionBarProductDetailDarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
