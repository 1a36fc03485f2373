/*
 * Binds the promo bonus cash bottom sheet header layout to typed view references. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up the header text and the
 * amount text by id and throws if either is absent. A binding therefore only exists with both
 * fields set.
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

public final class ItemPromoBonusCashBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView textHeader;

  @NonNull
  public final AppCompatTextView tvAmount;

  private ItemPromoBonusCashBottomSheetHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView textHeader, @NonNull AppCompatTextView tvAmount) {
    this.root = root;
    this.textHeader = textHeader;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPromoBonusCashBottomSheetHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false for the inflater, so parent only supplies layout params and
   * this method adds the view itself. When attachToParent is true, parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ItemPromoBonusCashBottomSheetHeaderBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promo_bonus_cash_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoBonusCashBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.text_header;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ItemPromoBonusCashBottomSheetHeaderBinding((ConstraintLayout) rootView, textHeader,
          tvAmount);
    }
    // getResourceName yields a name of the form package:id/entry, so a missing amount view is
    // reported as ...:id/tv_amount rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
