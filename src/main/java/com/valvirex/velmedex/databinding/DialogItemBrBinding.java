/*
 * Binds one dialog_item_br layout, holding an icon, an option text and a separator, to typed
 * fields. inflate and inflateInto inflate it and call bind. bind resolves the three ids in order
 * and either returns the binding or throws for the first id that is missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogItemBrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView optionText;

  /**
   * Typed as plain View, so any view class with the view_separator id is accepted.
   */
  @NonNull
  public final View separator;

  private DialogItemBrBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull MaterialTextView optionText, @NonNull View separator) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.optionText = optionText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogItemBrBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the item is returned detached and its root layout_ attributes are
    // ignored.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static DialogItemBrBinding inflateInto(@NonNull LayoutInflater inflater,
      ViewGroup intoParent, boolean attachToParent) {
    // attach is false here; when attachToParent is true the addView below attaches the item and
    // requires a non-null intoParent.
    View resource = inflater.inflate(R.layout.dialog_item_br, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    return bind(resource);
  }

  /**
   * The first missing id stops the search; if img_icon is absent, neither of the other two ids is
   * checked.
   */
  @NonNull
  public static DialogItemBrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textview_option;
      MaterialTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new DialogItemBrBinding((ConstraintLayout) rootView, icon, optionText, separator);
    }
    // The message carries the failing id's resource name; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
