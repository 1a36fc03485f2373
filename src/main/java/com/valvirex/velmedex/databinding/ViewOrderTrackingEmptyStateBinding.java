/*
 * Binds the four child views of the order-tracking empty-state layout to typed fields: a top
 * guideline, an image and two text views. Callers inflate through the inflate overloads, which
 * funnel into inflateAndAttach; that method inflates the layout, adds the root to the parent only
 * if asked, and calls bind. bind walks the required ids in a fixed order. It either builds the
 * instance or throws a NullPointerException carrying the resource name of the first id not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrderTrackingEmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guideline is a required lookup like the visible views, so removing it from the layout
     * makes bind fail.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final AppCompatImageView emptyStateImage;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView titleText;

    private ViewOrderTrackingEmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline topGuideline, @NonNull AppCompatImageView emptyStateImage,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.topGuideline = topGuideline;
        this.emptyStateImage = emptyStateImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrderTrackingEmptyStateBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, ViewGroup attachToParent, boolean attachToRoot) {
        // The parent is passed with attach set to false so it only shapes the root's layout
        // parameters; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.view_order_tracking_empty_state, attachToParent, false);
        if (attachToRoot) {
            attachToParent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrderTrackingEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order here decides the reported id. With both the image and the title missing,
            // the message names R.id.image_empty_state because it is checked first.
            id = R.id.guideline_vertical_top;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            id = R.id.image_empty_state;
            // AppCompat types are required, so a view under these ids that is not an
            // AppCompatImageView or AppCompatTextView fails the cast.
            AppCompatImageView emptyStateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyStateImage == null) {
                break missingId;
            }

            id = R.id.text_empty_state_desc;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.text_empty_state_title;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed, so no field of the new instance is
            // null.
            return new ViewOrderTrackingEmptyStateBinding((ConstraintLayout) rootView, topGuideline,
                    emptyStateImage, descriptionText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ViewOrderTrackingEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the returned root is detached and has no parent-derived layout
        // parameters.
        return inflateAndAttach(inflater, null, false);
    }

  @NonNull
  public static ViewOrderTrackingEmptyStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
