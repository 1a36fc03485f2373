/*
 * Binds the item_filter_style layout, a ConstraintLayout root with a check image, a separator and
 * a style label, to typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. Bind looks the three children up by id in a fixed order, returning a fully populated
 * binding or throwing with the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkFilter;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtFilterStyle;

  private ItemFilterStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkFilter, @NonNull View separator,
      @NonNull TextView txtFilterStyle) {
    this.rootView = rootView;
    this.checkFilter = checkFilter;
    this.separator = separator;
    this.txtFilterStyle = txtFilterStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true the addView call
    // does it, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterStyleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.check_filter;
      // A view with this id that is not an AppCompatImageView fails with a ClassCastException, not
      // the missing-view exception.
      AppCompatImageView checkFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkFilter == null) {
        break missingId;
      }

      id = R.id.separator;
      // Any view type is accepted for the separator, since no cast is applied; only a missing id
      // ends the lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_filter_style;
      TextView txtFilterStyle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtFilterStyle == null) {
        break missingId;
      }

      return new ItemFilterStyleBinding((ConstraintLayout) rootView, checkFilter, separator,
          txtFilterStyle);
    }
    // id keeps the value assigned just before the failing lookup. For example, with check_filter
    // and separator present but txt_filter_style absent, the message carries the resource name of
    // txt_filter_style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
