/*
 * Binds a shimmer row layout: a ShimmerFrameLayout root with four placeholder views. The inflate
 * overloads inflate the row against an optional parent and pass the root to bind. bind looks up
 * the four placeholders in numeric order and throws a NullPointerException naming the first id it
 * cannot find. A returned binding therefore has all four placeholders set, and getRoot exposes the
 * shimmer container itself.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.navigation.ViewIds;

public final class ShimmerItemTransactionBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  /**
   * Parameters are all typed View, so passing them in the wrong order would compile yet swap
   * fields; bind passes them 1 to 4.
   */
  private ShimmerItemTransactionBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View placeholder1, @NonNull View placeholder2, @NonNull View placeholder3,
      @NonNull View placeholder4) {
    this.rootView = rootView;
    this.placeholder1 = placeholder1;
    this.placeholder2 = placeholder2;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes layout params; addView attaches the
    // root only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutShimmerItemTransaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemTransactionBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    missingId: {
      // If placeholders 2 and 4 are both missing, the lookup stops at 2 and its id is the one in
      // the message.
      id = ViewIds.transactionPlaceholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = ViewIds.transactionPlaceholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = ViewIds.transactionPlaceholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = ViewIds.transactionPlaceholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      return new ShimmerItemTransactionBinding((ShimmerFrameLayout) rootView, placeholder1,
          placeholder2, placeholder3, placeholder4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
