/*
 * Binds the account security device item: a ConstraintLayout root with one ItemCardComponent child
 * under the item_device id. inflate creates the tree from the layout and passes it to bind. bind
 * looks up that one child and either builds the binding or throws an exception naming the id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.ItemCardComponent;
import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountSecurityDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared with the fully qualified class name even though the class is also imported; both
   * forms name the same type.
   */
  @NonNull
  public final com.valvirex.common.ui.view.ItemCardComponent itemDevice;

  private ItemAccountSecurityDeviceBinding(@NonNull ConstraintLayout root,
      @NonNull ItemCardComponent itemDevice) {
    this.root = root;
    this.itemDevice = itemDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountSecurityDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSecurityDeviceBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching waits for the addView below and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_account_security_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSecurityDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_device;
      ItemCardComponent itemDevice = ViewBindings.findChildViewById(rootView, id);
      if (itemDevice == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new ItemAccountSecurityDeviceBinding((ConstraintLayout) rootView, itemDevice);
    }
    // Only reached when item_device was not found below the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
