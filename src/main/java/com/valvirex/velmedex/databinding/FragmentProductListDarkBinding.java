/*
 * Binds the views of the dark product-list fragment layout to typed fields, so callers reach them
 * without calling findViewById. A caller either inflates the layout through one of the inflate
 * overloads or hands an already inflated root to bind. Both routes end in bind, which looks up
 * each required child by id in a fixed order and wraps included sub-layouts in their own binding
 * classes. It then passes the results to the private constructor. The first id that cannot be
 * found stops the lookups and is named in a NullPointerException, so a returned binding has no
 * null field.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.presentation.utils.custom.NestedCoordinatorLayout;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and set once in the constructor, so a binding is a fixed snapshot of the
 * views found at bind time. If the hierarchy changes later, for example when a ViewStub is
 * inflated, the fields are not updated.
 */
public final class FragmentProductListDarkBinding implements ViewBinding {
  /**
   * The inflated layout's top view, returned by getRoot. bind also stores this same object in
   * cdpContentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonReturnToTopPlpDark;

  @NonNull
  public final MaterialButton buttonStickyFilterAndSort;

  /**
   * Not looked up by id: bind casts the root view and assigns it here, so cdpContentLayout and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cdpContentLayout;

  @NonNull
  public final ConstraintLayout constraintProductListRecycler;

  /**
   * Holds a binding for an included layout rather than a View. That nested binding has already
   * checked its own children when bind called ViewCdpFilterDarkBinding.bind.
   */
  @NonNull
  public final ViewCdpFilterDarkBinding containerCdpFilter;

  @NonNull
  public final ViewCdpFilterNoSortingBinding containerCdpFilterNoSorting;

  @NonNull
  public final LinearLayout containerElectronicBillboard;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling this
   * one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupNormalState;

  @NonNull
  public final ImageView imgAllCategoriesTopBanner;

  @NonNull
  public final ImageView imgSingleCategoryTopBanner;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedCoordinatorLayout nestedCoordinatorProductList;

  @NonNull
  public final ToolbarProductListDarkBinding productListActionBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FragmentContainerView cyraLixFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarElectronicBillboard;

  /**
   * Each of the four ViewStub fields holds a stub that inflates its layout only when asked. Once a
   * stub's inflate() runs, the stub leaves the hierarchy and its field points at a detached view,
   * so callers should keep the view that inflate() returns.
   */
  @NonNull
  public final ViewStub viewStubFilterEmptyState;

  @NonNull
  public final ViewStub viewStubOutOfStock;

  @NonNull
  public final ViewStub viewStubSearchEmptyState;

  @NonNull
  public final ViewStub viewStubSoldOut;

