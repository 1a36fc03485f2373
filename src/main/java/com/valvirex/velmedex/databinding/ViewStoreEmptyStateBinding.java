/*
 * Binds the store empty-state layout: a ConstraintLayout root with a refresh MaterialButton, a
 * title and a subtitle. inflate inflates that layout, optionally adds it to a parent, and passes
 * the root to bind. bind finds the three children by id in order and builds the binding, or throws
 * naming the first id not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStoreEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonStoreEmptyRefreshButton;

  @NonNull
  public final MaterialTextView textStoreEmptyStateSubtitle;

  @NonNull
  public final MaterialTextView textStoreEmptyStateTitle;

  private ViewStoreEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStoreEmptyRefreshButton,
      @NonNull MaterialTextView textStoreEmptyStateSubtitle,
      @NonNull MaterialTextView textStoreEmptyStateTitle) {
    this.rootView = rootView;
    this.buttonStoreEmptyRefreshButton = buttonStoreEmptyRefreshButton;
    this.textStoreEmptyStateSubtitle = textStoreEmptyStateSubtitle;
    this.textStoreEmptyStateTitle = textStoreEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, so the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_store_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump past the constructor call to the shared throw, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.button_store_empty_refresh_button;
      MaterialButton buttonStoreEmptyRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreEmptyRefreshButton == null) {
        break missingId;
      }

      id = R.id.text_store_empty_state_subtitle;
      MaterialTextView textStoreEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreEmptyStateSubtitle == null) {
        break missingId;
      }

      // The title is looked up after the subtitle, so if both are missing the error names the
      // subtitle's id.
      id = R.id.text_store_empty_state_title;
      MaterialTextView textStoreEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreEmptyStateTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it is not among the required ids. A root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      return new ViewStoreEmptyStateBinding((ConstraintLayout) rootView,
          buttonStoreEmptyRefreshButton, textStoreEmptyStateSubtitle, textStoreEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
