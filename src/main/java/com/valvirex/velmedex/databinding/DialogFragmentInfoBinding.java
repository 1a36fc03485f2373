/*
 * Binds the views of the dialog_fragment_info layout: a description text, a
 * BottomSheetDialogFragmentHeader and a divider under it. Callers obtain the binding from inflate,
 * inflateInto or bind. The first two inflate the layout and delegate to bind, which resolves the
 * three ids in order and throws for the first one missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  /**
   * Held as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View headerDivider;

  private DialogFragmentInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView description, @NonNull BottomSheetDialogFragmentHeader header,
      @NonNull View headerDivider) {
    this.rootLayout = rootLayout;
    this.description = description;
    this.header = header;
    this.headerDivider = headerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and its layout_ attributes are not applied.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInfoBinding inflateInto(@NonNull LayoutInflater inflater,
      ViewGroup intoParent, boolean attachToParent) {
    // Attach is always false in the inflate call; when attachToParent is true the addView below
    // attaches the view and needs a non-null intoParent.
    View resource = inflater.inflate(R.layout.dialog_fragment_info, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    return bind(resource);
  }

  /**
   * A missing tv_description stops the search before view_header is looked up, so the message
   * names only the first absent id.
   */
  @NonNull
  public static DialogFragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.view_header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new DialogFragmentInfoBinding((ConstraintLayout) rootView, description, header,
          headerDivider);
    }
    // Builds the message from the resource name of the failing id; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