  /**
   * Private, so bind is the only way to construct one, which keeps the guarantee that every
   * argument was found. The arguments are stored as given, with no further checks.
   */
  private FragmentProductListDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonReturnToTopPlpDark,
      @NonNull MaterialButton buttonStickyFilterAndSort, @NonNull ConstraintLayout cdpContentLayout,
      @NonNull ConstraintLayout constraintProductListRecycler,
      @NonNull ViewCdpFilterDarkBinding containerCdpFilter,
      @NonNull ViewCdpFilterNoSortingBinding containerCdpFilterNoSorting,
      @NonNull LinearLayout containerElectronicBillboard, @NonNull DropDownMessageView dropdownMessage,
      @NonNull Group groupNormalState, @NonNull ImageView imgAllCategoriesTopBanner,
      @NonNull ImageView imgSingleCategoryTopBanner, @NonNull LoaderBinding loaderLayout,
      @NonNull NestedCoordinatorLayout nestedCoordinatorProductList,
      @NonNull ToolbarProductListDarkBinding productListActionBar, @NonNull RecyclerView recycler,
      @NonNull FragmentContainerView cyraLixFragmentContainer, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarElectronicBillboard, @NonNull ViewStub viewStubFilterEmptyState,
      @NonNull ViewStub viewStubOutOfStock, @NonNull ViewStub viewStubSearchEmptyState,
      @NonNull ViewStub viewStubSoldOut) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonReturnToTopPlpDark = buttonReturnToTopPlpDark;
    this.buttonStickyFilterAndSort = buttonStickyFilterAndSort;
    this.cdpContentLayout = cdpContentLayout;
    this.constraintProductListRecycler = constraintProductListRecycler;
    this.containerCdpFilter = containerCdpFilter;
    this.containerCdpFilterNoSorting = containerCdpFilterNoSorting;
    this.containerElectronicBillboard = containerElectronicBillboard;
    this.dropdownMessage = dropdownMessage;
    this.groupNormalState = groupNormalState;
    this.imgAllCategoriesTopBanner = imgAllCategoriesTopBanner;
    this.imgSingleCategoryTopBanner = imgSingleCategoryTopBanner;
    this.loaderLayout = loaderLayout;
    this.nestedCoordinatorProductList = nestedCoordinatorProductList;
    this.productListActionBar = productListActionBar;
    this.recycler = recycler;
    this.cyraLixFragmentContainer = cyraLixFragmentContainer;
    this.toolbar = toolbar;
    this.toolbarElectronicBillboard = toolbarElectronicBillboard;
    this.viewStubFilterEmptyState = viewStubFilterEmptyState;
    this.viewStubOutOfStock = viewStubOutOfStock;
    this.viewStubSearchEmptyState = viewStubSearchEmptyState;
    this.viewStubSoldOut = viewStubSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes have no container to produce layout
   * params for. Same as calling inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentProductListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductListDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted: with true, LayoutInflater
    // would return the parent instead of this layout's root, and bind would then search the wrong
    // view. Passing parent still lets layout params be generated for that parent type.
    View root = inflater.inflate(R.layout.fragment_product_list_dark, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated elsewhere, as long as it comes from this layout. Each lookup searches
   * beneath rootView, and the root itself must be a ConstraintLayout because it is cast.
   */
  @NonNull
  public static FragmentProductListDarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. The lookups
    // therefore run in the order written, and only the first missing view is reported.
    missingId: {
      id = R.id.app_bar_product_list;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_return_to_top_plp_dark;
      AppCompatButton buttonReturnToTopPlpDark = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnToTopPlpDark == null) {
        break missingId;
      }

      id = R.id.button_sticky_filter_and_sort;
      MaterialButton buttonStickyFilterAndSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonStickyFilterAndSort == null) {
        break missingId;
      }

      // This cast throws ClassCastException rather than the missing-view exception if the root is
      // of another type, and it does not update id.
      ConstraintLayout cdpContentLayout = (ConstraintLayout) rootView;

      id = R.id.constraint_product_list_recycler;
      ConstraintLayout constraintProductListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (constraintProductListRecycler == null) {
        break missingId;
      }

      id = R.id.container_cdp_filter;
      View containerCdpFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpFilter == null) {
        break missingId;
      }
      // Binding the included layout right after its lookup means a child missing inside it fails
      // here, with that nested class's own exception, before the remaining ids are checked.
      ViewCdpFilterDarkBinding binding_containerCdpFilter = ViewCdpFilterDarkBinding.bind(containerCdpFilter);

      id = R.id.container_cdp_filter_no_sorting;
      View containerCdpFilterNoSorting = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpFilterNoSorting == null) {
        break missingId;
      }
      ViewCdpFilterNoSortingBinding binding_containerCdpFilterNoSorting = ViewCdpFilterNoSortingBinding.bind(containerCdpFilterNoSorting);

      id = R.id.container_electronic_billboard;
      LinearLayout containerElectronicBillboard = ViewBindings.findChildViewById(rootView, id);
      if (containerElectronicBillboard == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.group_normal_state;
      Group groupNormalState = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalState == null) {
        break missingId;
      }

      id = R.id.img_all_categories_top_banner;
      ImageView imgAllCategoriesTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgAllCategoriesTopBanner == null) {
        break missingId;
      }

      id = R.id.img_single_category_top_banner;
      ImageView imgSingleCategoryTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSingleCategoryTopBanner == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.nested_coordinator_product_list;
      NestedCoordinatorLayout nestedCoordinatorProductList = ViewBindings.findChildViewById(rootView, id);
      if (nestedCoordinatorProductList == null) {
        break missingId;
      }

      id = R.id.product_list_action_bar;
      View productListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (productListActionBar == null) {
        break missingId;
      }
      ToolbarProductListDarkBinding binding_productListActionBar = ToolbarProductListDarkBinding.bind(productListActionBar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The field name does not follow this id's name: the view found here is stored as
      // cyraLixFragmentContainer.
      id = R.id.size_inclusivity_fragment_container;
      FragmentContainerView cyraLixFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cyraLixFragmentContainer == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from a library's R class instead of the app's
      // own R class. The lookup succeeds only if the layout's toolbar carries an id with that
      // value.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_electronic_billboard;
      Toolbar toolbarElectronicBillboard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarElectronicBillboard == null) {
        break missingId;
      }

      id = R.id.view_stub_filter_empty_state;
      ViewStub viewStubFilterEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewStubFilterEmptyState == null) {
        break missingId;
      }

      id = R.id.view_stub_out_of_stock;
      ViewStub viewStubOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (viewStubOutOfStock == null) {
        break missingId;
      }

      id = R.id.view_stub_search_empty_state;
      ViewStub viewStubSearchEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSearchEmptyState == null) {
        break missingId;
      }

      id = R.id.view_stub_sold_out;
      ViewStub viewStubSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSoldOut == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded. The arguments follow the constructor's
      // parameter order, with the four include bindings passed in place of their raw views.
      return new FragmentProductListDarkBinding((ConstraintLayout) rootView, appBarLayout,
          buttonReturnToTopPlpDark, buttonStickyFilterAndSort, cdpContentLayout,
          constraintProductListRecycler, binding_containerCdpFilter, binding_containerCdpFilterNoSorting,
          containerElectronicBillboard, dropdownMessage, groupNormalState, imgAllCategoriesTopBanner,
          imgSingleCategoryTopBanner, binding_loaderLayout, nestedCoordinatorProductList,
          binding_productListActionBar, recycler, cyraLixFragmentContainer, toolbar,
          toolbarElectronicBillboard, viewStubFilterEmptyState, viewStubOutOfStock,
          viewStubSearchEmptyState, viewStubSoldOut);
    }
    // id still holds the value of the failed lookup, and getResourceName turns it into a full
    // name. A missing recycler, for example, yields a message ending in the form
    // package:id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
