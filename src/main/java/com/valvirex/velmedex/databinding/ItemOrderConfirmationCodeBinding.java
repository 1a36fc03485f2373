/*
 * Binds the order-confirmation code row from R.layout.item_order_confirmation_code. bind resolves
 * an ImageView, a plain separator View and a MaterialTextView by id into final fields beside the
 * ConstraintLayout root. bind is the one place where ids are checked, and it stops at the first
 * absent one, so later views are never looked up after a failure.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOrderConfirmation;

  /**
   * A plain View with no type cast in bind. The id separator_bottom is also used by the header
   * binding, but each bind searches only inside its own root.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final MaterialTextView textviewOrderConfirmCode;

  private ItemOrderConfirmationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOrderConfirmation, @NonNull View separatorBottom,
      @NonNull MaterialTextView textviewOrderConfirmCode) {
    this.rootView = rootView;
    this.imageOrderConfirmation = imageOrderConfirmation;
    this.separatorBottom = separatorBottom;
    this.textviewOrderConfirmCode = textviewOrderConfirmCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the layout root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_order_confirmation_code, parent, false);
    // Attaching happens before bind, so a failed lookup throws with the view already added to
    // parent. A true flag with a null parent throws earlier, at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // Checked first, so when this image and later views are all absent, the message names
      // image_order_confirmation.
      id = R.id.image_order_confirmation;
      ImageView imageOrderConfirmation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageOrderConfirmation == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.textview_order_confirm_code;
      // The cast requires a MaterialTextView at this id; a plain TextView throws
      // ClassCastException.
      MaterialTextView textviewOrderConfirmCode = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewOrderConfirmCode == null) {
        break missingId;
      }

      return new ItemOrderConfirmationCodeBinding((ConstraintLayout) rootView,
          imageOrderConfirmation, separatorBottom, textviewOrderConfirmCode);
    }
    // Reached only by a break. getResourceName resolves the id left at that point for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
