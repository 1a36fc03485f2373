/*
 * Binds the views of the dialog_fragment_state_regulatory layout to typed fields: a
 * BottomSheetDialogFragmentHeader, a divider and a title text. inflate and inflateInto inflate
 * that layout and pass its root to bind. bind resolves the three ids in order and either returns
 * the binding or throws for the first id it could not find.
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

public final class DialogFragmentLantaViaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BottomSheetDialogFragmentHeader header;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatTextView title;

  private DialogFragmentLantaViaBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BottomSheetDialogFragmentHeader header, @NonNull View headerDivider,
      @NonNull AppCompatTextView title) {
    this.rootLayout = rootLayout;
    this.header = header;
    this.headerDivider = headerDivider;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentLantaViaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached and skips the root's layout_ attributes.
    return inflateInto(inflater, null, false);
  }

  /**
   * When attachToParent is true intoParent must not be null, because the view is attached by
   * addView after inflation rather than by the inflater.
   */
  @NonNull
  public static DialogFragmentLantaViaBinding inflateInto(
      @NonNull LayoutInflater inflater, ViewGroup intoParent, boolean attachToParent) {
    View resource = inflater.inflate(R.layout.dialog_fragment_state_regulatory, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    return bind(resource);
  }

  /**
   * Lookups run header, divider, title; the first null ends the search and only that id is
   * reported.
   */
  @NonNull
  public static DialogFragmentLantaViaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.state_regulatory_header;
      BottomSheetDialogFragmentHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.state_regulatory_header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      // This id constant comes from another package's R class and must match the id the layout
      // gives its title view.
      id = com.appsflyer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all three views present; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogFragmentLantaViaBinding((ConstraintLayout) rootView, header,
          headerDivider, title);
    }
    // Reports the failing id by its resource name, and never returns null from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
