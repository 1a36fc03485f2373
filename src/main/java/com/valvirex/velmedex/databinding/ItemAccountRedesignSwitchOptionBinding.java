/*
 * Binds a switch option row: a SwitchCompat, its label text and a separate overlay view, all under
 * a ConstraintLayout root. inflate turns the layout resource into views and passes the root to
 * bind. bind resolves the three children by id and throws with the id's resource name if any of
 * them is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountRedesignSwitchOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SwitchCompat switchOption;

  @NonNull
  public final TextView textSimpleOption;

  /**
   * A plain View exposed alongside the switch. The binding only stores it, so any click or touch
   * handling on it is set up by callers.
   */
  @NonNull
  public final View viewSwitchActionOverlay;

  private ItemAccountRedesignSwitchOptionBinding(@NonNull ConstraintLayout root,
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
  public static ItemAccountRedesignSwitchOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountRedesignSwitchOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, the view is added to the parent here exactly
    // once and only on request. A true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_account_redesign_switch_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountRedesignSwitchOptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run in the order switch, label, overlay, which decides which id is named when several
    // views are missing.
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

      // The root is cast to ConstraintLayout, so a layout with another root class fails here.
      return new ItemAccountRedesignSwitchOptionBinding((ConstraintLayout) rootView, switchOption,
          textSimpleOption, viewSwitchActionOverlay);
    }
    // Resolves the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
