/*
 * Binds the six child views of the orders empty-state layout to typed final fields: a button, an
 * error image, title and subtitle text, and two guidelines. The inflate overloads delegate to
 * inflateAndAttach, which inflates the layout with the parent used only for layout parameters,
 * adds the root to that parent on request, and then calls bind. bind checks every id in
 * alphabetical order of their names and builds the instance only when all six are present.
 * Otherwise it throws with the name of the first missing id.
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
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOrdersEmptyStateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton startShoppingButton;

    @NonNull
    public final AppCompatImageView errorImage;

    @NonNull
    public final AppCompatTextView errorSubtitleText;

    @NonNull
    public final AppCompatTextView errorTitleText;

    /**
     * Both guidelines are required lookups, so a layout without either one makes bind throw.
     */
    @NonNull
    public final Guideline bottomGuideline;

    @NonNull
    public final Guideline topGuideline;

    private ViewOrdersEmptyStateBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton startShoppingButton, @NonNull AppCompatImageView errorImage,
            @NonNull AppCompatTextView errorSubtitleText,
            @NonNull AppCompatTextView errorTitleText, @NonNull Guideline bottomGuideline,
            @NonNull Guideline topGuideline) {
        this.rootView = rootView;
        this.startShoppingButton = startShoppingButton;
        this.errorImage = errorImage;
        this.errorSubtitleText = errorSubtitleText;
        this.errorTitleText = errorTitleText;
        this.bottomGuideline = bottomGuideline;
        this.topGuideline = topGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOrdersEmptyStateBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            ViewGroup attachToParent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.view_orders_empty_state, attachToParent, false);
        // attachToRoot true needs a non-null attachToParent, since addView is called on it
        // directly.
        if (attachToRoot) {
            attachToParent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOrdersEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break from any step leaves
        // exactly the failing id for the message. For example, if the button, image and subtitle
        // are found but the title is not, id is R.id.error_title.
        missingId: {
            id = R.id.button_start_shopping;
            // The cast runs before the null check, so a view of another class under this id throws
            // ClassCastException instead of the missing-view error.
            MaterialButton startShoppingButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (startShoppingButton == null) {
                break missingId;
            }

            id = R.id.error_image;
            AppCompatImageView errorImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (errorImage == null) {
                break missingId;
            }

            id = R.id.error_subtitle;
            AppCompatTextView errorSubtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorSubtitleText == null) {
                break missingId;
            }

            id = R.id.error_title;
            AppCompatTextView errorTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTitleText == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_bottom;
            Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.guideline_vertical_top;
            Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (topGuideline == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout for this cast to succeed.
            return new ViewOrdersEmptyStateBinding((ConstraintLayout) rootView, startShoppingButton,
                    errorImage, errorSubtitleText, errorTitleText, bottomGuideline, topGuideline);
        }
        // getResourceName maps the failing numeric id back to its package-qualified resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ViewOrdersEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and receives no parent-derived layout
        // parameters.
        return inflateAndAttach(inflater, null, false);
    }

  @NonNull
  public static ViewOrdersEmptyStateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
