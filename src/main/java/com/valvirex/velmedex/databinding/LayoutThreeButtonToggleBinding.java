/*
 * Binds a LinearLayout holding three AppCompatButtons and gives callers them as buttonToggle1 to
 * buttonToggle3. bind looks them up in numeric order and builds the holder only when all three are
 * present, so code using the holder can rely on every button field being non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LayoutThreeButtonToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonToggle1;

  @NonNull
  public final AppCompatButton buttonToggle2;

  @NonNull
  public final AppCompatButton buttonToggle3;

  private LayoutThreeButtonToggleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonToggle1, @NonNull AppCompatButton buttonToggle2,
      @NonNull AppCompatButton buttonToggle3) {
    this.rootView = rootView;
    this.buttonToggle1 = buttonToggle1;
    this.buttonToggle2 = buttonToggle2;
    this.buttonToggle3 = buttonToggle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThreeButtonToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThreeButtonToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always attaches afterwards rather than during the inflate call, so the returned
    // binding has the same shape whether or not it is attached. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_three_button_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThreeButtonToggleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_toggle_1;
      // findChildViewById is generic, so if the view with this id is not an AppCompatButton, the
      // assignment throws a ClassCastException rather than returning null.
      AppCompatButton buttonToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle1 == null) {
        break missingId;
      }

      id = R.id.button_toggle_2;
      AppCompatButton buttonToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle2 == null) {
        break missingId;
      }

      id = R.id.button_toggle_3;
      AppCompatButton buttonToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggle3 == null) {
        break missingId;
      }

      return new LayoutThreeButtonToggleBinding((LinearLayout) rootView, buttonToggle1,
          buttonToggle2, buttonToggle3);
    }
    // Example: with button_toggle_2 missing, button_toggle_1 was already found, id holds
    // R.id.button_toggle_2 and the message names it; button_toggle_3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
