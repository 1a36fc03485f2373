/*
 * Binds the item_savings layout, whose root is a MaterialCardView holding three text views.
 * inflate creates the tree and delegates to bind. bind finds the amount, code and text views by ID
 * in that order and builds the binding only when all three exist; otherwise it throws with the
 * missing ID's name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSavingsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvSavingsAmount;

  @NonNull
  public final TextView tvSavingsCode;

  @NonNull
  public final TextView tvSavingsText;

  private ItemSavingsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvSavingsAmount, @NonNull TextView tvSavingsCode,
      @NonNull TextView tvSavingsText) {
    this.rootView = rootView;
    this.tvSavingsAmount = tvSavingsAmount;
    this.tvSavingsCode = tvSavingsCode;
    this.tvSavingsText = tvSavingsText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached card with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavingsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the card itself; attaching afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if tv_savings_code is missing, the amount lookup
    // succeeds and the block exits with id equal to R.id.tv_savings_code.
    missingId: {
      id = R.id.tv_savings_amount;
      TextView tvSavingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsAmount == null) {
        break missingId;
      }

      id = R.id.tv_savings_code;
      TextView tvSavingsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsCode == null) {
        break missingId;
      }

      id = R.id.tv_savings_text;
      TextView tvSavingsText = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemSavingsBinding((MaterialCardView) rootView, tvSavingsAmount, tvSavingsCode,
          tvSavingsText);
    }
    // The numeric ID is turned into its resource name so the error identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
