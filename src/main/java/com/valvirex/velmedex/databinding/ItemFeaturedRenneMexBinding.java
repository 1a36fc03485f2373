/*
 * Gives typed access to a recommendation item layout through the name ItemFeaturedRenneMexBinding.
 * Both inflate overloads end in bind, which resolves the views and builds the holder only when
 * every lookup succeeds. A missing child makes bind throw NullPointerException with the child's
 * resource name. The fields are final, so one instance covers one view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_featured_product_recommendations. The root doubles as containerProductRecommendation, and recycler and
 * textTitle are required.
 */
public final class ItemFeaturedRenneMexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerProductRecommendation;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes the root both as
   * rootView and as containerProductRecommendation.
   */
  private ItemFeaturedRenneMexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerProductRecommendation, @NonNull RecyclerView recycler,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.containerProductRecommendation = containerProductRecommendation;
    this.recycler = recycler;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedRenneMexBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedRenneMexBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated here determines which ids bind can find. The view is always inflated
    // unattached, and addView attaches it only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_featured_product_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedRenneMexBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Casting the root makes containerProductRecommendation the same object as getRoot(). A root
      // of another type throws ClassCastException before any lookup runs.
      ConstraintLayout containerProductRecommendation = (ConstraintLayout) rootView;

      // recycler is looked up first. If both recycler and text_title are missing, the message
      // names only recycler.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_title;
      // A view with this id must be a TextView or a subclass of it; any other type throws
      // ClassCastException.
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemFeaturedRenneMexBinding((ConstraintLayout) rootView, containerProductRecommendation,
          recycler, textTitle);
    }
    // Example: if recycler is found but text_title is not, id holds R.id.text_title and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
