/*
 * Binds item_my_orders_footer, whose ConstraintLayout root must contain a TextView with the id
 * text_footer. inflate creates the tree and passes it to bind, which finds that view; a binding is
 * returned only when it exists.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Binding of the item_my_orders_footer row under the order history.
 */
public final class ItemMyOrdersFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once from bind's lookup, so it is non-null in any returned binding.
   */
  @NonNull
  public final TextView textFooter;

  private ItemMyOrdersFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textFooter) {
    this.rootView = rootView;
    this.textFooter = textFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrdersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrdersFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by addView only when asked.
    View root = inflater.inflate(R.layout.item_my_orders_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrdersFooterBinding bind(@NonNull View rootView) {
    // With a single lookup, the labeled block still keeps the shape used by the larger bindings: a
    // null result breaks out and skips the return, and id names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.text_footer;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      return new ItemMyOrdersFooterBinding((ConstraintLayout) rootView, textFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
