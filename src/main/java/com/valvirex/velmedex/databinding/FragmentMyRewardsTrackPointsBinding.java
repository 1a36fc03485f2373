/*
 * Binds the fragment_my_rewards_track_points layout: a ConstraintLayout root holding an included
 * loader layout and a RecyclerView. The inflate overloads create the root and pass it to bind.
 * bind finds the loader first and wraps it in LoaderBinding, then finds the list, and throws with
 * the resource name of the first ID it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyRewardsTrackPointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final RecyclerView recycler;

  private FragmentMyRewardsTrackPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoaderBinding loaderLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardsTrackPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardsTrackPointsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_rewards_track_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardsTrackPointsBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // id always holds the ID of the current lookup, so a break out of this block reports exactly
    // that view. If the loader is missing, the recycler lookup never runs.
    missingId: {
      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The included loader is bound right after it is found, before the recycler is looked up, so
      // an error inside LoaderBinding.bind surfaces first and is not reported through id.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentMyRewardsTrackPointsBinding((ConstraintLayout) rootView,
          binding_loaderLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
