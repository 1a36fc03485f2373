/*
 * Wraps a phone option row: a LinearLayout root with one required label child. Both inflate
 * overloads end in bind. bind either returns a binding holding both references or throws, naming
 * the label's id when it cannot be found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemCustomerServicePhoneOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers set the option text through this field; it is assigned once in
   * the constructor.
   */
  @NonNull
  public final TextView textOption;

  private ItemCustomerServicePhoneOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textOption) {
    this.rootView = rootView;
    this.textOption = textOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerServicePhoneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerServicePhoneOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind expects; any attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_customer_service_phone_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerServicePhoneOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single lookup, id can only hold text_option when the block is left, so the error
    // always names that id.
    missingId: {
      id = R.id.text_option;
      TextView textOption = ViewBindings.findChildViewById(rootView, id);
      if (textOption == null) {
        break missingId;
      }

      return new ItemCustomerServicePhoneOptionBinding((LinearLayout) rootView, textOption);
    }
    // Reached only through the break above; a successful lookup returns before this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
