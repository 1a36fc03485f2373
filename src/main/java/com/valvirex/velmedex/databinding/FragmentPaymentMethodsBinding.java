/*
 * Binds the fragment_payment_methods layout and exposes eleven child views plus the root
 * ConstraintLayout as final fields. One of these, loaderLayout, is a nested LoaderBinding rather
 * than a view. Both inflate overloads funnel into bind, which checks the ids in a fixed order and
 * throws on the first one missing. An instance therefore exists only when every lookup succeeded.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button buttonAddNewCard;

  @NonNull
  public final Group groupPaymentMethodsEmptyState;

  @NonNull
  public final Guideline guidelineAddCard;

  /**
   * Holds the nested binding built from the loader_layout child, not the view itself. Reach the
   * loader's own views through this object.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final RecyclerView recyclerPaymentMethods;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TextView textviewEmptyStateSubtitle;

  @NonNull
  public final TextView textviewEmptyStateTitle;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewSeparator;

  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Button buttonAddNewCard,
      @NonNull Group groupPaymentMethodsEmptyState, @NonNull Guideline guidelineAddCard,
      @NonNull LoaderBinding loaderLayout, @NonNull RecyclerView recyclerPaymentMethods,
      @NonNull View separatorTop, @NonNull TextView textviewEmptyStateSubtitle,
      @NonNull TextView textviewEmptyStateTitle, @NonNull GapToolbar toolbar,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonAddNewCard = buttonAddNewCard;
    this.groupPaymentMethodsEmptyState = groupPaymentMethodsEmptyState;
    this.guidelineAddCard = guidelineAddCard;
    this.loaderLayout = loaderLayout;
    this.recyclerPaymentMethods = recyclerPaymentMethods;
    this.separatorTop = separatorTop;
    this.textviewEmptyStateSubtitle = textviewEmptyStateSubtitle;
    this.textviewEmptyStateTitle = textviewEmptyStateTitle;
    this.toolbar = toolbar;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens separately below. As a result,
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // id always records the last id attempted, so the single throw after the block can name
    // exactly which lookup failed.
    int id;
    missingId: {
      // The barrier id, like the toolbar id below, is read from com.paypal.pyplcheckout.R instead
      // of this app's R. The layout's child must carry that id value for the lookup to succeed.
      id = com.paypal.pyplcheckout.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_add_new_card;
      Button buttonAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewCard == null) {
        break missingId;
      }

      id = R.id.group_payment_methods_empty_state;
      Group groupPaymentMethodsEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (groupPaymentMethodsEmptyState == null) {
        break missingId;
      }

      id = R.id.guideline_add_card;
      Guideline guidelineAddCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAddCard == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // The loader is first found as a plain View and only wrapped after the null check. A missing
      // include is therefore reported as loader_layout through the shared throw.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what the constructor receives and stores.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.recycler_payment_methods;
      RecyclerView recyclerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPaymentMethods == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.textview_empty_state_subtitle;
      TextView textviewEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_empty_state_title;
      TextView textviewEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyStateTitle == null) {
        break missingId;
      }

      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. separatorTop and viewSeparator
      // are both View, and the two empty-state texts are both TextView, so swapping either pair
      // would still compile but wire the wrong views.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, barrier, buttonAddNewCard,
          groupPaymentMethodsEmptyState, guidelineAddCard, binding_loaderLayout,
          recyclerPaymentMethods, separatorTop, textviewEmptyStateSubtitle,
          textviewEmptyStateTitle, toolbar, viewSeparator);
    }
    // For example, if only view_separator is absent, every earlier lookup passes and the message
    // ends in id/view_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
