/*
 * Binds the item_filter_size_tab_view layout, a ConstraintLayout root with a tab label and an
 * indicator view, to typed fields. The inflate overloads route through bind, which finds both
 * children by id. Bind returns the binding only if both exist, and otherwise throws with the name
 * of the first missing id.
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

public final class ItemFilterSizeTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textFilterSizeTab;

  @NonNull
  public final View viewIndicator;

  private ItemFilterSizeTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textFilterSizeTab, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.textFilterSizeTab = textFilterSizeTab;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root; the layout params still come from parent.
    // The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_size_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeTabViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.text_filter_size_tab;
      // The TextView cast throws a ClassCastException if the view found under this id has another
      // type.
      TextView textFilterSizeTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFilterSizeTab == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // Kept as a plain View with no cast, so any view type with this id satisfies the lookup;
      // only its absence fails.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Casting rootView throws a ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new ItemFilterSizeTabViewBinding((ConstraintLayout) rootView, textFilterSizeTab,
          viewIndicator);
    }
    // Reached only by a break; if text_filter_size_tab is absent, the message names that id, since
    // it was assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
