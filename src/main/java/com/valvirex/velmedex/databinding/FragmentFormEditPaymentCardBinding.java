/*
 * Binds the fragment_form_edit_payment_card layout: input fields and their layouts for card
 * number, expiry date and CVV, a checkbox for the default payment, a Group for the CVV views, a
 * guideline, and two text labels. inflate creates the tree and hands its root to bind. bind
 * resolves all eleven children in the order written. Every child is required, so the first one
 * absent stops binding and is named in the thrown exception.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.R;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;

public final class FragmentFormEditPaymentCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditTextHintCase cardCvvInputEditText;

  @NonNull
  public final TextInputEditTextHintCase cardDateInputEditText;

  /**
   * This TextInputLayout type is imported from com.valvirex.common.ui.view, not from the Material
   * library, so its behaviour is whatever that class defines.
   */
  @NonNull
  public final TextInputLayout cardDateInputLayout;

  @NonNull
  public final TextInputEditTextHintCase cardNumberInputEditText;

  @NonNull
  public final CheckBox checkboxDefaultPayment;

  /**
   * This is a ConstraintLayout Group. Setting its visibility applies to every view it references,
   * so those views can be shown or hidden as one.
   */
  @NonNull
  public final Group cvvGroup;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still treats it as required
   * and fails if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextInputLayout paymentCardCvvInputLayout;

  @NonNull
  public final TextInputLayout paymentCardNumberInputLayout;

  @NonNull
  public final TextView txtCvvHintLabel;

  @NonNull
  public final TextView txtMmYy;

  private FragmentFormEditPaymentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditTextHintCase cardCvvInputEditText,
      @NonNull TextInputEditTextHintCase cardDateInputEditText,
      @NonNull TextInputLayout cardDateInputLayout,
      @NonNull TextInputEditTextHintCase cardNumberInputEditText,
      @NonNull CheckBox checkboxDefaultPayment, @NonNull Group cvvGroup, @NonNull Guideline guideline,
      @NonNull TextInputLayout paymentCardCvvInputLayout,
      @NonNull TextInputLayout paymentCardNumberInputLayout, @NonNull TextView txtCvvHintLabel,
      @NonNull TextView txtMmYy) {
    this.rootView = rootView;
    this.cardCvvInputEditText = cardCvvInputEditText;
    this.cardDateInputEditText = cardDateInputEditText;
    this.cardDateInputLayout = cardDateInputLayout;
    this.cardNumberInputEditText = cardNumberInputEditText;
    this.checkboxDefaultPayment = checkboxDefaultPayment;
    this.cvvGroup = cvvGroup;
    this.guideline = guideline;
    this.paymentCardCvvInputLayout = paymentCardCvvInputLayout;
    this.paymentCardNumberInputLayout = paymentCardNumberInputLayout;
    this.txtCvvHintLabel = txtCvvHintLabel;
    this.txtMmYy = txtMmYy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormEditPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormEditPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; attaching happens through
    // addView and only on request.
    View root = inflater.inflate(R.layout.fragment_form_edit_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormEditPaymentCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each lookup that returns null breaks out of this block with id holding the ID that failed.
    // The code after the block reads that value for the error message.
    missingId: {
      // The CVV edit text is sought first, so when several children are missing the error always
      // names card_cvv_input_edit_text before any later ID.
      id = R.id.card_cvv_input_edit_text;
      TextInputEditTextHintCase cardCvvInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvInputEditText == null) {
        break missingId;
      }

      id = R.id.card_date_input_edit_text;
      TextInputEditTextHintCase cardDateInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardDateInputEditText == null) {
        break missingId;
      }

      id = R.id.card_date_input_layout;
      TextInputLayout cardDateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardDateInputLayout == null) {
        break missingId;
      }

      id = R.id.card_number_input_edit_text;
      TextInputEditTextHintCase cardNumberInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberInputEditText == null) {
        break missingId;
      }

      id = R.id.checkbox_default_payment;
      CheckBox checkboxDefaultPayment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefaultPayment == null) {
        break missingId;
      }

      id = R.id.cvv_group;
      Group cvvGroup = ViewBindings.findChildViewById(rootView, id);
      if (cvvGroup == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.payment_card_cvv_input_layout;
      TextInputLayout paymentCardCvvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardCvvInputLayout == null) {
        break missingId;
      }

      id = R.id.payment_card_number_input_layout;
      TextInputLayout paymentCardNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.txt_cvv_hint_label;
      TextView txtCvvHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtCvvHintLabel == null) {
        break missingId;
      }

      id = R.id.txt_mm_yy;
      TextView txtMmYy = ViewBindings.findChildViewById(rootView, id);
      if (txtMmYy == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups succeeded. The cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFormEditPaymentCardBinding((ConstraintLayout) rootView, cardCvvInputEditText,
          cardDateInputEditText, cardDateInputLayout, cardNumberInputEditText, checkboxDefaultPayment,
          cvvGroup, guideline, paymentCardCvvInputLayout, paymentCardNumberInputLayout,
          txtCvvHintLabel, txtMmYy);
    }
    // For example, if only txt_mm_yy is missing, the ten earlier lookups pass and id equals
    // R.id.txt_mm_yy here, so its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
