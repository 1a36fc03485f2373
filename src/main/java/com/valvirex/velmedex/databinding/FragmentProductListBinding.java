/*
 * Connects the product-list screen layout to typed fields so callers never call findViewById
 * themselves. `inflate` loads `R.layout.fragment_product_list`, optionally adds it to a parent,
 * and passes the root to `bind`. `bind` looks up each required child by ID in a fixed order, wraps
 * each included sub-layout in its own binding object, and hands everything to the private
 * constructor. After that, the instance only exposes the stored views through public final fields
 * and `getRoot`. If any required ID is absent, `bind` throws instead of returning a partly filled
 * binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.presentation.utils.custom.NestedCoordinatorLayout;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductListBinding implements ViewBinding {
  /**
   * Looked up by `R.id.app_bar_product_list`, so the field name and the XML ID differ; search for
   * the ID, not the field name, when editing the layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomSnackbarView;

  @NonNull
  public final AppCompatButton buttonReturnToTopPlp;

  /**
   * Not a separate child: `bind` stores the root view itself here, so this is the same object that
   * `getRoot()` returns.
   */
  @NonNull
  public final ConstraintLayout constraintProductListContainer;

  @NonNull
  public final ConstraintLayout constraintProductListRecycler;

  /**
   * Holds a nested binding rather than a raw view; the included layout's own views are reached
   * through this object's fields.
   */
  @NonNull
  public final ViewCdpDepartmentsBinding containerCdpDepartments;

  @NonNull
  public final ViewCdpFilterBinding containerCdpFilter;

  @NonNull
  public final ViewCdpFilterNoSortingBinding containerCdpFilterNoSorting;

  @NonNull
  public final ViewCdpFilterSortNewBinding containerCdpFilterSort;

  @NonNull
  public final PickupProductListHeaderBinding containerCdpPickup;

  @NonNull
  public final ViewCdpTagsBinding containerCdpTags;

  @NonNull
  public final LinearLayout containerElectronicBillboard;

  @NonNull
  public final ContainerProductListItemsGridBinding containerItemsGrid;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final MaterialButton filterAndSortButton;

  @NonNull
  public final Group groupNormalState;

  @NonNull
  public final ImageView imgAllCategoriesTopBanner;

  @NonNull
  public final ImageView imgSingleCategoryTopBanner;

  @NonNull
  public final LinearLayout linearCdpFiltersContainer;

  /**
   * A nested binding, like the other `*Binding` fields, so the loader's views live one level down.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final NestedCoordinatorLayout nestedCoordinatorProductList;

  @NonNull
  public final ToolbarProductListBinding productListActionBar;

  @NonNull
  public final ToolbarProductListElevatedBinding productListActionBarElevated;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound to `R.id.size_inclusivity_fragment_container`, whose name does not match this field's
   * name; a layout change to that ID must be made under the ID's name.
   */
  @NonNull
  public final FragmentContainerView cyraLixFragmentContainer;

  @NonNull
  public final CoordinatorLayout snackbarContainerCoordinator;

  /**
   * Resolved with an ID constant from an `R` class outside this app's own resource package, unlike
   * every other lookup in `bind`.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarCdpFilters;

  @NonNull
  public final Toolbar toolbarElectronicBillboard;

  /**
   * This is a reference to the stub, not to what it inflates. Once `ViewStub.inflate()` runs,
   * Android removes the stub from the hierarchy, so this field then points at a detached view.
   * Keep the view that `inflate()` returns instead.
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
   * Only stores its arguments and checks nothing; it relies on `bind` having rejected nulls. The
   * parameter order must match the call in `bind` exactly.
   */
  private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bottomSnackbarView,
      @NonNull AppCompatButton buttonReturnToTopPlp,
      @NonNull ConstraintLayout constraintProductListContainer,
      @NonNull ConstraintLayout constraintProductListRecycler,
      @NonNull ViewCdpDepartmentsBinding containerCdpDepartments,
      @NonNull ViewCdpFilterBinding containerCdpFilter,
      @NonNull ViewCdpFilterNoSortingBinding containerCdpFilterNoSorting,
      @NonNull ViewCdpFilterSortNewBinding containerCdpFilterSort,
      @NonNull PickupProductListHeaderBinding containerCdpPickup,
      @NonNull ViewCdpTagsBinding containerCdpTags,
      @NonNull LinearLayout containerElectronicBillboard,
      @NonNull ContainerProductListItemsGridBinding containerItemsGrid,
      @NonNull DropDownMessageView dropdownMessage, @NonNull MaterialButton filterAndSortButton,
      @NonNull Group groupNormalState, @NonNull ImageView imgAllCategoriesTopBanner,
      @NonNull ImageView imgSingleCategoryTopBanner,
      @NonNull LinearLayout linearCdpFiltersContainer, @NonNull LoaderBinding loaderLayout,
      @NonNull NestedCoordinatorLayout nestedCoordinatorProductList,
      @NonNull ToolbarProductListBinding productListActionBar,
      @NonNull ToolbarProductListElevatedBinding productListActionBarElevated,
      @NonNull RecyclerView recycler,
      @NonNull FragmentContainerView cyraLixFragmentContainer,
      @NonNull CoordinatorLayout snackbarContainerCoordinator, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarCdpFilters, @NonNull Toolbar toolbarElectronicBillboard,
      @NonNull ViewStub viewStubFilterEmptyState, @NonNull ViewStub viewStubOutOfStock,
      @NonNull ViewStub viewStubSearchEmptyState, @NonNull ViewStub viewStubSoldOut) {
    // Assigning the root first is allowed even though `rootView` is declared further down; Java
    // only requires each final field to be set exactly once in the constructor.
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomSnackbarView = bottomSnackbarView;
    this.buttonReturnToTopPlp = buttonReturnToTopPlp;
    this.constraintProductListContainer = constraintProductListContainer;
    this.constraintProductListRecycler = constraintProductListRecycler;
    this.containerCdpDepartments = containerCdpDepartments;
    this.containerCdpFilter = containerCdpFilter;
    this.containerCdpFilterNoSorting = containerCdpFilterNoSorting;
    this.containerCdpFilterSort = containerCdpFilterSort;
    this.containerCdpPickup = containerCdpPickup;
    this.containerCdpTags = containerCdpTags;
    this.containerElectronicBillboard = containerElectronicBillboard;
    this.containerItemsGrid = containerItemsGrid;
    this.dropdownMessage = dropdownMessage;
    this.filterAndSortButton = filterAndSortButton;
    this.groupNormalState = groupNormalState;
    this.imgAllCategoriesTopBanner = imgAllCategoriesTopBanner;
    this.imgSingleCategoryTopBanner = imgSingleCategoryTopBanner;
    this.linearCdpFiltersContainer = linearCdpFiltersContainer;
    this.loaderLayout = loaderLayout;
    this.nestedCoordinatorProductList = nestedCoordinatorProductList;
    this.productListActionBar = productListActionBar;
    this.productListActionBarElevated = productListActionBarElevated;
    this.recycler = recycler;
    this.cyraLixFragmentContainer = cyraLixFragmentContainer;
    this.snackbarContainerCoordinator = snackbarContainerCoordinator;
    this.toolbar = toolbar;
    this.toolbarCdpFilters = toolbarCdpFilters;
    this.toolbarElectronicBillboard = toolbarElectronicBillboard;
    this.viewStubFilterEmptyState = viewStubFilterEmptyState;
    this.viewStubOutOfStock = viewStubOutOfStock;
    this.viewStubSearchEmptyState = viewStubSearchEmptyState;
    this.viewStubSoldOut = viewStubSoldOut;
  }

  /**
   * Satisfies `ViewBinding`, so generic code can attach the screen, for example by returning the
   * root from a fragment's view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Typed as `ConstraintLayout` because the layout's top element is cast to that type in `bind`; a
   * different root type in the XML would fail there with a `ClassCastException`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Passes no parent, so the root's layout params from the XML are not resolved against a
   * container; the result stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, since `parent.addView(root)`
   * dereferences it.
   */
  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. This way the returned
    // view is always the layout's own root rather than the parent, and `bind` receives the
    // `ConstraintLayout` it casts to.
    View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
    if (attachToParent) {
      // Adding the root by hand after inflation gives the same result as inflating attached, while
      // keeping `root` pointing at the layout.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-ID failure still leaves the view in `parent`.
    return bind(root);
  }

  /**
   * Accepts any view, not just one from `inflate`. It must be the `ConstraintLayout` root of this
   * layout, or the casts at the start and end of the block fail.
   */
  @NonNull
  public static FragmentProductListBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can report exactly
    // which lookup failed.
    int id;
    // A labeled block acts as a single exit: any `break missingId` skips the return and falls
    // through to the exception with `id` still set. For example, if `R.id.recycler` is missing,
    // the block breaks with `id == R.id.recycler`, and the message names that resource.
    missingId: {
      id = R.id.app_bar_product_list;
      // `ViewBindings.findChildViewById` searches the root's descendants. A view found with this
      // ID but of a different class fails the cast with `ClassCastException`, not with the
      // missing-ID message.
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_snackbar_view;
      // Kept as a plain `View`, so any view type with this ID is accepted.
      View bottomSnackbarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSnackbarView == null) {
        break missingId;
      }

      id = R.id.button_return_to_top_plp;
      AppCompatButton buttonReturnToTopPlp = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnToTopPlp == null) {
        break missingId;
      }

      // No lookup is needed: the root itself is the container, so this cast has the same
      // precondition as the final constructor call.
      ConstraintLayout constraintProductListContainer = (ConstraintLayout) rootView;

      id = R.id.constraint_product_list_recycler;
      ConstraintLayout constraintProductListRecycler = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintProductListRecycler == null) {
        break missingId;
      }

      id = R.id.container_cdp_departments;
      // Included layouts are found as plain views first and only then wrapped, so a missing
      // include gets the uniform missing-ID error.
      View containerCdpDepartments = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpDepartments == null) {
        break missingId;
      }
      // The nested `bind` checks its own required views and can throw its own missing-ID
      // exception, naming an ID inside the included layout rather than this one.
      ViewCdpDepartmentsBinding binding_containerCdpDepartments = ViewCdpDepartmentsBinding.bind(containerCdpDepartments);

      id = R.id.container_cdp_filter;
      View containerCdpFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpFilter == null) {
        break missingId;
      }
      ViewCdpFilterBinding binding_containerCdpFilter = ViewCdpFilterBinding.bind(containerCdpFilter);

      id = R.id.container_cdp_filter_no_sorting;
      View containerCdpFilterNoSorting = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpFilterNoSorting == null) {
        break missingId;
      }
      ViewCdpFilterNoSortingBinding binding_containerCdpFilterNoSorting = ViewCdpFilterNoSortingBinding.bind(containerCdpFilterNoSorting);

      id = R.id.container_cdp_filter_sort;
      View containerCdpFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpFilterSort == null) {
        break missingId;
      }
      ViewCdpFilterSortNewBinding binding_containerCdpFilterSort = ViewCdpFilterSortNewBinding.bind(containerCdpFilterSort);

      id = R.id.container_cdp_pickup;
      View containerCdpPickup = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpPickup == null) {
        break missingId;
      }
      PickupProductListHeaderBinding binding_containerCdpPickup = PickupProductListHeaderBinding.bind(containerCdpPickup);

      id = R.id.container_cdp_tags;
      View containerCdpTags = ViewBindings.findChildViewById(rootView, id);
      if (containerCdpTags == null) {
        break missingId;
      }
      ViewCdpTagsBinding binding_containerCdpTags = ViewCdpTagsBinding.bind(containerCdpTags);

      id = R.id.container_electronic_billboard;
      LinearLayout containerElectronicBillboard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerElectronicBillboard == null) {
        break missingId;
      }

      id = R.id.container_items_grid;
      View containerItemsGrid = ViewBindings.findChildViewById(rootView, id);
      if (containerItemsGrid == null) {
        break missingId;
      }
      // Wraps the grid include the same way; its internal views are validated by that binding, not
      // here.
      ContainerProductListItemsGridBinding binding_containerItemsGrid = ContainerProductListItemsGridBinding.bind(containerItemsGrid);

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.filter_and_sort_button;
      MaterialButton filterAndSortButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterAndSortButton == null) {
        break missingId;
      }

      id = R.id.group_normal_state;
      Group groupNormalState = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNormalState == null) {
        break missingId;
      }

      id = R.id.img_all_categories_top_banner;
      ImageView imgAllCategoriesTopBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAllCategoriesTopBanner == null) {
        break missingId;
      }

      id = R.id.img_single_category_top_banner;
      ImageView imgSingleCategoryTopBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSingleCategoryTopBanner == null) {
        break missingId;
      }

      id = R.id.linear_cdp_filters_container;
      LinearLayout linearCdpFiltersContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearCdpFiltersContainer == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The loader include is validated and wrapped just like the other sub-layouts before any
      // later lookup runs.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.nested_coordinator_product_list;
      NestedCoordinatorLayout nestedCoordinatorProductList = (NestedCoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestedCoordinatorProductList == null) {
        break missingId;
      }

      id = R.id.product_list_action_bar;
      View productListActionBar = ViewBindings.findChildViewById(rootView, id);
      if (productListActionBar == null) {
        break missingId;
      }
      ToolbarProductListBinding binding_productListActionBar = ToolbarProductListBinding.bind(productListActionBar);

      id = R.id.product_list_action_bar_elevated;
      View productListActionBarElevated = ViewBindings.findChildViewById(rootView, id);
      if (productListActionBarElevated == null) {
        break missingId;
      }
      ToolbarProductListElevatedBinding binding_productListActionBarElevated = ToolbarProductListElevatedBinding.bind(productListActionBarElevated);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.size_inclusivity_fragment_container;
      // Uses the size-inclusivity ID while storing into `cyraLixFragmentContainer`; both names
      // must be kept in step when editing.
      FragmentContainerView cyraLixFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (cyraLixFragmentContainer == null) {
        break missingId;
      }

      id = R.id.snackbar_container_coordinator;
      CoordinatorLayout snackbarContainerCoordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainerCoordinator == null) {
        break missingId;
      }

      // Uses a different package's `R.id.toolbar`. The layout's toolbar must carry that exact ID,
      // or this lookup breaks out of the block.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cdp_filters;
      Toolbar toolbarCdpFilters = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCdpFilters == null) {
        break missingId;
      }

      id = R.id.toolbar_electronic_billboard;
      Toolbar toolbarElectronicBillboard = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarElectronicBillboard == null) {
        break missingId;
      }

      id = R.id.view_stub_filter_empty_state;
      ViewStub viewStubFilterEmptyState = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubFilterEmptyState == null) {
        break missingId;
      }

      id = R.id.view_stub_out_of_stock;
      ViewStub viewStubOutOfStock = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubOutOfStock == null) {
        break missingId;
      }

      id = R.id.view_stub_search_empty_state;
      ViewStub viewStubSearchEmptyState = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubSearchEmptyState == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return means every ID above resolved, which is the
      // condition the constructor's `@NonNull` parameters depend on.
      id = R.id.view_stub_sold_out;
      ViewStub viewStubSoldOut = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubSoldOut == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type (three `Toolbar`, four `ViewStub`,
      // three `ConstraintLayout`). Swapping two of the same type still compiles and silently binds
      // the wrong views to fields.
      return new FragmentProductListBinding((ConstraintLayout) rootView, appBar, bottomSnackbarView,
          buttonReturnToTopPlp, constraintProductListContainer, constraintProductListRecycler,
          binding_containerCdpDepartments, binding_containerCdpFilter,
          binding_containerCdpFilterNoSorting, binding_containerCdpFilterSort,
          binding_containerCdpPickup, binding_containerCdpTags, containerElectronicBillboard,
          binding_containerItemsGrid, dropdownMessage, filterAndSortButton, groupNormalState,
          imgAllCategoriesTopBanner, imgSingleCategoryTopBanner, linearCdpFiltersContainer,
          binding_loaderLayout, nestedCoordinatorProductList, binding_productListActionBar,
          binding_productListActionBarElevated, recycler, cyraLixFragmentContainer,
          snackbarContainerCoordinator, toolbar, toolbarCdpFilters, toolbarElectronicBillboard,
          viewStubFilterEmptyState, viewStubOutOfStock, viewStubSearchEmptyState, viewStubSoldOut);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric ID into its
    // `package:type/entry` form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a `NullPointerException` carrying the resource name, which is the
    // same shape as the errors from the nested bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
