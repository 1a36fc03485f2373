/*
 * Gives typed access to the item_account_simple_text layout, a ConstraintLayout root with one
 * TextView. inflate creates the tree and always finishes in bind, which resolves the text view by
 * id or throws.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountSimpleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Resolved by bind from R.id.simple_text_description and never null once the binding exists.
   */
  @NonNull
  public final TextView simpleTextDescription;

  private ItemAccountSimpleTextBinding(@NonNull ConstraintLayout root,
      @NonNull TextView simpleTextDescription) {
    this.root = root;
    this.simpleTextDescription = simpleTextDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAccountSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and is added by addView only when attachToParent is true.
    // parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_account_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSimpleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.simple_text_description;
      TextView simpleTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (simpleTextDescription == null) {
        break missingId;
      }

      return new ItemAccountSimpleTextBinding((ConstraintLayout) rootView, simpleTextDescription);
    }
    // Reached only by breaking out of the block. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and the error thrown is a NullPointerException, not
    // a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
