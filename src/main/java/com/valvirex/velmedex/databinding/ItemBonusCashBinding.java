/*
 * Binds the bonus cash item layout. inflate creates the view tree from R.layout.item_bonus_cash,
 * and bind resolves an apply button, an expiration date text, an image and a name text from it.
 * bind either returns a binding holding all four views plus the root, or throws a
 * NullPointerException naming the first id it could not find. The public fields are final, so
 * holders of a binding can read them but never swap a view out.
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

public final class ItemBonusCashBinding implements ViewBinding {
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

  private ItemBonusCashBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
      @NonNull TextView expirationDate, @NonNull ImageView image, @NonNull TextView name) {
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
  public static ItemBonusCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBonusCashBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand makes the return value the new root in
    // both cases. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bonus_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusCashBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order written. A break leaves the block with id still set to the
    // missing one, which the code after the block reports.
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemBonusCashBinding((ConstraintLayout) rootView, applyButton, expirationDate,
          image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
