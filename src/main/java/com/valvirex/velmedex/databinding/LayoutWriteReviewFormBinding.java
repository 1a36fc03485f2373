/*
 * Binds the write-review form layout, a ConstraintLayout root holding many children. These include
 * a MotionLayout, a rating bar, the RecyclerView rec_forms, product and title text, close and
 * handle images, a submit button, three barriers, a separator and a nested loader layout. Both
 * inflate overloads end in bind, which resolves sixteen child ids one by one and stops at the
 * first missing one with a NullPointerException naming it. The loader_layout view is passed to
 * LoaderBinding.bind and stored as that holder, so callers reach it through loaderLayout rather
 * than as a raw View.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LayoutWriteReviewFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three barriers are ConstraintLayout helpers; they are bound so code can reach them, and
   * each is only required to exist.
   */
  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final Barrier barrierButtonLeft;

  @NonNull
  public final Barrier barrierButtonRight;

  @NonNull
  public final Button btnSubmitForm;

  @NonNull
  public final FrameLayout containerReviews;

  /**
   * formMotionLayout is a child of the root, not the root itself; the root stays a plain
   * ConstraintLayout.
   */
  @NonNull
  public final MotionLayout formMotionLayout;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageHandleBar;

  @NonNull
  public final AppCompatImageView imageProduct;

  /**
   * loaderLayout holds the binding returned by LoaderBinding.bind for the view found under
   * R.id.loader_layout, not that view itself.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final RatingBar ratingReviews;

  @NonNull
  public final RecyclerView recForms;

  /**
   * textBottomSheetProductName and textBottomSheetTitle are AppCompatTextViews while
   * textTermsPrivacy is a plain TextView; each lookup requires the declared type.
   */
  @NonNull
  public final AppCompatTextView textBottomSheetProductName;

  @NonNull
  public final AppCompatTextView textBottomSheetTitle;

  @NonNull
  public final TextView textTermsPrivacy;

  @NonNull
  public final View viewSeparator;

  /**
   * The constructor only stores its seventeen arguments; bind is its only caller and passes none
   * as null.
   */
  private LayoutWriteReviewFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButton, @NonNull Barrier barrierButtonLeft,
      @NonNull Barrier barrierButtonRight, @NonNull Button btnSubmitForm,
      @NonNull FrameLayout containerReviews, @NonNull MotionLayout formMotionLayout,
      @NonNull AppCompatImageView imageClose, @NonNull AppCompatImageView imageHandleBar,
      @NonNull AppCompatImageView imageProduct, @NonNull LoaderBinding loaderLayout,
      @NonNull RatingBar ratingReviews, @NonNull RecyclerView recForms,
      @NonNull AppCompatTextView textBottomSheetProductName,
      @NonNull AppCompatTextView textBottomSheetTitle, @NonNull TextView textTermsPrivacy,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.barrierButtonLeft = barrierButtonLeft;
    this.barrierButtonRight = barrierButtonRight;
    this.btnSubmitForm = btnSubmitForm;
    this.containerReviews = containerReviews;
    this.formMotionLayout = formMotionLayout;
    this.imageClose = imageClose;
    this.imageHandleBar = imageHandleBar;
    this.imageProduct = imageProduct;
    this.loaderLayout = loaderLayout;
    this.ratingReviews = ratingReviews;
    this.recForms = recForms;
    this.textBottomSheetProductName = textBottomSheetProductName;
    this.textBottomSheetTitle = textBottomSheetTitle;
    this.textTermsPrivacy = textTermsPrivacy;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteReviewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteReviewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps layout parameters from parent while deferring
    // attachment; attachToParent true then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_write_review_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteReviewFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in alphabetical id order, and that order decides which id is reported when
    // several are missing.
    missingId: {
      id = R.id.barrier_button;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.barrier_button_left;
      Barrier barrierButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtonLeft == null) {
        break missingId;
      }

      id = R.id.barrier_button_right;
      Barrier barrierButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtonRight == null) {
        break missingId;
      }

      id = R.id.btn_submit_form;
      Button btnSubmitForm = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitForm == null) {
        break missingId;
      }

      id = R.id.container_reviews;
      FrameLayout containerReviews = ViewBindings.findChildViewById(rootView, id);
      if (containerReviews == null) {
        break missingId;
      }

      id = R.id.formMotionLayout;
      // MotionLayout extends ConstraintLayout. The child with this id must be a MotionLayout, or
      // the assignment throws a ClassCastException.
      MotionLayout formMotionLayout = ViewBindings.findChildViewById(rootView, id);
      if (formMotionLayout == null) {
        break missingId;
      }

      id = R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_handle_bar;
      AppCompatImageView imageHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageHandleBar == null) {
        break missingId;
      }

      id = R.id.image_product;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // The loader is fetched as a plain View because only its presence is checked here; the typed
      // holder comes from the next line.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Any exception thrown by LoaderBinding.bind propagates out of this method directly,
      // skipping the missingId handling below.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.rating_reviews;
      RatingBar ratingReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviews == null) {
        break missingId;
      }

      id = R.id.rec_forms;
      RecyclerView recForms = ViewBindings.findChildViewById(rootView, id);
      if (recForms == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_product_name;
      AppCompatTextView textBottomSheetProductName = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetProductName == null) {
        break missingId;
      }

      id = R.id.text_bottom_sheet_title;
      AppCompatTextView textBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.text_terms_privacy;
      TextView textTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textTermsPrivacy == null) {
        break missingId;
      }

      // viewSeparator is bound as a plain View, so any View subclass satisfies this lookup.
      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root cast comes last, after all sixteen lookups, so a non-ConstraintLayout root is
      // reported only once every child has been found.
      return new LayoutWriteReviewFormBinding((ConstraintLayout) rootView, barrierButton,
          barrierButtonLeft, barrierButtonRight, btnSubmitForm, containerReviews, formMotionLayout,
          imageClose, imageHandleBar, imageProduct, binding_loaderLayout, ratingReviews, recForms,
          textBottomSheetProductName, textBottomSheetTitle, textTermsPrivacy, viewSeparator);
    }
    // Example: if image_product is missing, the eight lookups before it have succeeded, the
    // remaining seven never run, and the message ends with the resource name of image_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
