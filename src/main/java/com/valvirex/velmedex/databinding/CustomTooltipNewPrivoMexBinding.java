/*
 * Gives typed access to a tooltip made of a LinearLayout root, a description text and two downward
 * triangle images, inflated from the custom_tooltip_new_brand_switcher layout. Both inflate
 * overloads build the tree and then bind it. bind requires all three children, casts them to
 * TextView or ImageView, and throws at the first missing one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CustomTooltipNewPrivoMexBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, not a ConstraintLayout, and getRoot returns that narrower
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toolTipDescTextView;

  @NonNull
  public final ImageView triangleDownCenter;

  @NonNull
  public final ImageView triangleDownStart;

  private CustomTooltipNewPrivoMexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toolTipDescTextView, @NonNull ImageView triangleDownCenter,
      @NonNull ImageView triangleDownStart) {
    this.rootView = rootView;
    this.toolTipDescTextView = toolTipDescTextView;
    this.triangleDownCenter = triangleDownCenter;
    this.triangleDownStart = triangleDownStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTooltipNewPrivoMexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTooltipNewPrivoMexBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates custom_tooltip_new_brand_switcher without attaching. When attachToParent is true,
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.custom_tooltip_new_brand_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTooltipNewPrivoMexBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    // Lookups go description text, then centre triangle, then start triangle, and the first one
    // missing ends the block with its id.
    missingId: {
      id = R.id.toolTipDescTextView;
      TextView toolTipDescTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolTipDescTextView == null) {
        break missingId;
      }

      id = R.id.triangle_down_center;
      ImageView triangleDownCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleDownCenter == null) {
        break missingId;
      }

      id = R.id.triangle_down_start;
      ImageView triangleDownStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleDownStart == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a different root type throws
      // ClassCastException after every child was found.
      return new CustomTooltipNewPrivoMexBinding((LinearLayout) rootView, toolTipDescTextView,
          triangleDownCenter, triangleDownStart);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
