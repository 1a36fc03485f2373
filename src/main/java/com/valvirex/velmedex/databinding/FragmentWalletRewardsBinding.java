/*
 * Gives typed access to the wallet rewards layout: an appcompat Toolbar, a list, a stub for an
 * error view, and a header bound through ActionBarProductDetailBinding. Both inflate overloads
 * pass the root to bind. bind checks the four children in order and wraps the view at the toolbar
 * id in that nested binding. If any child is missing, it throws instead, naming the first missing
 * id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentWalletRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view found at the toolbar id, not over parent_toolbar.
   */
  @NonNull
  public final ActionBarProductDetailBinding actionBarProductDetail;

  @NonNull
  public final Toolbar parentToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewStub stubWalletResiliencyError;

  /**
   * The nested header binding is the last parameter, although its field is declared first.
   */
  private FragmentWalletRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar parentToolbar, @NonNull RecyclerView recyclerView,
      @NonNull ViewStub stubWalletResiliencyError,
      @NonNull ActionBarProductDetailBinding actionBarProductDetail) {
    this.rootView = rootView;
    this.parentToolbar = parentToolbar;
    this.recyclerView = recyclerView;
    this.stubWalletResiliencyError = stubWalletResiliencyError;
    this.actionBarProductDetail = actionBarProductDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching with a null parent and
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_wallet_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentWalletRewardsBinding.bind(root);
  }

  @NonNull
  public static FragmentWalletRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.parent_toolbar;
      Toolbar parentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parentToolbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stub_wallet_resiliency_error;
      ViewStub stubWalletResiliencyError = ViewBindings.findChildViewById(rootView, id);
      if (stubWalletResiliencyError == null) {
        break missingId;
      }

      // The view at this id, taken from another package's R class, is fetched as a plain View. It
      // becomes the root of ActionBarProductDetailBinding rather than a stored toolbar field.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ActionBarProductDetailBinding binding_actionBarProductDetail = ActionBarProductDetailBinding.bind(toolbar);

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentWalletRewardsBinding((ConstraintLayout) rootView, parentToolbar,
          recyclerView, stubWalletResiliencyError, binding_actionBarProductDetail);
    }
    // For example, if recycler is missing, the break comes right after id was set to recycler, so
    // the message names it and the stub and toolbar checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
