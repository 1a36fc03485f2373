/*
 * Binds the wallet rewards widget: a background image, an ExtendedViewPager, a
 * HorizontalScrollView and a LinearLayout, all under a ConstraintLayout root. bind resolves the
 * four children in a fixed order and then reuses the root as widgetLayout. It returns a holder
 * only if every lookup succeeded.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager;
import com.valvirex.mobile.bananarepublic.R;

public final class LayoutWalletRewardsWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageRewardsWidgetBg;

  /**
   * linearScrollIndicator and scrollImagesIndicator are each looked up by their own id; the holder
   * records only that both exist under the root, not how they nest.
   */
  @NonNull
  public final LinearLayout linearScrollIndicator;

  @NonNull
  public final HorizontalScrollView scrollImagesIndicator;

  /**
   * ExtendedViewPager comes from the app's own presentation utils package, so the view with this
   * id must be that class or a subclass of it.
   */
  @NonNull
  public final ExtendedViewPager viewPagerRewardsWidget;

  /**
   * widgetLayout is the root view under a second name, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout widgetLayout;

  private LayoutWalletRewardsWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageRewardsWidgetBg,
      @NonNull LinearLayout linearScrollIndicator,
      @NonNull HorizontalScrollView scrollImagesIndicator,
      @NonNull ExtendedViewPager viewPagerRewardsWidget,
      @NonNull ConstraintLayout widgetLayout) {
    this.rootView = rootView;
    this.imageRewardsWidgetBg = imageRewardsWidgetBg;
    this.linearScrollIndicator = linearScrollIndicator;
    this.scrollImagesIndicator = scrollImagesIndicator;
    this.viewPagerRewardsWidget = viewPagerRewardsWidget;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletRewardsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletRewardsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller gets a detached view and must add getRoot to a parent
    // itself.
    View root = inflater.inflate(R.layout.layout_wallet_rewards_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletRewardsWidgetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_rewards_widget_bg;
      AppCompatImageView imageRewardsWidgetBg = ViewBindings.findChildViewById(rootView, id);
      if (imageRewardsWidgetBg == null) {
        break missingId;
      }

      id = R.id.linear_scroll_indicator;
      LinearLayout linearScrollIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearScrollIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_images_indicator;
      HorizontalScrollView scrollImagesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollImagesIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_rewards_widget;
      ExtendedViewPager viewPagerRewardsWidget = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRewardsWidget == null) {
        break missingId;
      }

      // This cast runs after all four lookups, so a missing child is reported before a root of the
      // wrong type would fail with a ClassCastException.
      ConstraintLayout widgetLayout = (ConstraintLayout) rootView;

      return new LayoutWalletRewardsWidgetBinding((ConstraintLayout) rootView,
          imageRewardsWidgetBg, linearScrollIndicator, scrollImagesIndicator,
          viewPagerRewardsWidget, widgetLayout);
    }
    // Example: if view_pager_rewards_widget is missing, the first three lookups have already
    // succeeded and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
