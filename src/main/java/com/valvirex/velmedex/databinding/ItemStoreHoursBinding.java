/*
 * Binds the item_store_hours layout, whose only required child is one text view, to a typed field.
 * inflate creates the layout and passes its root to bind, which finds that child or throws an
 * exception that names its id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStoreHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the view with id text_store_name, the only child that bind checks for.
   */
  @NonNull
  public final AppCompatTextView textStoreName;

  private ItemStoreHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textStoreName) {
    this.rootView = rootView;
    this.textStoreName = textStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHoursBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. The next branch attaches it if
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_store_name;
      AppCompatTextView textStoreName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textStoreName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStoreHoursBinding((ConstraintLayout) rootView, textStoreName);
    }
    // With a single lookup, this message can only name text_store_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
