/*
 * Wraps the button-view layout so callers reach its RecyclerView and ThreeButtonToggle through
 * typed final fields instead of repeated lookups. Both inflate overloads end in bind, which finds
 * each required child once and then either builds the holder or throws naming the first absent id.
 * getRoot hands back the ConstraintLayout that the caller places on screen.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.presentation.home.browse.shop.filter.size.ThreeButtonToggle;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutButtonViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFilterTabButtons;

  @NonNull
  public final ThreeButtonToggle threeButtonToggle;

  private LayoutButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFilterTabButtons, @NonNull ThreeButtonToggle threeButtonToggle) {
    this.rootView = rootView;
    this.recyclerFilterTabButtons = recyclerFilterTabButtons;
    this.threeButtonToggle = threeButtonToggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached with no parent-derived layout
    // params, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced to false so the inflater returns the layout root rather than the parent;
    // parent is still passed so the root gets layout params for it. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonViewBinding bind(@NonNull View rootView) {
    // Holds the id of the first required view that is missing.
    int id;
    // Each failed lookup sets id and breaks out of this block, which skips the constructor. Checks
    // run in written order, so if both the toggle and the RecyclerView are missing, the message
    // names layout_three_button_toggle.
    missingId: {
      ThreeButtonToggle threeButtonToggle = (ThreeButtonToggle) ViewBindings.findChildViewById(rootView, R.id.layout_three_button_toggle);
      if (threeButtonToggle == null) {
        id = R.id.layout_three_button_toggle;
        break missingId;
      }

      RecyclerView recyclerFilterTabButtons = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_filter_tab_buttons);
      if (recyclerFilterTabButtons == null) {
        id = R.id.recycler_filter_tab_buttons;
        break missingId;
      }

      // Reached only after both children were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutButtonViewBinding((ConstraintLayout) rootView, recyclerFilterTabButtons,
          threeButtonToggle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
