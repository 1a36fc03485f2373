/*
 * Binds views inside an existing hierarchy for the updated store empty state: a refresh button, a
 * ConstraintLayout Group, and title and subtitle text views. Only bind is offered, so the caller
 * must pass a view that already contains these children. The root is kept as a plain View with no
 * cast, so any view type is accepted as root.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewUpdateStoreEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton buttonStoreEmptyRefreshButton;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to the views it references rather
   * than to a container.
   */
  @NonNull
  public final Group emptyStateViewsGroup;

  @NonNull
  public final MaterialTextView textStoreEmptyStateSubtitle;

  @NonNull
  public final MaterialTextView textStoreEmptyStateTitle;

  private ViewUpdateStoreEmptyStateBinding(@NonNull View rootView,
      @NonNull MaterialButton buttonStoreEmptyRefreshButton, @NonNull Group emptyStateViewsGroup,
      @NonNull MaterialTextView textStoreEmptyStateSubtitle,
      @NonNull MaterialTextView textStoreEmptyStateTitle) {
    this.rootView = rootView;
    this.buttonStoreEmptyRefreshButton = buttonStoreEmptyRefreshButton;
    this.emptyStateViewsGroup = emptyStateViewsGroup;
    this.textStoreEmptyStateSubtitle = textStoreEmptyStateSubtitle;
    this.textStoreEmptyStateTitle = textStoreEmptyStateTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateStoreEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_store_empty_refresh_button;
      MaterialButton buttonStoreEmptyRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (buttonStoreEmptyRefreshButton == null) {
        break missingId;
      }

      id = R.id.empty_state_views_group;
      Group emptyStateViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewsGroup == null) {
        break missingId;
      }

      id = R.id.text_store_empty_state_subtitle;
      MaterialTextView textStoreEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreEmptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.text_store_empty_state_title;
      MaterialTextView textStoreEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStoreEmptyStateTitle == null) {
        break missingId;
      }

      // rootView is stored as given, without a cast, so bind cannot fail with a cast error; only
      // missing ids make it throw.
      return new ViewUpdateStoreEmptyStateBinding(rootView, buttonStoreEmptyRefreshButton,
          emptyStateViewsGroup, textStoreEmptyStateSubtitle, textStoreEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
