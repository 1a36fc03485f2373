/*
 * Binds the item_account_header_signed layout, a ConstraintLayout root holding email,
 * greeting-name and edit-account text views. inflate creates and optionally attaches the tree,
 * then calls bind. bind exposes the root under a second name, then requires each of the three text
 * views by id. The holder exists only when all three are found; otherwise bind throws with the
 * first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemAccountHeaderSignedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView textAccountEmail;

  @NonNull
  public final TextView textAccountHelloName;

  @NonNull
  public final TextView textEditAccount;

  private ItemAccountHeaderSignedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull TextView textAccountEmail,
      @NonNull TextView textAccountHelloName, @NonNull TextView textEditAccount) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.textAccountEmail = textAccountEmail;
    this.textAccountHelloName = textAccountHelloName;
    this.textEditAccount = textEditAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderSignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the inflater only derives layout params from the
    // parent; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_header_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderSignedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    missingId: {
      // containerLayout is the root itself, so it and getRoot refer to one object. A
      // non-ConstraintLayout root fails this cast before any lookup.
      final ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // The checks run as email, hello-name, then edit-account. With two missing, only the earlier
      // one, for example the email, appears in the exception.
      id = R.id.text_account_email;
      TextView textAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (textAccountEmail == null) {
        break missingId;
      }

      id = R.id.text_account_hello_name;
      TextView textAccountHelloName = ViewBindings.findChildViewById(rootView, id);
      if (textAccountHelloName == null) {
        break missingId;
      }

      id = R.id.text_edit_account;
      TextView textEditAccount = ViewBindings.findChildViewById(rootView, id);
      if (textEditAccount == null) {
        break missingId;
      }

      // The second cast repeats the first, so both fields hold the same instance.
      return new ItemAccountHeaderSignedBinding((ConstraintLayout) rootView, containerLayout,
          textAccountEmail, textAccountHelloName, textEditAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
