/*
 * Holds typed references to the bag layout's views: item and save-for-later lists, wishlist tabs
 * and pager, banners and messages, checkout and PayPal buttons, a snackbar host, a sign-in web
 * view and loading placeholders. Three children are includes: the empty-bag layout, the loader and
 * the bag shimmer. For these the instance stores the include's own binding instead of a bare view.
 * Construction runs from inflate to bind to the private constructor. bind resolves twenty-nine
 * children in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView;
import com.valvirex.common.ui.view.BannerWithActionView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyBagNorthStarBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is separate from myBagConstraintLayout, which bind looks up among the
   * root's descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerWithActionView bannerWithAction;

  /**
   * Despite its name, this field's type is DropDownMessageView, the same type as dropdownMessage,
   * not BannerWithActionView.
   */
  @NonNull
  public final DropDownMessageView bottomBannerWithAction;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomSnackbarView;

  @NonNull
  public final ImageButton buttonPaypalPayment;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  /**
   * Despite its name, this field's type is BannerWithActionView, the same type as
   * bannerWithAction.
   */
  @NonNull
  public final BannerWithActionView dropdownWithAction;

  /**
   * Binding of an included layout. Its child views are reached through this object, and bind
   * builds it from the include's root view.
   */
  @NonNull
  public final LayoutNorthStarEmptyBagBinding fragmentEmptyBag;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final Button myBagCheckoutButton;

  @NonNull
  public final ConstraintLayout myBagCheckoutButtonContainer;

  @NonNull
  public final ConstraintLayout myBagConstraintLayout;

  /**
   * A ConstraintLayout Group, a helper view whose visibility applies to all the views it
   * references, so setting it shows or hides that whole set at once.
   */
  @NonNull
  public final Group myBagNormalStateGroup;

  /**
   * Binding for the placeholder include. It is separate from shimmerContainer, which is a
   * FrameLayout looked up under its own id.
   */
  @NonNull
  public final ShimmerMyBagBinding myBagShimmer;

  @NonNull
  public final RecyclerView recyclerBagStarItems;

  @NonNull
  public final RecyclerView recyclerSaveForLaterItems;

  @NonNull
  public final Group saveForLaterGroup;

  @NonNull
  public final NestedScrollView scrollViewEmptyBag;

  @NonNull
  public final NestedScrollView scrollviewMyBag;

  @NonNull
  public final FrameLayout shimmerContainer;

  /**
   * A CoordinatorLayout, the kind of parent a Snackbar looks for when placing its message.
   */
  @NonNull
  public final CoordinatorLayout snackbarContainerCoordinator;

  @NonNull
  public final TextView textBagCount;

  @NonNull
  public final TextView textMyBag;

  @NonNull
  public final TextView textSaveForLater;

  @NonNull
  public final TextView textSavings;

  @NonNull
  public final TextView textWishlistHeader;

  @NonNull
  public final VelmedexSecureWebView webViewSignIn;

  @NonNull
  public final Group wishlistGroup;

  /**
   * Nothing in this class links the tab layout to the pager; callers have to connect them.
   */
  @NonNull
  public final TabLayout wishlistTabLayout;

  @NonNull
  public final ViewPager2 wishlistViewPager;

  /**
   * Private, so every instance comes from bind, and each argument has already passed its null
   * check there. Arguments follow the field order.
   */
  private FragmentMyBagNorthStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerWithActionView bannerWithAction,
      @NonNull DropDownMessageView bottomBannerWithAction, @NonNull View bottomSnackbarView,
      @NonNull ImageButton buttonPaypalPayment, @NonNull DropDownMessageView dropdownMessage,
      @NonNull BannerWithActionView dropdownWithAction,
      @NonNull LayoutNorthStarEmptyBagBinding fragmentEmptyBag, @NonNull LoaderBinding loaderLayout,
      @NonNull Button myBagCheckoutButton, @NonNull ConstraintLayout myBagCheckoutButtonContainer,
      @NonNull ConstraintLayout myBagConstraintLayout, @NonNull Group myBagNormalStateGroup,
      @NonNull ShimmerMyBagBinding myBagShimmer, @NonNull RecyclerView recyclerBagStarItems,
      @NonNull RecyclerView recyclerSaveForLaterItems, @NonNull Group saveForLaterGroup,
      @NonNull NestedScrollView scrollViewEmptyBag, @NonNull NestedScrollView scrollviewMyBag,
      @NonNull FrameLayout shimmerContainer,
      @NonNull CoordinatorLayout snackbarContainerCoordinator, @NonNull TextView textBagCount,
      @NonNull TextView textMyBag, @NonNull TextView textSaveForLater,
      @NonNull TextView textSavings, @NonNull TextView textWishlistHeader,
      @NonNull VelmedexSecureWebView webViewSignIn, @NonNull Group wishlistGroup,
      @NonNull TabLayout wishlistTabLayout, @NonNull ViewPager2 wishlistViewPager) {
    this.rootView = rootView;
    this.bannerWithAction = bannerWithAction;
    this.bottomBannerWithAction = bottomBannerWithAction;
    this.bottomSnackbarView = bottomSnackbarView;
    this.buttonPaypalPayment = buttonPaypalPayment;
    this.dropdownMessage = dropdownMessage;
    this.dropdownWithAction = dropdownWithAction;
    this.fragmentEmptyBag = fragmentEmptyBag;
    this.loaderLayout = loaderLayout;
    this.myBagCheckoutButton = myBagCheckoutButton;
    this.myBagCheckoutButtonContainer = myBagCheckoutButtonContainer;
    this.myBagConstraintLayout = myBagConstraintLayout;
    this.myBagNormalStateGroup = myBagNormalStateGroup;
    this.myBagShimmer = myBagShimmer;
    this.recyclerBagStarItems = recyclerBagStarItems;
    this.recyclerSaveForLaterItems = recyclerSaveForLaterItems;
    this.saveForLaterGroup = saveForLaterGroup;
    this.scrollViewEmptyBag = scrollViewEmptyBag;
    this.scrollviewMyBag = scrollviewMyBag;
    this.shimmerContainer = shimmerContainer;
    this.snackbarContainerCoordinator = snackbarContainerCoordinator;
    this.textBagCount = textBagCount;
    this.textMyBag = textMyBag;
    this.textSaveForLater = textSaveForLater;
    this.textSavings = textSavings;
    this.textWishlistHeader = textWishlistHeader;
    this.webViewSignIn = webViewSignIn;
    this.wishlistGroup = wishlistGroup;
    this.wishlistTabLayout = wishlistTabLayout;
    this.wishlistViewPager = wishlistViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBagNorthStarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBagNorthStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind rather than the parent.
    // attachToParent true therefore needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_my_bag_north_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBagNorthStarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so the reported id is the earliest
    // absent one. If both button_paypal_payment and text_savings were gone, the message would name
    // button_paypal_payment, and text_savings would never be searched.
    missingId: {
      id = R.id.banner_with_action;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. The target type is inferred from the variable, so a view of another class under this
      // id throws a ClassCastException instead of breaking out.
      BannerWithActionView bannerWithAction = ViewBindings.findChildViewById(rootView, id);
      if (bannerWithAction == null) {
        break missingId;
      }

      id = R.id.bottom_banner_with_action;
      DropDownMessageView bottomBannerWithAction = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerWithAction == null) {
        break missingId;
      }

      id = R.id.bottom_snackbar_view;
      View bottomSnackbarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSnackbarView == null) {
        break missingId;
      }

      id = R.id.button_paypal_payment;
      ImageButton buttonPaypalPayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaypalPayment == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.dropdown_with_action;
      BannerWithActionView dropdownWithAction = ViewBindings.findChildViewById(rootView, id);
      if (dropdownWithAction == null) {
        break missingId;
      }

      id = R.id.fragment_empty_bag;
      View fragmentEmptyBag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptyBag == null) {
        break missingId;
      }
      // The include root is found as a plain View and handed to the include's own bind, which
      // resolves that layout's children. Anything that call throws propagates before any later id
      // is checked.
      LayoutNorthStarEmptyBagBinding binding_fragmentEmptyBag = LayoutNorthStarEmptyBagBinding.bind(fragmentEmptyBag);

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Same include pattern: the loader's root view is found here, and its children are resolved
      // by LoaderBinding.bind.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.my_bag_checkout_button;
      Button myBagCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (myBagCheckoutButton == null) {
        break missingId;
      }

      id = R.id.my_bag_checkout_button_container;
      ConstraintLayout myBagCheckoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (myBagCheckoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.my_bag_constraint_layout;
      ConstraintLayout myBagConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (myBagConstraintLayout == null) {
        break missingId;
      }

      id = R.id.my_bag_normal_state_group;
      // Group is a View subclass, so the same id lookup finds it like any other child.
      Group myBagNormalStateGroup = ViewBindings.findChildViewById(rootView, id);
      if (myBagNormalStateGroup == null) {
        break missingId;
      }

      id = R.id.my_bag_shimmer;
      View myBagShimmer = ViewBindings.findChildViewById(rootView, id);
      if (myBagShimmer == null) {
        break missingId;
      }
      // Third include. Its binding is stored in myBagShimmer, while the shimmerContainer
      // FrameLayout is looked up separately below.
      ShimmerMyBagBinding binding_myBagShimmer = ShimmerMyBagBinding.bind(myBagShimmer);

      id = R.id.recycler_bag_star_items;
      RecyclerView recyclerBagStarItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBagStarItems == null) {
        break missingId;
      }

      id = R.id.recycler_save_for_later_items;
      RecyclerView recyclerSaveForLaterItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSaveForLaterItems == null) {
        break missingId;
      }

      id = R.id.save_for_later_group;
      Group saveForLaterGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveForLaterGroup == null) {
        break missingId;
      }

      id = R.id.scroll_view_empty_bag;
      NestedScrollView scrollViewEmptyBag = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewEmptyBag == null) {
        break missingId;
      }

      id = R.id.scrollview_my_bag;
      NestedScrollView scrollviewMyBag = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewMyBag == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      FrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.snackbar_container_coordinator;
      CoordinatorLayout snackbarContainerCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainerCoordinator == null) {
        break missingId;
      }

      id = R.id.text_bag_count;
      TextView textBagCount = ViewBindings.findChildViewById(rootView, id);
      if (textBagCount == null) {
        break missingId;
      }

      id = R.id.text_my_bag;
      TextView textMyBag = ViewBindings.findChildViewById(rootView, id);
      if (textMyBag == null) {
        break missingId;
      }

      id = R.id.text_save_for_later;
      TextView textSaveForLater = ViewBindings.findChildViewById(rootView, id);
      if (textSaveForLater == null) {
        break missingId;
      }

      id = R.id.text_savings;
      TextView textSavings = ViewBindings.findChildViewById(rootView, id);
      if (textSavings == null) {
        break missingId;
      }

      id = R.id.text_wishlist_header;
      TextView textWishlistHeader = ViewBindings.findChildViewById(rootView, id);
      if (textWishlistHeader == null) {
        break missingId;
      }

      id = R.id.web_view_sign_in;
      VelmedexSecureWebView webViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (webViewSignIn == null) {
        break missingId;
      }

      id = R.id.wishlist_group;
      Group wishlistGroup = ViewBindings.findChildViewById(rootView, id);
      if (wishlistGroup == null) {
        break missingId;
      }

      id = R.id.wishlist_tab_layout;
      TabLayout wishlistTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTabLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_view_pager;
      ViewPager2 wishlistViewPager = ViewBindings.findChildViewById(rootView, id);
      if (wishlistViewPager == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view. The root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new FragmentMyBagNorthStarBinding((ConstraintLayout) rootView, bannerWithAction,
          bottomBannerWithAction, bottomSnackbarView, buttonPaypalPayment, dropdownMessage,
          dropdownWithAction, binding_fragmentEmptyBag, binding_loaderLayout, myBagCheckoutButton,
          myBagCheckoutButtonContainer, myBagConstraintLayout, myBagNormalStateGroup,
          binding_myBagShimmer, recyclerBagStarItems, recyclerSaveForLaterItems, saveForLaterGroup,
          scrollViewEmptyBag, scrollviewMyBag, shimmerContainer, snackbarContainerCoordinator,
          textBagCount, textMyBag, textSaveForLater, textSavings, textWishlistHeader, webViewSignIn,
          wishlistGroup, wishlistTabLayout, wishlistViewPager);
    }
    // The numeric id is resolved to its package:type/entry name through the root's Resources, so
    // the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
