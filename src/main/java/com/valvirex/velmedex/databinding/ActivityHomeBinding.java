/*
 * Binds the home screen layout under a CoordinatorLayout root. The layout holds a custom bottom
 * navigation inside a motion container, a dropdown message, an error fragment container, a
 * coachmark frame, two small image items, a transparent overlay and an included loader. The
 * inflate overloads produce the view tree and hand it to bind. bind checks each required id in a
 * fixed order and stops at the first one missing. The loader is exposed as its own nested
 * LoaderBinding rather than a plain view, so callers reach its children through loaderLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valvirex.common.ui.view.CustomBottomNavigationView;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final CustomBottomNavigationView bottomNavView;

  @NonNull
  public final FrameLayout coachmarkContainer;

  @NonNull
  public final DropDownMessageView dropdownMessage;

  @NonNull
  public final FragmentContainerView errorContainer;

  @NonNull
  public final FrameLayout frameBottomNavigation;

  /**
   * A nested binding built from the included loader's root view, not the view itself; its children
   * are reached through this object's own fields.
   */
  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final ImageView miniItem;

  @NonNull
  public final ImageView miniItemHearth;

  @NonNull
  public final MotionLayout navViewContainer;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final View transparentOverlay;

  private ActivityHomeBinding(@NonNull CoordinatorLayout root,
      @NonNull CustomBottomNavigationView bottomNavView,
      @NonNull FrameLayout coachmarkContainer, @NonNull DropDownMessageView dropdownMessage,
      @NonNull FragmentContainerView errorContainer,
      @NonNull FrameLayout frameBottomNavigation, @NonNull LoaderBinding loaderLayout,
      @NonNull ImageView miniItem, @NonNull ImageView miniItemHearth,
      @NonNull MotionLayout navViewContainer, @NonNull CoordinatorLayout rootLayout,
      @NonNull View transparentOverlay) {
    this.root = root;
    this.bottomNavView = bottomNavView;
    this.coachmarkContainer = coachmarkContainer;
    this.dropdownMessage = dropdownMessage;
    this.errorContainer = errorContainer;
    this.frameBottomNavigation = frameBottomNavigation;
    this.loaderLayout = loaderLayout;
    this.miniItem = miniItem;
    this.miniItemHearth = miniItemHearth;
    this.navViewContainer = navViewContainer;
    this.rootLayout = rootLayout;
    this.transparentOverlay = transparentOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no container layout params; the caller must attach it, for
    // example by setting it as activity content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // root and not the parent; parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_nav_view;
      CustomBottomNavigationView bottomNavView = (CustomBottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.coachmark_container;
      FrameLayout coachmarkContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (coachmarkContainer == null) {
        break missingId;
      }

      id = R.id.dropdown_message;
      DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownMessage == null) {
        break missingId;
      }

      id = R.id.error_container;
      FragmentContainerView errorContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.frame_bottom_navigation;
      FrameLayout frameBottomNavigation = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBottomNavigation == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      // Found as a plain View because it is an included layout wrapped by LoaderBinding rather
      // than used as a typed widget.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Runs before the later ids are checked, so any exception from LoaderBinding.bind leaves
      // this method directly and is never reported through the missingId exit below.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.mini_item;
      ImageView miniItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (miniItem == null) {
        break missingId;
      }

      id = R.id.mini_item_hearth;
      ImageView miniItemHearth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (miniItemHearth == null) {
        break missingId;
      }

      id = R.id.nav_view_container;
      MotionLayout navViewContainer = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (navViewContainer == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup; the cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.transparent_overlay;
      View transparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transparentOverlay == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, bottomNavView,
          coachmarkContainer, dropdownMessage, errorContainer, frameBottomNavigation,
          binding_loaderLayout, miniItem, miniItemHearth, navViewContainer, rootLayout,
          transparentOverlay);
    }
    // Only a break reaches this point, and id then names the first lookup that failed. For
    // example, a missing mini_item_hearth means every id before it was found and
    // nav_view_container and transparent_overlay were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
