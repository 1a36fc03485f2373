/*
 * Wraps the item_my_bag_group_items_editor_label layout, whose root is a TextView, so rootView and
 * labelText hold the same instance. The inflate overloads build it and call bind, which has no
 * children to look up.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemMyBagGroupItemsEditorLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelText;

  private ItemMyBagGroupItemsEditorLabelBinding(@NonNull TextView rootView,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBagGroupItemsEditorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagGroupItemsEditorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the parent provides layout params only, and the optional
    // addView does the attaching.
    View root = inflater.inflate(R.layout.item_my_bag_group_items_editor_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBagGroupItemsEditorLabelBinding bind(@NonNull View rootView) {
    // Both casts below let null through, so this check is the only guard against a binding that
    // holds null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView labelText = (TextView) rootView;

    // The same object fills both fields, because the label is the whole layout.
    return new ItemMyBagGroupItemsEditorLabelBinding((TextView) rootView, labelText);
  }
}
