/*
 * Binds fragment_shop_legacy, a ConstraintLayout-rooted layout with an included action bar, an
 * AppBarLayout, a ViewPager and a Toolbar. inflate hands the root to bind, which requires all four
 * ids. bind returns an instance with final fields or throws a NullPointerException naming the
 * first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentShopLegacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built by passing the found shop_action_bar view to
   * ActionBarShopLegacyBinding.bind.
   */
  @NonNull
  public final ActionBarShopLegacyBinding actionBarShop;

  @NonNull
  public final AppBarLayout shopAppBar;

  @NonNull
  public final ViewPager shopPager;

  /**
   * The lookup succeeds only if the layout's Toolbar carries the same id value that is read from
   * the other package's R class below.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentShopLegacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarShopLegacyBinding actionBarShop, @NonNull AppBarLayout shopAppBar,
      @NonNull ViewPager shopPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBarShop = actionBarShop;
    this.shopAppBar = shopAppBar;
    this.shopPager = shopPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind receives its own root. Attaching by
    // hand when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopLegacyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shop_action_bar;
      View actionBarShop = ViewBindings.findChildViewById(rootView, id);
      if (actionBarShop == null) {
        break missingId;
      }
      ActionBarShopLegacyBinding binding_actionBarShop = ActionBarShopLegacyBinding.bind(actionBarShop);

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

      // Unlike the other ids, this one comes from another package's R class rather than the app's
      // R. Changing that resource there changes which id is searched.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires fragment_shop_legacy to have a ConstraintLayout at its root.
      return new FragmentShopLegacyBinding((ConstraintLayout) rootView, binding_actionBarShop,
          shopAppBar, shopPager, toolbar);
    }
    // Only a break reaches here, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
