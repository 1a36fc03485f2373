/*
 * Binds a web view screen: a ConstraintLayout holding a Lottie animation loader, an included
 * loader layout, a toolbar and a WebView. The inflate overloads create the tree and pass its root
 * to bind. bind then fetches each child by id in a fixed order and either returns the full binding
 * or throws, naming the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A separate view from loaderLayout, found under its own id; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LoaderBinding loaderLayout;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView loader, @NonNull LoaderBinding loaderLayout,
      @NonNull GapToolbar toolbar, @NonNull WebView webView) {
    this.root = root;
    this.loader = loader;
    this.loaderLayout = loaderLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is needed for bind, hence attachToRoot false with manual
    // attaching below.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.loader;
      LottieAnimationView loader = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // The include's root is wrapped in a nested binding. Anything LoaderBinding.bind throws
      // propagates from here before the toolbar and webView lookups run.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      // Unlike the other ids here, this one is read from a different R class.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((ConstraintLayout) rootView, loader, binding_loaderLayout,
          toolbar, webView);
    }
    // Only a break gets here. For example, if the webView id is absent, loader, loader_layout and
    // the toolbar were all found and the message names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
