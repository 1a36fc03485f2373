/*
 * Wraps one inflated row layout that holds an edit text view, an edit button, a thumbnail
 * RecyclerView, a separator and three text views, and gives typed access to each of them. Both
 * inflate overloads build the tree from R.layout.item_review_shipping_collapsed_accelerated and
 * hand its root to bind. bind looks up every child by id and calls the private constructor only
 * after all seven are found, so an instance always holds every child. If any child is absent, bind
 * throws a NullPointerException naming that id and never returns a partly filled binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.google.android.material.button.MaterialButton;

public final class ItemReviewShippingCollapsedAcceleratedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonEdit;

  @NonNull
  public final MaterialButton buttonEdit2;

  @NonNull
  public final RecyclerView recyclerShippingProductsThumbnail;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatTextView textGetItByDate;

  @NonNull
  public final AppCompatTextView textShippingMethod;

  @NonNull
  public final AppCompatTextView textShippingTitle;

  private ItemReviewShippingCollapsedAcceleratedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonEdit, @NonNull MaterialButton buttonEdit2,
      @NonNull RecyclerView recyclerShippingProductsThumbnail, @NonNull View separatorBottom,
      @NonNull AppCompatTextView textGetItByDate, @NonNull AppCompatTextView textShippingMethod,
      @NonNull AppCompatTextView textShippingTitle) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.buttonEdit2 = buttonEdit2;
    this.recyclerShippingProductsThumbnail = recyclerShippingProductsThumbnail;
    this.separatorBottom = separatorBottom;
    this.textGetItByDate = textGetItByDate;
    this.textShippingMethod = textShippingMethod;
    this.textShippingTitle = textShippingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewShippingCollapsedAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater generates no layout params for the root and leaves it
    // detached; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewShippingCollapsedAcceleratedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // forced off here and done on the next lines, so the root is added at most once. If
    // attachToParent is true and parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_review_shipping_collapsed_accelerated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child is only reported after the root has
    // already been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemReviewShippingCollapsedAcceleratedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The lookups run in field order. For example, if only button_edit2 is absent, id still holds
    // R.id.button_edit2 when the break fires, so the message names that id and never a later one.
    missingId: {
      id = R.id.button_edit;
      AppCompatTextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      id = R.id.button_edit2;
      MaterialButton buttonEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit2 == null) {
        break missingId;
      }

      id = R.id.recycler_shipping_products_thumbnail;
      RecyclerView recyclerShippingProductsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShippingProductsThumbnail == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_get_it_by_date;
      AppCompatTextView textGetItByDate = ViewBindings.findChildViewById(rootView, id);
      if (textGetItByDate == null) {
        break missingId;
      }

      id = R.id.text_shipping_method;
      AppCompatTextView textShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (textShippingMethod == null) {
        break missingId;
      }

      id = R.id.text_shipping_title;
      AppCompatTextView textShippingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShippingTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after all seven lookups have passed.
      return new ItemReviewShippingCollapsedAcceleratedBinding((ConstraintLayout) rootView,
          buttonEdit, buttonEdit2, recyclerShippingProductsThumbnail, separatorBottom,
          textGetItByDate, textShippingMethod, textShippingTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
