/*
 * Wraps a layout that is a lone TextView. The root and the text field are the very same object, so
 * either reference can set the option's text. There are no child lookups, so bind fails only on a
 * null view or on a root that is not a TextView.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemDepartmentCategoryOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Aliases rootView; changes made through one show through the other.
   */
  @NonNull
  public final TextView text;

  private ItemDepartmentCategoryOptionBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentCategoryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentCategoryOptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false the TextView itself is returned, so bind receives it directly.
    View root = inflater.inflate(R.layout.item_department_category_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentCategoryOptionBinding bind(@NonNull View rootView) {
    // Runtime guard for the @NonNull parameter, naming it in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is another view type.
    TextView text = (TextView) rootView;

    return new ItemDepartmentCategoryOptionBinding((TextView) rootView, text);
  }
}
