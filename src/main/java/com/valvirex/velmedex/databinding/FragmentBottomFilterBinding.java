/*
 * Binds the bottom filter layout. inflate builds the view tree, and bind resolves eighteen
 * required children by id in a fixed order before the private constructor stores them in public
 * final fields. Three of them, the pickup filter header, the sold-out filter and the loader, are
 * kept as nested bindings built from their container views rather than as the views. The first
 * absent child stops the lookups and throws a NullPointerException naming its id, so later ids are
 * never checked.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.toolbar.ToolbarSingleTitle;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBottomFilterBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, typed as the ConstraintLayout that bind casts the root
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind does no cast and any view type with this id satisfies it.
   */
  @NonNull
  public final View bottomSnackbarView;

  @NonNull
  public final AppCompatButton buttonFilterApply;

  @NonNull
  public final ConstraintLayout containerBottomFilter;

  @NonNull
  public final FrameLayout containerFragment;

  @NonNull
  public final ConstraintLayout ctrButton;

  /**
   * A nested binding made from the view with id filter_container_cdp_pickup; the view itself is
   * reached through this binding.
   */
  @NonNull
  public final PickupDarkProductListFilterHeaderBinding filterContainerCdpPickup;

  /**
   * A nested binding made from the filter_sold_out_plp view rather than that view.
   */
  @NonNull
  public final ProductListSoldOutFilterBinding filterSoldOutPlp;

  /**
   * A nested binding made from the view with id loader.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final View marginViewBottom;

  @NonNull
  public final RecyclerView recyclerFilterDepartment;

  @NonNull
  public final RecyclerView recyclerFilterTags;

  @NonNull
  public final View separator;

  /**
   * Bound from the id separator_1, distinct from the separator id used for the field above.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final ConstraintLayout shadowView;

  @NonNull
  public final CoordinatorLayout snackbarContainerCoordinator;

  @NonNull
  public final TextView textSelectDepartment;

  @NonNull
  public final ToolbarSingleTitle toolbar;

  @NonNull
  public final View viewHandler;

  /**
   * Private; the only caller is bind, after all eighteen lookups and nested binds have succeeded.
   */
  private FragmentBottomFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSnackbarView, @NonNull AppCompatButton buttonFilterApply,
      @NonNull ConstraintLayout containerBottomFilter, @NonNull FrameLayout containerFragment,
      @NonNull ConstraintLayout ctrButton,
      @NonNull PickupDarkProductListFilterHeaderBinding filterContainerCdpPickup,
      @NonNull ProductListSoldOutFilterBinding filterSoldOutPlp, @NonNull LoaderBinding loader,
      @NonNull View marginViewBottom, @NonNull RecyclerView recyclerFilterDepartment,
      @NonNull RecyclerView recyclerFilterTags, @NonNull View separator,
      @NonNull View separator1, @NonNull ConstraintLayout shadowView,
      @NonNull CoordinatorLayout snackbarContainerCoordinator,
      @NonNull TextView textSelectDepartment, @NonNull ToolbarSingleTitle toolbar,
      @NonNull View viewHandler) {
    this.rootView = rootView;
    this.bottomSnackbarView = bottomSnackbarView;
    this.buttonFilterApply = buttonFilterApply;
    this.containerBottomFilter = containerBottomFilter;
    this.containerFragment = containerFragment;
    this.ctrButton = ctrButton;
    this.filterContainerCdpPickup = filterContainerCdpPickup;
    this.filterSoldOutPlp = filterSoldOutPlp;
    this.loader = loader;
    this.marginViewBottom = marginViewBottom;
    this.recyclerFilterDepartment = recyclerFilterDepartment;
    this.recyclerFilterTags = recyclerFilterTags;
    this.separator = separator;
    this.separator1 = separator1;
    this.shadowView = shadowView;
    this.snackbarContainerCoordinator = snackbarContainerCoordinator;
    this.textSelectDepartment = textSelectDepartment;
    this.toolbar = toolbar;
    this.viewHandler = viewHandler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root that bind expects; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_snackbar_view;
      View bottomSnackbarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSnackbarView == null) {
        break missingId;
      }

      id = R.id.button_filter_apply;
      AppCompatButton buttonFilterApply = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterApply == null) {
        break missingId;
      }

      id = R.id.container_bottom_filter;
      ConstraintLayout containerBottomFilter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerBottomFilter == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      FrameLayout containerFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.ctr_button;
      ConstraintLayout ctrButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctrButton == null) {
        break missingId;
      }

      id = R.id.filter_container_cdp_pickup;
      // Fetched as a plain View because only the nested binding below needs it.
      View filterContainerCdpPickup = ViewBindings.findChildViewById(rootView, id);
      if (filterContainerCdpPickup == null) {
        break missingId;
      }
      // Built right after its view is found, so it exists even if a later lookup breaks out of the
      // block.
      PickupDarkProductListFilterHeaderBinding binding_filterContainerCdpPickup = PickupDarkProductListFilterHeaderBinding.bind(filterContainerCdpPickup);

      id = R.id.filter_sold_out_plp;
      View filterSoldOutPlp = ViewBindings.findChildViewById(rootView, id);
      if (filterSoldOutPlp == null) {
        break missingId;
      }
      ProductListSoldOutFilterBinding binding_filterSoldOutPlp = ProductListSoldOutFilterBinding.bind(filterSoldOutPlp);

      id = R.id.loader;
      // The loader is checked before the margin, recycler and other ids, so if several views are
      // missing, the message names whichever comes first in this order.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped at once in LoaderBinding; the loader view is reached only through that binding.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.margin_view_bottom;
      View marginViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginViewBottom == null) {
        break missingId;
      }

      id = R.id.recycler_filter_department;
      RecyclerView recyclerFilterDepartment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterDepartment == null) {
        break missingId;
      }

      id = R.id.recycler_filter_tags;
      RecyclerView recyclerFilterTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilterTags == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_1;
      // Looks up separator_1, a different id from the separator checked just above.
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      ConstraintLayout shadowView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.snackbar_container_coordinator;
      CoordinatorLayout snackbarContainerCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainerCoordinator == null) {
        break missingId;
      }

      id = R.id.text_select_department;
      TextView textSelectDepartment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSelectDepartment == null) {
        break missingId;
      }

      // This id is taken from an R class in another package, not this module's R, so the layout
      // must use that same id for the lookup to succeed.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      ToolbarSingleTitle toolbar = (ToolbarSingleTitle) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_handler;
      View viewHandler = ViewBindings.findChildViewById(rootView, id);
      if (viewHandler == null) {
        break missingId;
      }

      // The unchecked root cast throws a ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentBottomFilterBinding((ConstraintLayout) rootView, bottomSnackbarView,
          buttonFilterApply, containerBottomFilter, containerFragment, ctrButton,
          binding_filterContainerCdpPickup, binding_filterSoldOutPlp, binding_loader,
          marginViewBottom, recyclerFilterDepartment, recyclerFilterTags, separator, separator1,
          shadowView, snackbarContainerCoordinator, textSelectDepartment, toolbar, viewHandler);
    }
    // Only a break reaches this line, so id still holds the first id in the order above whose view
    // was absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
