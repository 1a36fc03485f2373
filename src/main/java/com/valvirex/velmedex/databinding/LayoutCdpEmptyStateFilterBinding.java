/*
 * Holds typed references to the title and subtitle TextViews of the empty-filter layout, resolved
 * once by bind. Both inflate overloads inflate the layout and pass its root to bind, which either
 * returns the holder or throws a NullPointerException naming the first child it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCdpEmptyStateFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private LayoutCdpEmptyStateFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdpEmptyStateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdpEmptyStateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present it only supplies layout params here; attaching happens on the next
    // lines, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_cdp_empty_state_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdpEmptyStateFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // The subtitle is checked before the title, so when both are missing the thrown message names
    // text_empty_filter_subtitle.
    missingId: {
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_empty_filter_subtitle);
      if (subtitleText == null) {
        id = R.id.text_empty_filter_subtitle;
        break missingId;
      }

      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_empty_filter_title);
      if (titleText == null) {
        id = R.id.text_empty_filter_title;
        break missingId;
      }

      // Runs only when both lookups succeeded; the root must itself be a ConstraintLayout, or this
      // cast throws.
      return new LayoutCdpEmptyStateFilterBinding((ConstraintLayout) rootView, subtitleText,
          titleText);
    }
    // Builds the message from the id that the break recorded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
