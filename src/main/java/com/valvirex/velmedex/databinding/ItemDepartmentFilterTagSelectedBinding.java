/*
 * Wraps a selected department filter tag: a ConstraintLayout root reused as container, plus a
 * required close icon and a required label. bind looks up the close icon, then casts the root,
 * then looks up the label. This order decides which failure is raised: a missing icon gives the
 * missing-id error even if the root type is wrong. If the icon is found but the root is not a
 * ConstraintLayout, ClassCastException comes before the label is checked.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemDepartmentFilterTagSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so its absence is reported ahead of any other problem.
   */
  @NonNull
  public final AppCompatImageView imageFilterCloseSelectedTag;

  /**
   * Same object as rootView, taken by cast rather than by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textFilterSelectedTag;

  private ItemDepartmentFilterTagSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFilterCloseSelectedTag,
      @NonNull ConstraintLayout container, @NonNull TextView textFilterSelectedTag) {
    this.rootView = rootView;
    this.imageFilterCloseSelectedTag = imageFilterCloseSelectedTag;
    this.container = container;
    this.textFilterSelectedTag = textFilterSelectedTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentFilterTagSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentFilterTagSelectedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the selected tag's ConstraintLayout as the returned view.
    View root = inflater.inflate(R.layout.item_department_filter_tag_selected, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepartmentFilterTagSelectedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_filter_close_selected_tag;
      AppCompatImageView imageFilterCloseSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterCloseSelectedTag == null) {
        break missingId;
      }

      // Sits between the two lookups, so a wrong root type surfaces here only after the close icon
      // was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Example: with the icon present and this label absent, id is text_filter_selected_tag when
      // the block is left, and that name goes into the message.
      id = R.id.text_filter_selected_tag;
      TextView textFilterSelectedTag = ViewBindings.findChildViewById(rootView, id);
      if (textFilterSelectedTag == null) {
        break missingId;
      }

      return new ItemDepartmentFilterTagSelectedBinding((ConstraintLayout) rootView,
          imageFilterCloseSelectedTag, container, textFilterSelectedTag);
    }
    // Reached only through one of the two breaks; id names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
