/*
 * Binds the views of the dialog_fragment_pre_scanner_warning layout to typed fields: a scan
 * button, a don't-show-again check box, a credit card image, title and subtitle texts, and a
 * GapToolbar. inflate and inflateInto inflate that layout and hand the result to bind. bind looks
 * the six views up in turn and either builds the binding or throws for the first id that is
 * missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentCyviTecWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView creditCardImage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final CheckBox dontShowAgainCheckBox;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final GapToolbar toolbar;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order, so a view added
   * to the layout needs matching edits in the field list, this signature and the constructor call.
   */
  private DialogFragmentCyviTecWarningBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton scanButton, @NonNull CheckBox dontShowAgainCheckBox,
      @NonNull ImageView creditCardImage, @NonNull TextView subtitle, @NonNull TextView dialogTitle,
      @NonNull GapToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.scanButton = scanButton;
    this.dontShowAgainCheckBox = dontShowAgainCheckBox;
    this.creditCardImage = creditCardImage;
    this.subtitle = subtitle;
    this.dialogTitle = dialogTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentCyviTecWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned view is unattached and its root layout_ attributes get no
    // layout params.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCyviTecWarningBinding inflateInto(@NonNull LayoutInflater inflater,
      ViewGroup intoParent, boolean attachToParent) {
    // Always inflates with attach false, whatever attachToParent says; attaching is done by the
    // addView below, which needs a non-null intoParent.
    View resource = inflater.inflate(R.layout.dialog_fragment_pre_scanner_warning, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    return bind(resource);
  }

  /**
   * Stops at the first missing view; if button_scan is absent, none of the later ids are checked
   * and the message names button_scan alone.
   */
  @NonNull
  public static DialogFragmentCyviTecWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_scan;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.check_dont_show_again;
      CheckBox dontShowAgainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.image_credit_card;
      ImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImage == null) {
        break missingId;
      }

      id = R.id.text_dialog_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The toolbar id is read from another package's R class; it must match the id the layout
      // gives its GapToolbar.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DialogFragmentCyviTecWarningBinding((ConstraintLayout) rootView, scanButton,
          dontShowAgainCheckBox, creditCardImage, subtitle, dialogTitle, toolbar);
    }
    // Converts the failing id to its resource name for the message; an id unknown to these
    // resources raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
