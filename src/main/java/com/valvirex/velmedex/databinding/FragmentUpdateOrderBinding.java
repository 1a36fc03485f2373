/*
 * Gives typed access to the update order layout: a continue button, a list, three text views, a
 * toolbar, two dividers and an included loader. bind checks the children one by one in a fixed
 * order and builds the holder only when all nine are found; otherwise it throws naming the first
 * missing id. The loader is wrapped in its own LoaderBinding during this pass, so callers reach
 * its inner views through that nested binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

public final class FragmentUpdateOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * A nested binding over the included loader layout, not the raw view; its root is the view found
   * under loader_layout.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textNotAvailableInStore;

  @NonNull
  public final TextView textNumberItems;

  @NonNull
  public final TextView textUpdateLegend;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider2;

  private FragmentUpdateOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull LoaderBinding loader,
      @NonNull RecyclerView recyclerView, @NonNull TextView textNotAvailableInStore,
      @NonNull TextView textNumberItems, @NonNull TextView textUpdateLegend,
      @NonNull GapToolbar toolbar, @NonNull View viewDivider, @NonNull View viewDivider2) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.textNotAvailableInStore = textNotAvailableInStore;
    this.textNumberItems = textNumberItems;
    this.textUpdateLegend = textUpdateLegend;
    this.toolbar = toolbar;
    this.viewDivider = viewDivider;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_update_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentUpdateOrderBinding.bind(root);
  }

  @NonNull
  public static FragmentUpdateOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_continue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      // The loader is first found as a plain View, then handed to LoaderBinding.bind once it is
      // known to be non-null.
      id = R.id.loader_layout;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      // The id is recycler, while the field is named recyclerView.
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_not_available_in_store;
      TextView textNotAvailableInStore = ViewBindings.findChildViewById(rootView, id);
      if (textNotAvailableInStore == null) {
        break missingId;
      }

      id = R.id.text_number_items;
      TextView textNumberItems = ViewBindings.findChildViewById(rootView, id);
      if (textNumberItems == null) {
        break missingId;
      }

      id = R.id.text_update_legend;
      TextView textUpdateLegend = ViewBindings.findChildViewById(rootView, id);
      if (textUpdateLegend == null) {
        break missingId;
      }

      // This toolbar id comes from another package's R class. The lookup depends on the layout
      // using that same id value.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws. The nested loader binding, not the
      // raw loader view, is stored.
      return new FragmentUpdateOrderBinding((ConstraintLayout) rootView, buttonContinue,
          binding_loader, recyclerView, textNotAvailableInStore, textNumberItems, textUpdateLegend,
          toolbar, viewDivider, viewDivider2);
    }
    // id holds whichever lookup failed first. For example, if both recycler and view_divider2 are
    // absent, the message names recycler, because that check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
