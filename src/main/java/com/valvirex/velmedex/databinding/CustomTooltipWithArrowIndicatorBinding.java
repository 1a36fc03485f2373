/*
 * Gives typed access to a tooltip layout with a LinearLayout root, an inner box container, a title
 * and description text, three triangle images and an arrow indicator view. Each inflate overload
 * ends in bind. bind resolves the seven children in field order, casts each to its declared type
 * and builds the binding only if all are found. Otherwise it throws with the first missing id.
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

public final class CustomTooltipWithArrowIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as plain View, so its lookup needs no cast.
   */
  @NonNull
  public final View arrowDownIndicator;

  /**
   * An inner LinearLayout found among the root's descendants, so it is a different view from the
   * root even though both have the same type.
   */
  @NonNull
  public final LinearLayout boxContainer;

  @NonNull
  public final TextView toolTipDescTextView;

  @NonNull
  public final TextView toolTipTitleTextView;

  @NonNull
  public final ImageView triangleDown;

  @NonNull
  public final ImageView triangleDownStart;

  @NonNull
  public final ImageView triangleUp;

  private CustomTooltipWithArrowIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull View arrowDownIndicator, @NonNull LinearLayout boxContainer,
      @NonNull TextView toolTipDescTextView, @NonNull TextView toolTipTitleTextView,
      @NonNull ImageView triangleDown, @NonNull ImageView triangleDownStart,
      @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.arrowDownIndicator = arrowDownIndicator;
    this.boxContainer = boxContainer;
    this.toolTipDescTextView = toolTipDescTextView;
    this.toolTipTitleTextView = toolTipTitleTextView;
    this.triangleDown = triangleDown;
    this.triangleDownStart = triangleDownStart;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTooltipWithArrowIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTooltipWithArrowIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout root. It then attaches it on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_tooltip_with_arrow_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTooltipWithArrowIndicatorBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing one breaks out with its id.
    int id;
    // Each lookup first stores its id, so on a break the exception can report which view is
    // missing.
    missingId: {
      id = R.id.arrow_down_indicator;
      View arrowDownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownIndicator == null) {
        break missingId;
      }

      id = R.id.boxContainer;
      LinearLayout boxContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxContainer == null) {
        break missingId;
      }

      // toolTipDescTextView and toolTipTitleTextView are separate ids, so a layout with only one
      // text view fails at whichever of the two is absent.
      id = R.id.toolTipDescTextView;
      TextView toolTipDescTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolTipDescTextView == null) {
        break missingId;
      }

      id = R.id.toolTipTitleTextView;
      TextView toolTipTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolTipTitleTextView == null) {
        break missingId;
      }

      // The three triangles are required in the order down, down-start, up, so if all are missing
      // triangle_down is the one reported.
      id = R.id.triangle_down;
      ImageView triangleDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleDown == null) {
        break missingId;
      }

      id = R.id.triangle_down_start;
      ImageView triangleDownStart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleDownStart == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all seven lookups succeed.
      return new CustomTooltipWithArrowIndicatorBinding((LinearLayout) rootView,
          arrowDownIndicator, boxContainer, toolTipDescTextView, toolTipTitleTextView, triangleDown,
          triangleDownStart, triangleUp);
    }
    // The message gives the missing view's full resource name, such as its package:id/triangle_up
    // form when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
