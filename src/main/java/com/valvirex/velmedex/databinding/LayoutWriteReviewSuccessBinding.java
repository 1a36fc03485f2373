/*
 * Binds the write-review success layout, whose root is a NestedScrollView, to final typed fields
 * for its twelve required child views. The inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each required child by id and stops at the
 * first one absent. Only after every lookup succeeds does it cast the root and call the private
 * constructor. Callers then read the views straight from the fields, and getRoot hands back the
 * scroll view to attach or show.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LayoutWriteReviewSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button continueShoppingButton;

  @NonNull
  public final ConstraintLayout reviewBottomSheet;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView handleBarImage;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView ratingSubmittedImage;

  @NonNull
  public final RecyclerView successRecycler;

  @NonNull
  public final AppCompatTextView ratingSubmittedText;

  @NonNull
  public final AppCompatTextView reviewProcessText;

  @NonNull
  public final AppCompatTextView thankYouText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View separatorView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private LayoutWriteReviewSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button continueShoppingButton, @NonNull ConstraintLayout reviewBottomSheet,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView handleBarImage,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatImageView ratingSubmittedImage,
      @NonNull RecyclerView successRecycler, @NonNull AppCompatTextView ratingSubmittedText,
      @NonNull AppCompatTextView reviewProcessText, @NonNull AppCompatTextView thankYouText,
      @NonNull AppCompatTextView titleText, @NonNull View separatorView) {
    this.rootView = rootView;
    this.continueShoppingButton = continueShoppingButton;
    this.reviewBottomSheet = reviewBottomSheet;
    this.closeImage = closeImage;
    this.handleBarImage = handleBarImage;
    this.productImage = productImage;
    this.ratingSubmittedImage = ratingSubmittedImage;
    this.successRecycler = successRecycler;
    this.ratingSubmittedText = ratingSubmittedText;
    this.reviewProcessText = reviewProcessText;
    this.thankYouText = thankYouText;
    this.titleText = titleText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into
   * LayoutParams; whoever later adds the returned root to a container supplies them.
   */
  @NonNull
  public static LayoutWriteReviewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteReviewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build LayoutParams that match
    // the parent's type without adding the view yet. The addView below is the only attach, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.layout_write_review_success, parent, false);
    // attachToParent true needs a non-null parent: with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteReviewSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before looking it up, so after a break id still names the view that
    // failed. The checks run in this fixed order. For example, if both btn_continue_shopping and
    // view_separator are absent, the error names btn_continue_shopping and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_continue_shopping;
      Button continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.constraint_review_bottom_sheet;
      ConstraintLayout reviewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (reviewBottomSheet == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.image_handle_bar;
      AppCompatImageView handleBarImage = ViewBindings.findChildViewById(rootView, id);
      if (handleBarImage == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.image_rating_submitted;
      AppCompatImageView ratingSubmittedImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubmittedImage == null) {
        break missingId;
      }

      id = R.id.rec_success;
      RecyclerView successRecycler = ViewBindings.findChildViewById(rootView, id);
      if (successRecycler == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_rating_submitted;
      AppCompatTextView ratingSubmittedText = ViewBindings.findChildViewById(rootView, id);
      if (ratingSubmittedText == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_review_process;
      AppCompatTextView reviewProcessText = ViewBindings.findChildViewById(rootView, id);
      if (reviewProcessText == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_thank_you;
      AppCompatTextView thankYouText = ViewBindings.findChildViewById(rootView, id);
      if (thankYouText == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups pass. If the root is not a NestedScrollView,
      // this line throws ClassCastException instead of the missing-view error.
      return new LayoutWriteReviewSuccessBinding((NestedScrollView) rootView, continueShoppingButton,
          reviewBottomSheet, closeImage, handleBarImage, productImage, ratingSubmittedImage,
          successRecycler, ratingSubmittedText, reviewProcessText, thankYouText, titleText,
          separatorView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    // If only the last lookup fails, the name ends in id/view_separator.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that catches by type must expect
    // that class rather than an IllegalStateException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
