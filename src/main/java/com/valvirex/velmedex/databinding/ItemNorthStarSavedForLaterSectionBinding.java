/*
 * Builds the saved-for-later section view from R.layout.item_north_star_saved_for_later_section
 * and hands its root to bind. bind finds a RecyclerView, a Group and a TextView by id and stores
 * them in final fields beside the ConstraintLayout root. Callers can also call bind on a view tree
 * they already have, skipping inflate. Once an instance exists it only holds references and does
 * no more lookups, so its fields always point into the one tree it was bound to.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNorthStarSavedForLaterSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerSavedForLaterItems;

  /**
   * A ConstraintLayout Group, so setting its visibility changes every view it references in the
   * layout, not just the Group itself.
   */
  @NonNull
  public final Group savedForLaterGroup;

  @NonNull
  public final TextView textSavedForLater;

  private ItemNorthStarSavedForLaterSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerSavedForLaterItems, @NonNull Group savedForLaterGroup,
      @NonNull TextView textSavedForLater) {
    this.rootView = rootView;
    this.recyclerSavedForLaterItems = recyclerSavedForLaterItems;
    this.savedForLaterGroup = savedForLaterGroup;
    this.textSavedForLater = textSavedForLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNorthStarSavedForLaterSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNorthStarSavedForLaterSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which is
    // what bind needs. parent only supplies layout params, and attaching happens by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.item_north_star_saved_for_later_section, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNorthStarSavedForLaterSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id set.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are absent the error names the first
      // one. For example, with both the recycler and the text view missing, id is still
      // recycler_saved_for_later_items at the break.
      id = R.id.recycler_saved_for_later_items;
      RecyclerView recyclerSavedForLaterItems = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedForLaterItems == null) {
        break missingId;
      }

      id = R.id.saved_for_later_group;
      Group savedForLaterGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (savedForLaterGroup == null) {
        break missingId;
      }

      id = R.id.text_saved_for_later;
      TextView textSavedForLater = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSavedForLater == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout, even
      // when all three children were found.
      return new ItemNorthStarSavedForLaterSectionBinding((ConstraintLayout) rootView,
          recyclerSavedForLaterItems, savedForLaterGroup, textSavedForLater);
    }
    // This line is reached only through one of the breaks above. getResourceName turns the numeric
    // id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
