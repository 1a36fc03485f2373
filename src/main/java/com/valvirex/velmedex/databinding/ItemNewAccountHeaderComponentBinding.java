/*
 * Binds the new-account header layout. inflate builds R.layout.item_new_account_header_component
 * and hands its root to bind. bind resolves one MaterialButton and two TextViews by ID and passes
 * them, with the ConstraintLayout root, to the private constructor. If any of the three is absent,
 * construction fails with a NullPointerException naming that ID, so a returned binding always has
 * every reference set.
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
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNewAccountHeaderComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final TextView textHeaderSubtitle;

  @NonNull
  public final TextView textHeaderTitle;

  /**
   * Reached only from bind once all three lookups have returned non-null views.
   */
  private ItemNewAccountHeaderComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignIn, @NonNull TextView textHeaderSubtitle,
      @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.buttonSignIn = buttonSignIn;
    this.textHeaderSubtitle = textHeaderSubtitle;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewAccountHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent and no attaching; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewAccountHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and attaching happens through addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_account_header_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewAccountHeaderComponentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the break leaves it on the view that was not found.
    // For example, with text_header_title absent, the first two lookups pass and the message names
    // text_header_title.
    missingId: {
      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.text_header_subtitle;
      TextView textHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.text_header_title;
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNewAccountHeaderComponentBinding((ConstraintLayout) rootView, buttonSignIn,
          textHeaderSubtitle, textHeaderTitle);
    }
    // Only a break reaches this point; the ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
