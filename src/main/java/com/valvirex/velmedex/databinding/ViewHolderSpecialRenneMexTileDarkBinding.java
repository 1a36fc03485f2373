/*
 * Binds the subtitle and title text views of the dark special tile layout to typed fields. The
 * inflate overloads go through inflateAndAttach, which inflates the layout, attaches it only on
 * request, and passes the root to bind. bind returns an instance only when both views are found;
 * otherwise it throws, naming the missing id.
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

public final class ViewHolderSpecialRenneMexTileDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ViewHolderSpecialRenneMexTileDarkBinding(
            @NonNull ConstraintLayout rootView, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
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
    public static ViewHolderSpecialRenneMexTileDarkBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, ViewGroup attachToParent, boolean attachToRoot) {
        // attachToRoot true with a null attachToParent fails at addView, so callers that attach
        // must pass a parent.
        View root = inflater.inflate(R.layout.view_holder_special_product_recommendations_tile_dark, attachToParent, false);
        if (attachToRoot) {
            attachToParent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderSpecialRenneMexTileDarkBinding bind(
            @NonNull View rootView) {
        int id;
        missingId: {
            // These are the txt_pr_empty_tile ids, not the txt_pr_special_tile ids that the
            // non-dark tile looks up. The dark layout must define these names for bind to succeed.
            id = R.id.txt_pr_empty_tile_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.txt_pr_empty_tile_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a ConstraintLayout.
            return new ViewHolderSpecialRenneMexTileDarkBinding(
                    (ConstraintLayout) rootView, subtitleText, titleText);
        }
        // When the subtitle is missing, id still holds R.id.txt_pr_empty_tile_subtitle. That name
        // is what the message reports, even if the title is absent as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ViewHolderSpecialRenneMexTileDarkBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

  @NonNull
  public static ViewHolderSpecialRenneMexTileDarkBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
