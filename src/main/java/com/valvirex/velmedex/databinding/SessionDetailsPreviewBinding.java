/*
 * Binds the session_details_preview layout, which pairs key and value text views for an access
 * token, a braze id and a session id. bind casts the root to ConstraintLayout first, then resolves
 * the six text views in key-then-value order, throwing with the resource name of the first one
 * absent. rootLayout and getRoot both return that same root.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class SessionDetailsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, cast once in bind and stored under a second name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Each of the six text fields maps to a text_*_key or text_*_value id, and bind reads each key
   * right before its value.
   */
  @NonNull
  public final AppCompatTextView accessTokenKey;

  @NonNull
  public final AppCompatTextView accessTokenValue;

  @NonNull
  public final AppCompatTextView brazeIdKey;

  @NonNull
  public final AppCompatTextView brazeIdValue;

  @NonNull
  public final AppCompatTextView sessionIdKey;

  @NonNull
  public final AppCompatTextView sessionIdValue;

  private SessionDetailsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView accessTokenKey,
      @NonNull AppCompatTextView accessTokenValue, @NonNull AppCompatTextView brazeIdKey,
      @NonNull AppCompatTextView brazeIdValue, @NonNull AppCompatTextView sessionIdKey,
      @NonNull AppCompatTextView sessionIdValue) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.accessTokenKey = accessTokenKey;
    this.accessTokenValue = accessTokenValue;
    this.brazeIdKey = brazeIdKey;
    this.brazeIdValue = brazeIdValue;
    this.sessionIdKey = sessionIdKey;
    this.sessionIdValue = sessionIdValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionDetailsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is done below by hand; attachToRoot true with a null root throws at addView.
    View view = inflater.inflate(R.layout.session_details_preview, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static SessionDetailsPreviewBinding bind(@NonNull View rootView) {
    // Holds the id under search, so the error path can name the missing view.
    int id;
    missingId: {
      // Unlike the child lookups, this cast comes before any id is set, so a root of the wrong
      // type throws ClassCastException before any missing-id check runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.text_access_token_key;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent, which triggers the break.
      AppCompatTextView accessTokenKey = ViewBindings.findChildViewById(rootView, id);
      if (accessTokenKey == null) {
        break missingId;
      }

      id = R.id.text_access_token_value;
      AppCompatTextView accessTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (accessTokenValue == null) {
        break missingId;
      }

      id = R.id.text_braze_id_key;
      AppCompatTextView brazeIdKey = ViewBindings.findChildViewById(rootView, id);
      if (brazeIdKey == null) {
        break missingId;
      }

      id = R.id.text_braze_id_value;
      AppCompatTextView brazeIdValue = ViewBindings.findChildViewById(rootView, id);
      if (brazeIdValue == null) {
        break missingId;
      }

      id = R.id.text_session_id_key;
      AppCompatTextView sessionIdKey = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdKey == null) {
        break missingId;
      }

      id = R.id.text_session_id_value;
      AppCompatTextView sessionIdValue = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdValue == null) {
        break missingId;
      }

      // Reached only when all six text views were found.
      return new SessionDetailsPreviewBinding((ConstraintLayout) rootView, rootLayout,
          accessTokenKey, accessTokenValue, brazeIdKey, brazeIdValue, sessionIdKey,
          sessionIdValue);
    }
    // Example: if text_braze_id_key is absent, the two access token views resolve first, id holds
    // that key's id, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
