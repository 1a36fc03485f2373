/*
 * Binds the join-now block from R.layout.item_order_confirmation_join_now. bind finds a
 * ConstraintLayout Barrier, a MaterialButton and two AppCompatTextViews by id and stores them
 * beside the root. inflate creates the tree, attaches it if asked, then calls bind, so every path
 * ends in the same id checks. A missing view stops the lookups at once and throws a
 * NullPointerException naming its id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderConfirmationJoinNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier whose position follows the views it references. It is fetched and
   * cast like any other child, so its id must exist in the layout.
   */
  @NonNull
  public final Barrier barrierJoinNowBottom;

  /**
   * Typed as MaterialButton, so the view at this id must be a MaterialButton or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonJoinNow;

  @NonNull
  public final AppCompatTextView tvJoinNowDescription;

  @NonNull
  public final AppCompatTextView tvJoinNowHeader;

  private ItemOrderConfirmationJoinNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierJoinNowBottom, @NonNull MaterialButton buttonJoinNow,
      @NonNull AppCompatTextView tvJoinNowDescription, @NonNull AppCompatTextView tvJoinNowHeader) {
    this.rootView = rootView;
    this.barrierJoinNowBottom = barrierJoinNowBottom;
    this.buttonJoinNow = buttonJoinNow;
    this.tvJoinNowDescription = tvJoinNowDescription;
    this.tvJoinNowHeader = tvJoinNowHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmationJoinNowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmationJoinNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view at the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_order_confirmation_join_now, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmationJoinNowBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // Lookups run barrier, button, description, header. For example, if the button and the
      // header are both absent, the break comes at button_join_now, and only that name is
      // reported.
      id = R.id.barrier_join_now_bottom;
      Barrier barrierJoinNowBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierJoinNowBottom == null) {
        break missingId;
      }

      id = R.id.button_join_now;
      MaterialButton buttonJoinNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonJoinNow == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if the given view is not a ConstraintLayout.
      return new ItemOrderConfirmationJoinNowBinding((ConstraintLayout) rootView,
          barrierJoinNowBottom, buttonJoinNow, tvJoinNowDescription, tvJoinNowHeader);
    }
    // getResourceName turns the id kept at the break into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
