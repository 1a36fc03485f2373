/*
 * Gives typed access to the gift card info button layout, which holds a separator view and an info
 * text. The layout is inflated and its root is passed to bind. bind finds both children by id and
 * builds the binding, or throws naming the first id it could not find.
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

public final class ViewGiftCardInfoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView giftCardInfoText;

  private ViewGiftCardInfoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull TextView giftCardInfoText) {
    this.rootView = rootView;
    this.separator = separator;
    this.giftCardInfoText = giftCardInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftCardInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftCardInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.view_gift_card_info_button, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftCardInfoButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.separator;
      // The separator is checked before the text, so its id is the one reported if both are
      // missing.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_gift_card_info;
      TextView giftCardInfoText = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfoText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ViewGiftCardInfoButtonBinding((ConstraintLayout) rootView, separator,
          giftCardInfoText);
    }
    // Converts the int id held at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
