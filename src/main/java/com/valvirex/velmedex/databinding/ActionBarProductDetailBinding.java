/*
 * Binds the product-detail action bar: a ConstraintLayout root holding a marketing tag text and a
 * screen title text. Inflation ends in bind, which casts the root first and then looks up the tag
 * and the title by id. A missing text raises a NullPointerException naming the first one absent.
 * Otherwise the root is stored as both rootView and layout.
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

public final class ActionBarProductDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView marketingTag;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView screenTitle;

    private ActionBarProductDetailBinding(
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
    public static ActionBarProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ActionBarProductDetailBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot false returns the bar root for bind; parent, when given, only shapes layout
        // params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.action_bar_product_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionBarProductDetailBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException even
        // when both texts exist.
        ConstraintLayout layout = (ConstraintLayout) rootView;

        int id;
        // id keeps the last attempted id for the message; if only txt_screen_title is missing, the
        // tag lookup passes and the message names txt_screen_title.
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

            // layout is the root, passed for both fields.
            return new ActionBarProductDetailBinding(layout, layout, marketingTag, screenTitle);
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

  @NonNull
  public static ActionBarProductDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
