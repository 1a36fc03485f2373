/*
 * Binds the item_account_switch_option layout, a ConstraintLayout root holding a SwitchCompat, a
 * TextView and a plain View. Both inflate overloads produce the view tree and pass it to bind.
 * bind looks the three children up by id in a fixed order and returns a binding only when all of
 * them are found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountSwitchOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat switchOption;

  @NonNull
  public final TextView textSimpleOption;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field, and bind checks
   * nothing about its class beyond View.
   */
  @NonNull
  public final View viewSwitchActionOverlay;

  private ItemAccountSwitchOptionBinding(@NonNull ConstraintLayout root,
      @NonNull SwitchCompat switchOption, @NonNull TextView textSimpleOption,
      @NonNull View viewSwitchActionOverlay) {
    this.root = root;
    this.switchOption = switchOption;
    this.textSimpleOption = textSimpleOption;
    this.viewSwitchActionOverlay = viewSwitchActionOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountSwitchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument call with a null parent and attachToParent false. The caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_switch_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSwitchOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run switch, text, then overlay. The first one that comes back null decides which
    // id is reported, so a layout missing both the switch and the overlay reports switch_option.
    missingId: {
      id = R.id.switch_option;
      SwitchCompat switchOption = ViewBindings.findChildViewById(rootView, id);
      if (switchOption == null) {
        break missingId;
      }

      id = R.id.text_simple_option;
      TextView textSimpleOption = ViewBindings.findChildViewById(rootView, id);
      if (textSimpleOption == null) {
        break missingId;
      }

      id = R.id.view_switch_action_overlay;
      View viewSwitchActionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitchActionOverlay == null) {
        break missingId;
      }

      return new ItemAccountSwitchOptionBinding((ConstraintLayout) rootView, switchOption,
          textSimpleOption, viewSwitchActionOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
