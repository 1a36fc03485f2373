/*
 * Binds the promo code fragment layout to typed fields: an entry button, an input layout with its
 * edit text, a disclaimer text, a drop-down message view, a loader include and a toolbar. inflate
 * creates the view tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind looks up each child by id in order and builds the binding only when all seven are found.
 * Otherwise the first missing id is named in a NullPointerException.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPromoCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonEnter;

  @NonNull
  public final DropDownMessageView dropdownMessagePromoCodes;

  /**
   * An included layout's binding, not a View. Reach the loader's own views through its fields.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * The edit text and its TextInputLayout are separate fields found by separate ids, so both must
   * exist in the layout.
   */
  @NonNull
  public final TextInputEditTextHintCase promoCodeTextFieldEditText;

  @NonNull
  public final TextInputLayout promoCodeTextFieldLayout;

  @NonNull
  public final TextView textViewPromoCodeDisclaimer;

  @NonNull
  public final GapToolbar toolbar;

  private FragmentPromoCodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonEnter, @NonNull DropDownMessageView dropdownMessagePromoCodes,
      @NonNull LoaderBinding loaderLayout,
      @NonNull TextInputEditTextHintCase promoCodeTextFieldEditText,
      @NonNull TextInputLayout promoCodeTextFieldLayout, @NonNull TextView textViewPromoCodeDisclaimer,
      @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.buttonEnter = buttonEnter;
    this.dropdownMessagePromoCodes = dropdownMessagePromoCodes;
    this.loaderLayout = loaderLayout;
    this.promoCodeTextFieldEditText = promoCodeTextFieldEditText;
    this.promoCodeTextFieldLayout = promoCodeTextFieldLayout;
    this.textViewPromoCodeDisclaimer = textViewPromoCodeDisclaimer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; with true, bind would
    // receive parent instead.
    View root = inflater.inflate(R.layout.fragment_promo_codes, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks to the throw after this block, leaving id set to that lookup's value.
    missingId: {
      id = R.id.button_enter;
      Button buttonEnter = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnter == null) {
        break missingId;
      }

      id = R.id.dropdown_message_promo_codes;
      DropDownMessageView dropdownMessagePromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessagePromoCodes == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // LoaderBinding.bind checks the included layout's own children, so a failure there comes
      // from that class before later ids are tried.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.promo_code_text_field_edit_text;
      TextInputEditTextHintCase promoCodeTextFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextFieldEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_text_field_layout;
      TextInputLayout promoCodeTextFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextFieldLayout == null) {
        break missingId;
      }

      id = R.id.text_view_promo_code_disclaimer;
      TextView textViewPromoCodeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCodeDisclaimer == null) {
        break missingId;
      }

      // Unlike the other lookups here, this id is taken from a library's R class rather than the
      // app's, and the view found is expected to be a GapToolbar.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens here, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every lookup has succeeded.
      return new FragmentPromoCodesBinding((ConstraintLayout) rootView, buttonEnter,
          dropdownMessagePromoCodes, binding_loaderLayout, promoCodeTextFieldEditText,
          promoCodeTextFieldLayout, textViewPromoCodeDisclaimer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
