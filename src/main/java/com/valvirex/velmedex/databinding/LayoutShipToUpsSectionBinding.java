/*
 * Binds the section layout that holds a divider, a text_or view, a nested button row and a Group.
 * bind resolves the plain children itself and hands the ups_access_button view to
 * LayoutShipToUpsButtonBinding.bind. It stores the returned holder rather than the raw view, so
 * callers reach the row's own text view and image through upsAccessButton.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class LayoutShipToUpsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentLayout is the root itself, not a child, so it and getRoot refer to the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final LayoutShipToUpsButtonBinding upsAccessButton;

  @NonNull
  public final Group upsContentGroup;

  private LayoutShipToUpsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull TextView textOr,
      @NonNull LayoutShipToUpsButtonBinding upsAccessButton, @NonNull Group upsContentGroup) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.textOr = textOr;
    this.upsAccessButton = upsAccessButton;
    this.upsContentGroup = upsContentGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShipToUpsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipToUpsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ship_to_ups_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShipToUpsSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Here the root cast comes first, so a root of the wrong type fails with a
      // ClassCastException before any child is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider_address_form_ups_access;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_or;
      TextView textOr = ViewBindings.findChildViewById(rootView, id);
      if (textOr == null) {
        break missingId;
      }

      id = R.id.ups_access_button;
      View upsAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (upsAccessButton == null) {
        break missingId;
      }
      // The nested bind does its own lookups and needs the row to be a LinearLayout. If the row
      // lacks button_ups_access or image_ups, the nested bind throws its own NullPointerException
      // naming that inner id, which leaves this method directly instead of going through the
      // missingId block.
      LayoutShipToUpsButtonBinding binding_upsAccessButton = LayoutShipToUpsButtonBinding.bind(upsAccessButton);

      id = R.id.ups_content_group;
      // A Group is a ConstraintLayout helper that references other views by id; here it is only
      // required to exist.
      Group upsContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (upsContentGroup == null) {
        break missingId;
      }

      return new LayoutShipToUpsSectionBinding((ConstraintLayout) rootView, contentLayout, divider,
          textOr, binding_upsAccessButton, upsContentGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
