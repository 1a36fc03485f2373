/*
 * Binds the item_search_recent layout, a LinearLayout row holding a delete icon and a text view.
 * inflate creates the tree and passes it to bind. bind looks up the icon and then the text,
 * building the binding only when both exist and otherwise throwing with the missing ID's name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchRecentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageSearchRecentDelete;

  @NonNull
  public final TextView textSearchRecent;

  private ItemSearchRecentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageSearchRecentDelete, @NonNull TextView textSearchRecent) {
    this.rootView = rootView;
    this.imageSearchRecentDelete = imageSearchRecentDelete;
    this.textSearchRecent = textSearchRecent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the row itself; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecentBinding bind(@NonNull View rootView) {
    int id;
    // For example, if image_search_recent_delete is missing, the block exits at once with id equal
    // to that ID, and text_search_recent is not checked.
    missingId: {
      id = R.id.image_search_recent_delete;
      AppCompatImageView imageSearchRecentDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchRecentDelete == null) {
        break missingId;
      }

      id = R.id.text_search_recent;
      TextView textSearchRecent = ViewBindings.findChildViewById(rootView, id);
      if (textSearchRecent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children are found.
      return new ItemSearchRecentBinding((LinearLayout) rootView, imageSearchRecentDelete,
          textSearchRecent);
    }
    // Reached only through a break; the failed ID's resource name makes up the rest of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
