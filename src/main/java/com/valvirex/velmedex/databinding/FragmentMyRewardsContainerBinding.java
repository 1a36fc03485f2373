/*
 * Gives typed, non-null references to the views of the fragment_my_rewards_container layout: a tab
 * strip, a pager, a card, a toolbar, a separator, a constraint Group and an included loader. The
 * inflate overloads inflate the layout unattached, optionally add it to the parent, and pass the
 * root to bind. bind resolves each view by ID in order, and the first one it cannot find ends the
 * lookup with an exception naming that ID. The finished binding is immutable and hands out the
 * same view objects it found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.velmedex.presentation.home.profile.wallet.widget.LoyaltyInfoCardView;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyRewardsContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Group is a helper inside the ConstraintLayout, not a container. Changing its visibility
   * applies to every view it references in the layout XML.
   */
  @NonNull
  public final Group groupMyRewards;

  /**
   * Holds the nested binding of the included loader layout, not its root view; use
   * loader.getRoot() for the view itself.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final LoyaltyInfoCardView loyaltyInfoCard;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final TabLayout tabLayoutMyRewards;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPagerMyRewards;

  private FragmentMyRewardsContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMyRewards, @NonNull LoaderBinding loader,
      @NonNull LoyaltyInfoCardView loyaltyInfoCard, @NonNull View separatorTop,
      @NonNull TabLayout tabLayoutMyRewards, @NonNull GapToolbar toolbar,
      @NonNull ViewPager2 viewPagerMyRewards) {
    this.rootView = rootView;
    this.groupMyRewards = groupMyRewards;
    this.loader = loader;
    this.loyaltyInfoCard = loyaltyInfoCard;
    this.separatorTop = separatorTop;
    this.tabLayoutMyRewards = tabLayoutMyRewards;
    this.toolbar = toolbar;
    this.viewPagerMyRewards = viewPagerMyRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRewardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRewardsContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false even when attachToParent is true, so the
    // addView below performs the only attach. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_rewards_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRewardsContainerBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found.
    // The lookup order therefore decides which ID is reported when several are missing.
    missingId: {
      id = R.id.group_my_rewards;
      Group groupMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (groupMyRewards == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wraps the found loader view in its own binding. Any exception from LoaderBinding.bind
      // escapes directly rather than through the missing-ID message.
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.loyalty_info_card;
      LoyaltyInfoCardView loyaltyInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoCard == null) {
        break missingId;
      }

      id = R.id.separator_top;
      View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      id = R.id.tab_layout_my_rewards;
      TabLayout tabLayoutMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMyRewards == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from another library's R class.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_my_rewards;
      ViewPager2 viewPagerMyRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMyRewards == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentMyRewardsContainerBinding((ConstraintLayout) rootView, groupMyRewards,
          binding_loader, loyaltyInfoCard, separatorTop, tabLayoutMyRewards, toolbar,
          viewPagerMyRewards);
    }
    // Converts the numeric ID left by the break into its resource name, so the
    // NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
