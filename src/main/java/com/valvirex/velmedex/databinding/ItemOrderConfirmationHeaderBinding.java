/*
 * Binds the order-confirmation header from R.layout.item_order_confirmation_header. bind finds a
 * separator View and two AppCompatTextViews by id and keeps them in final fields with the
 * ConstraintLayout root. inflate builds the tree and then defers to bind, so the id checks and
 * their single error path live in one method.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderConfirmationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final AppCompatTextView textHeader;

  /**
   * The second header text, looked up last in bind. It is reported as missing only when the
   * separator and textHeader were both found.
   */
  @NonNull
  public final AppCompatTextView textSideHeader;

  private ItemOrderConfirmationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separatorBottom, @NonNull AppCompatTextView textHeader,
      @NonNull AppCompatTextView textSideHeader) {
    this.rootView = rootView;
    this.separatorBottom = separatorBottom;
    this.textHeader = textHeader;
    this.textSideHeader = textSideHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if given, only sets its layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_confirmation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // The separator is checked before both text views. If it and text_header are both absent,
      // the break happens here and separator_bottom is the name reported.
      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_header;
      AppCompatTextView textHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_side_header;
      AppCompatTextView textSideHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSideHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all three lookups have
      // succeeded.
      return new ItemOrderConfirmationHeaderBinding((ConstraintLayout) rootView, separatorBottom,
          textHeader, textSideHeader);
    }
    // getResourceName maps the id from the failed lookup to its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
