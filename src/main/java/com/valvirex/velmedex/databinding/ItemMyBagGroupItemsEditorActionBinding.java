/*
 * Wraps the item_my_bag_group_items_editor_action layout, whose root is a TextView, so rootView
 * and actionText refer to one object. The inflate overloads create it and hand it to bind, which
 * only checks for null and casts.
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

public final class ItemMyBagGroupItemsEditorActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView actionText;

  private ItemMyBagGroupItemsEditorActionBinding(@NonNull TextView rootView,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBagGroupItemsEditorActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBagGroupItemsEditorActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens through the addView call
    // when requested.
    View root = inflater.inflate(R.layout.item_my_bag_group_items_editor_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBagGroupItemsEditorActionBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from producing a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    TextView actionText = (TextView) rootView;

    return new ItemMyBagGroupItemsEditorActionBinding((TextView) rootView, actionText);
  }
}
