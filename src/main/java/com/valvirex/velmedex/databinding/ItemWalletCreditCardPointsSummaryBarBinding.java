/*
 * Binds the points summary bar layout to typed fields: a LottieAnimationView, three
 * MaterialTextViews and four plain Views, all under a ConstraintLayout root. inflate creates the
 * tree from R.layout.item_wallet_credit_card_points_summary_bar, and bind resolves each child by
 * id in a fixed order. Only when all eight are found does bind call the private constructor.
 * Otherwise it throws, naming the first id it failed to find, so a returned binding never holds a
 * null view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWalletCreditCardPointsSummaryBarBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. It must be a ConstraintLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView so callers can drive the animation directly. bind casts the found
   * view to this type.
   */
  @NonNull
  public final LottieAnimationView reachedPointsAnimation;

  /**
   * The fields typed as plain View get no cast in bind, so a view of any class with the matching
   * id satisfies those lookups.
   */
  @NonNull
  public final View separatorBottom;

  @NonNull
  public final MaterialTextView textViewFuturePointsLabel;

  @NonNull
  public final MaterialTextView textViewMaxPointsLabel;

  @NonNull
  public final MaterialTextView textViewPointsLabel;

  @NonNull
  public final View viewMaxPointsBar;

  @NonNull
  public final View viewPointsBar;

  @NonNull
  public final View viewPointsIndicator;

  private ItemWalletCreditCardPointsSummaryBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView reachedPointsAnimation, @NonNull View separatorBottom,
      @NonNull MaterialTextView textViewFuturePointsLabel,
      @NonNull MaterialTextView textViewMaxPointsLabel,
      @NonNull MaterialTextView textViewPointsLabel, @NonNull View viewMaxPointsBar,
      @NonNull View viewPointsBar, @NonNull View viewPointsIndicator) {
    this.rootView = rootView;
    this.reachedPointsAnimation = reachedPointsAnimation;
    this.separatorBottom = separatorBottom;
    this.textViewFuturePointsLabel = textViewFuturePointsLabel;
    this.textViewMaxPointsLabel = textViewMaxPointsLabel;
    this.textViewPointsLabel = textViewPointsLabel;
    this.viewMaxPointsBar = viewMaxPointsBar;
    this.viewPointsBar = viewPointsBar;
    this.viewPointsIndicator = viewPointsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletCreditCardPointsSummaryBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The caller adds getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletCreditCardPointsSummaryBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value returned is the layout's root and not the parent.
    // Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.item_wallet_credit_card_points_summary_bar, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletCreditCardPointsSummaryBarBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.reached_points_animation;
      // A view with this id that is not a LottieAnimationView throws ClassCastException here, not
      // the missing-view exception below.
      LottieAnimationView reachedPointsAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (reachedPointsAnimation == null) {
        break missingId;
      }

      id = R.id.separator_bottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.text_view_future_points_label;
      MaterialTextView textViewFuturePointsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFuturePointsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_max_points_label;
      MaterialTextView textViewMaxPointsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMaxPointsLabel == null) {
        break missingId;
      }

      id = R.id.text_view_points_label;
      MaterialTextView textViewPointsLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsLabel == null) {
        break missingId;
      }

      id = R.id.view_max_points_bar;
      // The three bar and indicator views are looked up last, so a layout missing one of them
      // passes every earlier check before failing.
      View viewMaxPointsBar = ViewBindings.findChildViewById(rootView, id);
      if (viewMaxPointsBar == null) {
        break missingId;
      }

      id = R.id.view_points_bar;
      View viewPointsBar = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsBar == null) {
        break missingId;
      }

      id = R.id.view_points_indicator;
      View viewPointsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsIndicator == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast assumes a ConstraintLayout.
      return new ItemWalletCreditCardPointsSummaryBarBinding((ConstraintLayout) rootView,
          reachedPointsAnimation, separatorBottom, textViewFuturePointsLabel,
          textViewMaxPointsLabel, textViewPointsLabel, viewMaxPointsBar, viewPointsBar,
          viewPointsIndicator);
    }
    // id holds whichever lookup broke out. For example, a missing view_points_bar leaves
    // R.id.view_points_bar here, and getResourceName turns it into the full
    // package:id/view_points_bar name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
