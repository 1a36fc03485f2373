/*
 * Wraps fragment_sign_in so the sign-in web view can be reached without a manual lookup. inflate
 * reads the layout, and bind either returns a filled instance or throws a NullPointerException
 * naming the missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.velmedex.framework.utils.VelmedexSecureWebView;
import com.valvirex.mobile.bananarepublic.R;

/**
 * Typed reference for fragment_sign_in. Its only bound view is the web view, of type
 * VelmedexSecureWebView.
 */
public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because findChildViewById is generic, a view of a different class under web_view_sign_in fails
   * with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final VelmedexSecureWebView webViewSignIn;

  private FragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelmedexSecureWebView webViewSignIn) {
    this.rootView = rootView;
    this.webViewSignIn = webViewSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root reaches bind. A true attachToParent then
    // calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.web_view_sign_in;
      VelmedexSecureWebView webViewSignIn = ViewBindings.findChildViewById(rootView, id);
      if (webViewSignIn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSignInBinding((ConstraintLayout) rootView, webViewSignIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the resource name of web_view_sign_in, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
