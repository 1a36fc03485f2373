/*
 * Binds the fragment_product_info layout and exposes a nested scroll view, a recycler, a toolbar,
 * a text view and a nested ActionBarProductDetailBinding, all under a ConstraintLayout root. bind
 * looks ids up in the order nested_scroll_view, parent_toolbar, product_info_action_bar,
 * rv_product_info, txt_product_description_note. This order differs from the field and constructor
 * order. The first id not found is named in the thrown exception.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentProductInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding created from the product_info_action_bar child rather than the child
   * view.
   */
  @NonNull
  public final ActionBarProductDetailBinding productInfoActionBar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvProductInfo;

  @NonNull
  public final Toolbar parentToolbar;

  @NonNull
  public final TextView txtProductDescriptionNote;

  private FragmentProductInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarProductDetailBinding productInfoActionBar,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvProductInfo,
      @NonNull Toolbar parentToolbar,
      @NonNull TextView txtProductDescriptionNote) {
    this.rootView = rootView;
    this.productInfoActionBar = productInfoActionBar;
    this.nestedScrollView = nestedScrollView;
    this.rvProductInfo = rvProductInfo;
    this.parentToolbar = parentToolbar;
    this.txtProductDescriptionNote = txtProductDescriptionNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is what the throw after the block
    // reports.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. With both
      // parent_toolbar and rv_product_info absent, the message names parent_toolbar.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.parent_toolbar;
      Toolbar parentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parentToolbar == null) {
        break missingId;
      }

      id = R.id.product_info_action_bar;
      // The action bar is fetched as a plain View and null-checked first. A missing child is then
      // reported by id through the shared throw.
      View productInfoActionBar = ViewBindings.findChildViewById(rootView, id);
      if (productInfoActionBar == null) {
        break missingId;
      }
      // Only the wrapped binding is kept and passed on; the raw view is not stored.
      ActionBarProductDetailBinding binding_productInfoActionBar = ActionBarProductDetailBinding.bind(productInfoActionBar);

      id = R.id.rv_product_info;
      RecyclerView rvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvProductInfo == null) {
        break missingId;
      }

      id = R.id.txt_product_description_note;
      TextView txtProductDescriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDescriptionNote == null) {
        break missingId;
      }

      // The constructor takes the action bar binding before the scroll view, unlike the lookup
      // order above. Keep the argument positions aligned with the parameter list when adding
      // views.
      return new FragmentProductInfoBinding((ConstraintLayout) rootView,
          binding_productInfoActionBar, nestedScrollView, rvProductInfo, parentToolbar,
          txtProductDescriptionNote);
    }
    // The thrown message carries the package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
