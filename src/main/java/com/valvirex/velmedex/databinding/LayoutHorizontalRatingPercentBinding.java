/*
 * Wraps the horizontal rating-percent layout so that a ProgressBar and the TextViews on its left
 * and right are reachable as final fields. inflate loads the layout and forwards its root to bind.
 * bind finds the three children by id in order and throws with the first missing resource name
 * rather than returning a partly filled holder.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHorizontalRatingPercentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar ratingBar;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private LayoutHorizontalRatingPercentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar ratingBar, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalRatingPercentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not derived from any container and the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalRatingPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; a true attachToParent adds the root
    // afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_horizontal_rating_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorizontalRatingPercentBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // The bar is checked first, then txt_left, then txt_right. If the bar and txt_right are both
    // absent, the message reports only horizontal_rating_bar_indicator.
    missingId: {
      ProgressBar ratingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.horizontal_rating_bar_indicator);
      if (ratingBar == null) {
        id = R.id.horizontal_rating_bar_indicator;
        break missingId;
      }

      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_left);
      if (leftText == null) {
        id = R.id.txt_left;
        break missingId;
      }

      TextView rightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_right);
      if (rightText == null) {
        id = R.id.txt_right;
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; otherwise ClassCastException is
      // thrown after all three lookups have passed.
      return new LayoutHorizontalRatingPercentBinding((ConstraintLayout) rootView, ratingBar,
          leftText, rightText);
    }
    // Names the id recorded by the break that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
