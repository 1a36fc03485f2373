/*
 * Binds the item_rewards_track_points_order layout, giving typed access to its ConstraintLayout
 * root and six text views. inflate creates the view tree and passes it to bind. bind checks each
 * child ID in turn and builds the binding only when all six resolve; otherwise it throws, naming
 * the first missing ID. Fields are final and set once in the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRewardsTrackPointsOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textOrderNumber;

  @NonNull
  public final AppCompatTextView textOrderType;

  @NonNull
  public final AppCompatTextView textOtherConcept;

  @NonNull
  public final AppCompatTextView textPointsEarned;

  @NonNull
  public final AppCompatTextView textPointsStatus;

  private ItemRewardsTrackPointsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textOrderNumber,
      @NonNull AppCompatTextView textOrderType, @NonNull AppCompatTextView textOtherConcept,
      @NonNull AppCompatTextView textPointsEarned, @NonNull AppCompatTextView textPointsStatus) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textOrderNumber = textOrderNumber;
    this.textOrderType = textOrderType;
    this.textOtherConcept = textOtherConcept;
    this.textPointsEarned = textPointsEarned;
    this.textPointsStatus = textPointsStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardsTrackPointsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view has no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardsTrackPointsOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then optionally calling addView means root is always the layout
    // root. Passing true to the inflater would return the parent instead. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rewards_track_points_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardsTrackPointsOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor-parameter order. For example, if text_other_concept is missing,
    // the date, order number and order type lookups succeed, then the block breaks with id equal
    // to R.id.text_other_concept.
    missingId: {
      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_order_number;
      AppCompatTextView textOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (textOrderNumber == null) {
        break missingId;
      }

      id = R.id.text_order_type;
      AppCompatTextView textOrderType = ViewBindings.findChildViewById(rootView, id);
      if (textOrderType == null) {
        break missingId;
      }

      id = R.id.text_other_concept;
      AppCompatTextView textOtherConcept = ViewBindings.findChildViewById(rootView, id);
      if (textOtherConcept == null) {
        break missingId;
      }

      id = R.id.text_points_earned;
      AppCompatTextView textPointsEarned = ViewBindings.findChildViewById(rootView, id);
      if (textPointsEarned == null) {
        break missingId;
      }

      id = R.id.text_points_status;
      AppCompatTextView textPointsStatus = ViewBindings.findChildViewById(rootView, id);
      if (textPointsStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // children were found.
      return new ItemRewardsTrackPointsOrderBinding((ConstraintLayout) rootView, textDate,
          textOrderNumber, textOrderType, textOtherConcept, textPointsEarned, textPointsStatus);
    }
    // The message is built from the resource name of the ID that failed, so the exception points
    // straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
