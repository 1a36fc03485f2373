/*
 * Binds the subtitle and title text views of the special recommendation tile layout to typed
 * fields. Both inflate overloads delegate to inflateAndAttach, which inflates the layout,
 * optionally attaches it, and calls bind. bind throws a NullPointerException naming the first of
 * the two ids it cannot find.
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

public final class ViewHolderSpecialRenneMexTileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ViewHolderSpecialRenneMexTileBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHolderSpecialRenneMexTileBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, ViewGroup attachToParent, boolean attachToRoot) {
        // The parent, when given, only supplies layout parameters here. Attaching happens on the
        // next lines and needs a non-null parent when attachToRoot is true.
        View root = inflater.inflate(R.layout.view_holder_special_product_recommendations_tile, attachToParent, false);
        if (attachToRoot) {
            attachToParent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSpecialRenneMexTileBinding bind(@NonNull View rootView) {
        int id;
        // Subtitle is looked up before title, so if both are missing the message names
        // R.id.txt_pr_special_tile_subtitle.
        missingId: {
            id = R.id.txt_pr_special_tile_subtitle;
            // A view of a class other than TextView under this id makes the cast throw
            // ClassCastException rather than reach the null check.
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.txt_pr_special_tile_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast means the layout's root must be a ConstraintLayout, or this throws
            // ClassCastException.
            return new ViewHolderSpecialRenneMexTileBinding((ConstraintLayout) rootView,
                    subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ViewHolderSpecialRenneMexTileBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent-derived layout parameters.
        return inflateAndAttach(inflater, null, false);
    }

  @NonNull
  public static ViewHolderSpecialRenneMexTileBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
