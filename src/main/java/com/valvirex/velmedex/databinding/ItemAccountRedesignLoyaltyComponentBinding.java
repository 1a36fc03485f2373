/*
 * Holds typed references to the nineteen child views of the loyalty component layout, so callers
 * can reach them without doing their own id lookups. Either inflate overload builds the view tree
 * from the layout resource and hands its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. bind resolves every child up front and builds the binding only when all of
 * them are found; otherwise it throws. As a result, every public field is non-null once an
 * instance exists, and each is set once in the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountRedesignLoyaltyComponentBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView imageOptionArrow;

  @NonNull
  public final ImageView imageStepOne;

  @NonNull
  public final ImageView imageStepThree;

  @NonNull
  public final ImageView imageStepTwo;

  @NonNull
  public final ProgressBar progressBarPoints;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView textPoints;

  @NonNull
  public final AppCompatTextView textPointsValue;

  @NonNull
  public final AppCompatTextView textStepOne;

  @NonNull
  public final AppCompatTextView textStepOneValue;

  @NonNull
  public final AppCompatTextView textStepThree;

  @NonNull
  public final AppCompatTextView textStepThreeValue;

  @NonNull
  public final AppCompatTextView textStepTwo;

  @NonNull
  public final AppCompatTextView textStepTwoValue;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textValue;

  @NonNull
  public final AppCompatTextView textValueData;

  @NonNull
  public final View viewLoyaltyClickable;

  private ItemAccountRedesignLoyaltyComponentBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guidelineVertical, @NonNull ImageView imageOptionArrow,
      @NonNull ImageView imageStepOne, @NonNull ImageView imageStepThree,
      @NonNull ImageView imageStepTwo, @NonNull ProgressBar progressBarPoints,
      @NonNull RecyclerView recycler, @NonNull AppCompatTextView textPoints,
      @NonNull AppCompatTextView textPointsValue, @NonNull AppCompatTextView textStepOne,
      @NonNull AppCompatTextView textStepOneValue, @NonNull AppCompatTextView textStepThree,
      @NonNull AppCompatTextView textStepThreeValue, @NonNull AppCompatTextView textStepTwo,
      @NonNull AppCompatTextView textStepTwoValue, @NonNull AppCompatTextView textTitle,
      @NonNull AppCompatTextView textValue, @NonNull AppCompatTextView textValueData,
      @NonNull View viewLoyaltyClickable) {
    this.root = root;
    this.guidelineVertical = guidelineVertical;
    this.imageOptionArrow = imageOptionArrow;
    this.imageStepOne = imageStepOne;
    this.imageStepThree = imageStepThree;
    this.imageStepTwo = imageStepTwo;
    this.progressBarPoints = progressBarPoints;
    this.recycler = recycler;
    this.textPoints = textPoints;
    this.textPointsValue = textPointsValue;
    this.textStepOne = textStepOne;
    this.textStepOneValue = textStepOneValue;
    this.textStepThree = textStepThree;
    this.textStepThreeValue = textStepThreeValue;
    this.textStepTwo = textStepTwo;
    this.textStepTwoValue = textStepTwoValue;
    this.textTitle = textTitle;
    this.textValue = textValue;
    this.textValueData = textValueData;
    this.viewLoyaltyClickable = viewLoyaltyClickable;
  }

  /**
   * Returns the ConstraintLayout that bind was given. The return type is narrowed from View to
   * ConstraintLayout through a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no parent-generated
   * layout params and stays detached until the caller adds it.
   */
  @NonNull
  public static ItemAccountRedesignLoyaltyComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater with attach set to false, so the root's layout params are
   * generated for that parent. The view is then added by hand only when attachToParent is true,
   * and in that case parent must be non-null or addView throws a NullPointerException. Both paths
   * end in bind, so the returned binding wraps the inflated root, never the parent.
   */
  @NonNull
  public static ItemAccountRedesignLoyaltyComponentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_redesign_loyalty_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its id into id before searching, so when a lookup returns null and breaks
   * out of the labelled block, id still names that view. Lookups run in the order written, so with
   * several views missing only the first is reported: if recycler and text_title are both absent,
   * the message names recycler.
   */
  @NonNull
  public static ItemAccountRedesignLoyaltyComponentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Control leaves this block normally only through the return at its end; every break lands on
    // the error path below it.
    missingId: {
      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.image_option_arrow;
      ImageView imageOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionArrow == null) {
        break missingId;
      }

      id = R.id.image_step_one;
      ImageView imageStepOne = ViewBindings.findChildViewById(rootView, id);
      if (imageStepOne == null) {
        break missingId;
      }

      id = R.id.image_step_three;
      ImageView imageStepThree = ViewBindings.findChildViewById(rootView, id);
      if (imageStepThree == null) {
        break missingId;
      }

      id = R.id.image_step_two;
      ImageView imageStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageStepTwo == null) {
        break missingId;
      }

      id = R.id.progress_bar_points;
      ProgressBar progressBarPoints = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPoints == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_points;
      AppCompatTextView textPoints = ViewBindings.findChildViewById(rootView, id);
      if (textPoints == null) {
        break missingId;
      }

      id = R.id.text_points_value;
      AppCompatTextView textPointsValue = ViewBindings.findChildViewById(rootView, id);
      if (textPointsValue == null) {
        break missingId;
      }

      id = R.id.text_step_one;
      AppCompatTextView textStepOne = ViewBindings.findChildViewById(rootView, id);
      if (textStepOne == null) {
        break missingId;
      }

      id = R.id.text_step_one_value;
      AppCompatTextView textStepOneValue = ViewBindings.findChildViewById(rootView, id);
      if (textStepOneValue == null) {
        break missingId;
      }

      id = R.id.text_step_three;
      AppCompatTextView textStepThree = ViewBindings.findChildViewById(rootView, id);
      if (textStepThree == null) {
        break missingId;
      }

      id = R.id.text_step_three_value;
      AppCompatTextView textStepThreeValue = ViewBindings.findChildViewById(rootView, id);
      if (textStepThreeValue == null) {
        break missingId;
      }

      id = R.id.text_step_two;
      AppCompatTextView textStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (textStepTwo == null) {
        break missingId;
      }

      id = R.id.text_step_two_value;
      AppCompatTextView textStepTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (textStepTwoValue == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_value;
      AppCompatTextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      id = R.id.text_value_data;
      AppCompatTextView textValueData = ViewBindings.findChildViewById(rootView, id);
      if (textValueData == null) {
        break missingId;
      }

      id = R.id.view_loyalty_clickable;
      View viewLoyaltyClickable = ViewBindings.findChildViewById(rootView, id);
      if (viewLoyaltyClickable == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class raises
      // ClassCastException here even when all children were found.
      return new ItemAccountRedesignLoyaltyComponentBinding((ConstraintLayout) rootView,
          guidelineVertical, imageOptionArrow, imageStepOne, imageStepThree, imageStepTwo,
          progressBarPoints, recycler, textPoints, textPointsValue, textStepOne, textStepOneValue,
          textStepThree, textStepThreeValue, textStepTwo, textStepTwoValue, textTitle, textValue,
          textValueData, viewLoyaltyClickable);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of building a binding with null fields, so callers
    // never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
