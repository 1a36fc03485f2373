/*
 * Gives typed access to the image, subtitle and title of the sold-out layout through a holder that
 * bind builds once. Both inflate overloads load the layout and pass its root to bind. bind checks
 * the three children in order and either wraps them with the ConstraintLayout root or throws
 * naming the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCdpSoldOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView soldOutImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private LayoutCdpSoldOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView soldOutImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.soldOutImage = soldOutImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCdpSoldOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, which leaves placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCdpSoldOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself; a true attachToParent
    // then adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.layout_cdp_sold_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCdpSoldOutBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Lookup order is image, subtitle, title. For example, with only the title missing, the first
    // two lookups succeed and the message names text_sold_out_title.
    missingId: {
      ImageView soldOutImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_sold_out);
      if (soldOutImage == null) {
        id = R.id.image_sold_out;
        break missingId;
      }

      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_sold_out_subtitle);
      if (subtitleText == null) {
        id = R.id.text_sold_out_subtitle;
        break missingId;
      }

      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_sold_out_title);
      if (titleText == null) {
        id = R.id.text_sold_out_title;
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new LayoutCdpSoldOutBinding((ConstraintLayout) rootView, soldOutImage, subtitleText,
          titleText);
    }
    // Converts the recorded numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
