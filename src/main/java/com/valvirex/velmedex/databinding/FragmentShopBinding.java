/*
 * Holds typed references to the eleven required views of fragment_shop, whose root is a
 * CoordinatorLayout. inflate reads the layout and passes the root to bind. bind resolves each id
 * in a fixed order and either builds one instance with final fields or throws a
 * NullPointerException naming the first id not found. Several field names differ from their layout
 * ids, so searching the layout by field name will not find the matching view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valvirex.velmedex.libraries.animatedviews.RippleBadge;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentShopBinding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout rather than a ConstraintLayout, so getRoot returns that type
   * and bind's cast depends on it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up through the id collapsing_layout_php_header, not an id that matches this field name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Bound from constraint_layout_php_header_container.
   */
  @NonNull
  public final ConstraintLayout containerPhpHeader;

  /**
   * Bound from image_button_promo.
   */
  @NonNull
  public final ImageButton buttonPromo;

  @NonNull
  public final AppCompatImageView imageHomepageHeaderFavorites;

  @NonNull
  public final AppCompatImageView imageHomepageHeaderSearch;

  /**
   * Bound from ripple_badge_promo. Because findChildViewById is generic, a view of another class
   * under that id fails with ClassCastException at the assignment, not with the missing-id
   * message.
   */
  @NonNull
  public final RippleBadge ripplePromoBadge;

  @NonNull
  public final AppBarLayout shopAppBar;

  @NonNull
  public final ViewPager shopPager;

  @NonNull
  public final TabLayout tabsShop;

  /**
   * Bound from textview_homepage_header_loyalty_status. The next field likewise comes from
   * textview_homepage_header_username.
   */
  @NonNull
  public final AppCompatTextView textHomepageHeaderLoyaltyStatus;

  @NonNull
  public final AppCompatTextView textHomepageHeaderUsername;

  private FragmentShopBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ConstraintLayout containerPhpHeader, @NonNull ImageButton buttonPromo,
      @NonNull AppCompatImageView imageHomepageHeaderFavorites,
      @NonNull AppCompatImageView imageHomepageHeaderSearch,
      @NonNull RippleBadge ripplePromoBadge, @NonNull AppBarLayout shopAppBar,
      @NonNull ViewPager shopPager, @NonNull TabLayout tabsShop,
      @NonNull AppCompatTextView textHomepageHeaderLoyaltyStatus,
      @NonNull AppCompatTextView textHomepageHeaderUsername) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.containerPhpHeader = containerPhpHeader;
    this.buttonPromo = buttonPromo;
    this.imageHomepageHeaderFavorites = imageHomepageHeaderFavorites;
    this.imageHomepageHeaderSearch = imageHomepageHeaderSearch;
    this.ripplePromoBadge = ripplePromoBadge;
    this.shopAppBar = shopAppBar;
    this.shopPager = shopPager;
    this.tabsShop = tabsShop;
    this.textHomepageHeaderLoyaltyStatus = textHomepageHeaderLoyaltyStatus;
    this.textHomepageHeaderUsername = textHomepageHeaderUsername;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and can still take
    // layout params from parent. Setting attachToParent adds the view afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eleven lookups run top to bottom. If both shop_pager and tabs_shop were absent, the break
    // would happen at shop_pager and only that id would be reported.
    missingId: {
      id = R.id.collapsing_layout_php_header;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.constraint_layout_php_header_container;
      ConstraintLayout containerPhpHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerPhpHeader == null) {
        break missingId;
      }

      id = R.id.image_button_promo;
      ImageButton buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      id = R.id.image_homepage_header_favorites;
      AppCompatImageView imageHomepageHeaderFavorites = ViewBindings.findChildViewById(rootView, id);
      if (imageHomepageHeaderFavorites == null) {
        break missingId;
      }

      id = R.id.image_homepage_header_search;
      AppCompatImageView imageHomepageHeaderSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageHomepageHeaderSearch == null) {
        break missingId;
      }

      id = R.id.ripple_badge_promo;
      RippleBadge ripplePromoBadge = ViewBindings.findChildViewById(rootView, id);
      if (ripplePromoBadge == null) {
        break missingId;
      }

      id = R.id.shop_app_bar;
      AppBarLayout shopAppBar = ViewBindings.findChildViewById(rootView, id);
      if (shopAppBar == null) {
        break missingId;
      }

      id = R.id.shop_pager;
      ViewPager shopPager = ViewBindings.findChildViewById(rootView, id);
      if (shopPager == null) {
        break missingId;
      }

      id = R.id.tabs_shop;
      TabLayout tabsShop = ViewBindings.findChildViewById(rootView, id);
      if (tabsShop == null) {
        break missingId;
      }

      id = R.id.textview_homepage_header_loyalty_status;
      AppCompatTextView textHomepageHeaderLoyaltyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textHomepageHeaderLoyaltyStatus == null) {
        break missingId;
      }

      id = R.id.textview_homepage_header_username;
      AppCompatTextView textHomepageHeaderUsername = ViewBindings.findChildViewById(rootView, id);
      if (textHomepageHeaderUsername == null) {
        break missingId;
      }

      // The cast requires fragment_shop to be rooted in a CoordinatorLayout.
      return new FragmentShopBinding((CoordinatorLayout) rootView, collapsingToolbar,
          containerPhpHeader, buttonPromo, imageHomepageHeaderFavorites, imageHomepageHeaderSearch,
          ripplePromoBadge, shopAppBar, shopPager, tabsShop, textHomepageHeaderLoyaltyStatus,
          textHomepageHeaderUsername);
    }
    // Reached only through a break, with id holding the failed lookup's id. The exception message
    // carries its resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
