/*
 * Wraps the full-screen image layout, a vertical LinearLayout, and holds typed references to its
 * close icon, image pager, scroll indicator strip and bottom view, so callers skip repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind. Callers that
 * already have an inflated view call bind directly. bind resolves every required child once and
 * either returns a fully populated instance or throws naming the first id it could not find. Every
 * reference is final, so the object reflects the view tree as it stood when bind ran.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFullScreenImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView closeFullscreenImg;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ExtendedViewPager imageViewpager;

  @NonNull
  public final LinearLayout linearScrollIndicator;

  /**
   * Wraps linearScrollIndicator in the layout; both are looked up separately by id, so neither
   * depends on the other's position in the tree.
   */
  @NonNull
  public final HorizontalScrollView scrollImgsIndicator;

  private ActivityFullScreenImageBinding(@NonNull LinearLayout root, @NonNull View bottomView,
      @NonNull ImageView closeFullscreenImg, @NonNull LinearLayout rootLayout,
      @NonNull ExtendedViewPager imageViewpager, @NonNull LinearLayout linearScrollIndicator,
      @NonNull HorizontalScrollView scrollImgsIndicator) {
    this.root = root;
    this.bottomView = bottomView;
    this.closeFullscreenImg = closeFullscreenImg;
    this.rootLayout = rootLayout;
    this.imageViewpager = imageViewpager;
    this.linearScrollIndicator = linearScrollIndicator;
    this.scrollImgsIndicator = scrollImgsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller must add it or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return the parent
    // instead of the inflated root. A non-null parent still supplies layout params for the root,
    // and attaching by hand below keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.activity_full_screen_image, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.close_fullscreen_img;
      ImageView closeFullscreenImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeFullscreenImg == null) {
        break missingId;
      }

      // The root is this layout, so no lookup is made; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.image_viewpager;
      ExtendedViewPager imageViewpager = (ExtendedViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imageViewpager == null) {
        break missingId;
      }

      id = R.id.linear_scroll_indicator;
      LinearLayout linearScrollIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearScrollIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_imgs_indicator;
      HorizontalScrollView scrollImgsIndicator = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollImgsIndicator == null) {
        break missingId;
      }

      return new ActivityFullScreenImageBinding((LinearLayout) rootView, bottomView,
          closeFullscreenImg, rootLayout, imageViewpager, linearScrollIndicator,
          scrollImgsIndicator);
    }
    // Reached only through a break, so id holds the first id whose lookup came back null. For
    // example, if bottom_view is found but close_fullscreen_img is not, later ids are never
    // checked and the message names close_fullscreen_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
