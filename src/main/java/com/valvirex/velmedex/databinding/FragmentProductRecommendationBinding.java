/*
 * Binds the product recommendation fragment layout, whose only required child is an included
 * recycler section wrapped in its own binding. Both inflate overloads end in bind, which finds
 * that child and binds it. It then either returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from the id it is looked up by: bind finds this view under
   * recycler_product_recommendations_section.
   */
  @NonNull
  public final ItemProductRecommendationRecyclerBinding recyclerRenneMexSection;

  private FragmentProductRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemProductRecommendationRecyclerBinding recyclerRenneMexSection) {
    this.rootView = rootView;
    this.recyclerRenneMexSection = recyclerRenneMexSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root, not parent. bind needs that root, and
    // the optional addView follows.
    View root = inflater.inflate(R.layout.fragment_product_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRecommendationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.recycler_product_recommendations_section;
      View recyclerRenneMexSection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRenneMexSection == null) {
        break missingId;
      }
      // Any missing view inside the included recycler layout fails in that class's bind before
      // this binding is created.
      ItemProductRecommendationRecyclerBinding binding_recyclerRenneMexSection = ItemProductRecommendationRecyclerBinding.bind(recyclerRenneMexSection);

      return new FragmentProductRecommendationBinding((ConstraintLayout) rootView,
          binding_recyclerRenneMexSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
