/*
 * Binds the shimmer variant of the bonus cash item, R.layout.item_bonus_cash_shimmer, using the
 * same four child ids that ItemBonusCashBinding looks up. The two classes expose the same field
 * names and types for the apply button, expiration date, image and name, while the two layouts
 * stay separate resources. inflate creates the tree and passes it to bind, which returns the
 * binding or throws on the first absent id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBonusCashShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private ItemBonusCashShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull TextView expirationDate, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.expirationDate = expirationDate;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusCashShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusCashShimmerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus_cash_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusCashShimmerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can be named
    // in the exception.
    int id;
    missingId: {
      id = R.id.bonus_cash_apply_button;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bonus_cash_expiration_date;
      TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
      if (expirationDate == null) {
        break missingId;
      }

      id = R.id.bonus_cash_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.bonus_cash_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemBonusCashShimmerBinding((ConstraintLayout) rootView, applyButton,
          expirationDate, image, name);
    }
    // getResourceName gives the full resource name of the missing id. For example, if the view
    // under bonus_cash_image is absent, the message ends with id/bonus_cash_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
