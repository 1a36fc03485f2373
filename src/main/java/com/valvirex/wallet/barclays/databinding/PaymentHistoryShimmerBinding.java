/*
 * Binds the payment history shimmer layout: a ShimmerFrameLayout root containing twenty
 * placeholder views. inflate inflates the layout against an optional parent and passes the root to
 * bind. bind reuses the root as shimmerLayout and looks up the twenty placeholders one id at a
 * time. The first id that yields no view ends the lookup and is reported in a
 * NullPointerException, so a returned binding has all twenty-one public view fields set. Fields,
 * constructor parameters and lookups all follow the string order of the numeric suffixes (1, 10 to
 * 19, 2, 20, then 3 to 9) rather than numeric order.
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

public final class PaymentHistoryShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Holds the same object as rootView, exposed as a public field next to the placeholders.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Each placeholder field is typed as a plain View, so the binding asks nothing of a placeholder
   * beyond being found by its id.
   */
  @NonNull
  public final View placeholder1;

  @NonNull
  public final View placeholder10;

  @NonNull
  public final View placeholder11;

  @NonNull
  public final View placeholder12;

  @NonNull
  public final View placeholder13;

  @NonNull
  public final View placeholder14;

  @NonNull
  public final View placeholder15;

  @NonNull
  public final View placeholder16;

  @NonNull
  public final View placeholder17;

  @NonNull
  public final View placeholder18;

  @NonNull
  public final View placeholder19;

  @NonNull
  public final View placeholder2;

  @NonNull
  public final View placeholder20;

  @NonNull
  public final View placeholder3;

  @NonNull
  public final View placeholder4;

  @NonNull
  public final View placeholder5;

  @NonNull
  public final View placeholder6;

  @NonNull
  public final View placeholder7;

  @NonNull
  public final View placeholder8;

  @NonNull
  public final View placeholder9;

  /**
   * Parameters run in the same 1, 10 to 19, 2, 20, 3 to 9 order as the fields. Because all
   * placeholders share the View type, a new placeholder must be inserted at the matching position
   * in the fields, this signature and the call in bind, or arguments will compile but land in the
   * wrong fields.
   */
  private PaymentHistoryShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View placeholder1,
      @NonNull View placeholder10, @NonNull View placeholder11, @NonNull View placeholder12,
      @NonNull View placeholder13, @NonNull View placeholder14, @NonNull View placeholder15,
      @NonNull View placeholder16, @NonNull View placeholder17, @NonNull View placeholder18,
      @NonNull View placeholder19, @NonNull View placeholder2, @NonNull View placeholder20,
      @NonNull View placeholder3, @NonNull View placeholder4, @NonNull View placeholder5,
      @NonNull View placeholder6, @NonNull View placeholder7, @NonNull View placeholder8,
      @NonNull View placeholder9) {
    // The assignments only store references; no view is inspected or changed here.
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.placeholder1 = placeholder1;
    this.placeholder10 = placeholder10;
    this.placeholder11 = placeholder11;
    this.placeholder12 = placeholder12;
    this.placeholder13 = placeholder13;
    this.placeholder14 = placeholder14;
    this.placeholder15 = placeholder15;
    this.placeholder16 = placeholder16;
    this.placeholder17 = placeholder17;
    this.placeholder18 = placeholder18;
    this.placeholder19 = placeholder19;
    this.placeholder2 = placeholder2;
    this.placeholder20 = placeholder20;
    this.placeholder3 = placeholder3;
    this.placeholder4 = placeholder4;
    this.placeholder5 = placeholder5;
    this.placeholder6 = placeholder6;
    this.placeholder7 = placeholder7;
    this.placeholder8 = placeholder8;
    this.placeholder9 = placeholder9;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static PaymentHistoryShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentHistoryShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params; adding to the parent
    // happens afterwards and only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.layoutPaymentHistoryShimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryShimmerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The root is cast before any lookup and needs no id, so a root that is not a
      // ShimmerFrameLayout fails with a ClassCastException rather than the missing-view message.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      // Lookups run in string order of the suffix: if placeholder2 and placeholder15 are both
      // missing, placeholder15 is checked first and its id is the one reported.
      id = ViewIds.shimmerPlaceholder1;
      View placeholder1 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder1 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder10;
      View placeholder10 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder10 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder11;
      View placeholder11 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder11 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder12;
      View placeholder12 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder12 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder13;
      View placeholder13 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder13 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder14;
      View placeholder14 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder14 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder15;
      View placeholder15 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder15 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder16;
      View placeholder16 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder16 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder17;
      View placeholder17 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder17 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder18;
      View placeholder18 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder18 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder19;
      View placeholder19 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder19 == null) {
        break missingId;
      }

      // placeholder2 comes after placeholder19 here, matching the string ordering used throughout.
      id = ViewIds.shimmerPlaceholder2;
      View placeholder2 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder2 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder20;
      View placeholder20 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder20 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder3;
      View placeholder3 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder3 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder4;
      View placeholder4 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder4 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder5;
      View placeholder5 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder5 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder6;
      View placeholder6 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder6 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder7;
      View placeholder7 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder7 == null) {
        break missingId;
      }

      id = ViewIds.shimmerPlaceholder8;
      View placeholder8 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder8 == null) {
        break missingId;
      }

      // placeholder9 is the last lookup; getting past it means every placeholder was found.
      id = ViewIds.shimmerPlaceholder9;
      View placeholder9 = ViewBindings.findChildViewById(rootView, id);
      if (placeholder9 == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as shimmerLayout, so both
      // fields refer to the same view.
      return new PaymentHistoryShimmerBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          placeholder1, placeholder10, placeholder11, placeholder12, placeholder13, placeholder14,
          placeholder15, placeholder16, placeholder17, placeholder18, placeholder19, placeholder2,
          placeholder20, placeholder3, placeholder4, placeholder5, placeholder6, placeholder7,
          placeholder8, placeholder9);
    }
    // getResourceName turns the numeric id into the resource's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
