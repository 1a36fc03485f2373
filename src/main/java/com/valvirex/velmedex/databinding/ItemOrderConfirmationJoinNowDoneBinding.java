/*
 * Binds the join-now-done layout, R.layout.item_order_confirmation_join_now_done. It holds only
 * the description and header AppCompatTextViews, under the same ids the join-now binding uses, but
 * no barrier or button. bind resolves both by id into final fields beside the ConstraintLayout
 * root. inflate builds the tree and then calls bind, so both entry points fail the same way on a
 * missing id.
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

public final class ItemOrderConfirmationJoinNowDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id as the join-now binding's description. bind searches only this root's tree,
   * so the two bindings do not share views.
   */
  @NonNull
  public final AppCompatTextView tvJoinNowDescription;

  @NonNull
  public final AppCompatTextView tvJoinNowHeader;

  private ItemOrderConfirmationJoinNowDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvJoinNowDescription, @NonNull AppCompatTextView tvJoinNowHeader) {
    this.rootView = rootView;
    this.tvJoinNowDescription = tvJoinNowDescription;
    this.tvJoinNowHeader = tvJoinNowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationJoinNowDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationJoinNowDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root, and attaching is done by hand below.
    // That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_confirmation_join_now_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationJoinNowDoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // The description is checked first, so if both text views are absent the error names
      // tv_join_now_description.
      id = R.id.tv_join_now_description;
      AppCompatTextView tvJoinNowDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNowDescription == null) {
        break missingId;
      }

      id = R.id.tv_join_now_header;
      AppCompatTextView tvJoinNowHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNowHeader == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view given to bind is a
      // ConstraintLayout.
      return new ItemOrderConfirmationJoinNowDoneBinding((ConstraintLayout) rootView,
          tvJoinNowDescription, tvJoinNowHeader);
    }
    // Only a break reaches here. getResourceName resolves the stored id into its package:type/name
    // form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
