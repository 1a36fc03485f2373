/*
 * Gives typed access to the item_model_size layout: a text view for the size and a separate
 * underline view, both inside a ConstraintLayout root. The inflate overloads inflate the layout
 * and call bind. bind resolves the text view first and then the underline, stopping at the first
 * one it cannot find. A successful bind therefore always carries two non-null children.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemModelSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textModelSize;

  /**
   * Kept as a plain View because nothing beyond the base View type is needed from it.
   */
  @NonNull
  public final View viewUnderlineModelSizeText;

  private ItemModelSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textModelSize, @NonNull View viewUnderlineModelSizeText) {
    this.rootView = rootView;
    this.textModelSize = textModelSize;
    this.viewUnderlineModelSizeText = viewUnderlineModelSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params matched to that parent
    // without attaching; addView below attaches on request.
    View root = inflater.inflate(R.layout.item_model_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelSizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // On a failed lookup, break leaves id at the ID just tried. If both views are missing,
    // text_model_size is reported, because it is checked first and the underline is never looked
    // up.
    missingId: {
      id = R.id.text_model_size;
      AppCompatTextView textModelSize =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textModelSize == null) {
        break missingId;
      }

      id = R.id.view_underline_model_size_text;
      // There is no cast on this lookup, so a view of any type with this ID satisfies it.
      View viewUnderlineModelSizeText = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderlineModelSizeText == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ItemModelSizeBinding((ConstraintLayout) rootView, textModelSize,
          viewUnderlineModelSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the full resource name of the first ID that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
