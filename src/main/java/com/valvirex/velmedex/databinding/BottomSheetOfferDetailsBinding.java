/*
 * Gives typed access to the views of the offer details bottom sheet: an apply button, a title,
 * legal details text in a nested scroll view, a close view, a divider and a bottom spacer. inflate
 * hands the new root to bind, which looks up these seven children in a fixed order. bind stops at
 * the first missing one and throws a NullPointerException with its resource name; otherwise it
 * passes all seven to the private constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetOfferDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView legalDetailsText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so it may be any view class in the layout, and bind applies no cast when
   * it finds it.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final View viewBottomSpace;

  private BottomSheetOfferDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button applyButton, @NonNull View divider, @NonNull NestedScrollView scrollView,
      @NonNull TextView legalDetailsText, @NonNull TextView titleText, @NonNull View closeView,
      @NonNull View viewBottomSpace) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.divider = divider;
    this.scrollView = scrollView;
    this.legalDetailsText = legalDetailsText;
    this.titleText = titleText;
    this.closeView = closeView;
    this.viewBottomSpace = viewBottomSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of parent. Attaching, when
    // asked for, is done by the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOfferDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_card_apply;
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This id comes from a library's R class, not the app's R used by every other lookup, so the
      // layout's scroll view is found only if its id has that same value.
      id = com.appsflyer.R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_legal_details;
      TextView legalDetailsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (legalDetailsText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.view_bottom_space;
      View viewBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSpace == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all seven lookups have
      // passed.
      return new BottomSheetOfferDetailsBinding((ConstraintLayout) rootView, applyButton, divider,
          scrollView, legalDetailsText, titleText, closeView, viewBottomSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
