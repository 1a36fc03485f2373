/*
 * Binds the fragment_card_points_detail layout to its root ConstraintLayout, a RecyclerView and a
 * GapToolbar. Both inflate methods end in bind, which looks up the two children by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCardPointsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under recycle_card_points_details, an ID that differs from the field name.
   */
  @NonNull
  public final RecyclerView cardPointsRecycler;

  @NonNull
  public final GapToolbar toolbar;

  private FragmentCardPointsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardPointsRecycler, @NonNull GapToolbar toolbar) {
    this.rootView = rootView;
    this.cardPointsRecycler = cardPointsRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout params, and it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardPointsDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of this block with its ID left in id.
    int id;
    missingId: {
      id = R.id.recycle_card_points_details;
      RecyclerView cardPointsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cardPointsRecycler == null) {
        break missingId;
      }

      // This ID is read from another package's R class rather than the app's own R.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentCardPointsDetailBinding((ConstraintLayout) rootView, cardPointsRecycler,
          toolbar);
    }
    // If the recycler ID is absent, the toolbar is never checked and the message ends with
    // id/recycle_card_points_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
