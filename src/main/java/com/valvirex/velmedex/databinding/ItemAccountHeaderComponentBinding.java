/*
 * Binds the item_account_header_component layout to a holder that exposes its ConstraintLayout
 * root and a single greeting text view. inflate builds the tree and defers to bind, which needs
 * the greeting view to be present and throws otherwise.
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

public final class ItemAccountHeaderComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textGreeting;

  private ItemAccountHeaderComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textGreeting) {
    this.rootView = rootView;
    this.textGreeting = textGreeting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountHeaderComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountHeaderComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that only the addView below attaches the root, and that call
    // needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_account_header_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountHeaderComponentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // With only one lookup, the break path always reports text_greeting.
    missingId: {
      id = R.id.text_greeting;
      TextView textGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textGreeting == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after the greeting is found, so a missing view is
      // reported before a wrong root type.
      return new ItemAccountHeaderComponentBinding((ConstraintLayout) rootView, textGreeting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
