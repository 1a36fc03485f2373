/*
 * Binds the fragment_product_info_tab_dark layout and exposes the root ConstraintLayout, two
 * TextViews and a nested ItemProductDescriptionNoteDarkBinding. The root is exposed twice, also as
 * tabLayout. bind first resolves the description note and wraps it, then aliases the root, then
 * looks up the two text views. It throws naming the first id not found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentProductInfoTabDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the layout_product_description_note child, not the view
   * itself.
   */
  @NonNull
  public final ItemProductDescriptionNoteDarkBinding layoutProductDescriptionNote;

  /**
   * Same object as rootView, because bind takes it from the cast root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView txtInfoContent;

  @NonNull
  public final TextView txtSizeGuide;

  private FragmentProductInfoTabDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemProductDescriptionNoteDarkBinding layoutProductDescriptionNote,
      @NonNull ConstraintLayout tabLayout, @NonNull TextView txtInfoContent,
      @NonNull TextView txtSizeGuide) {
    this.rootView = rootView;
    this.layoutProductDescriptionNote = layoutProductDescriptionNote;
    this.tabLayout = tabLayout;
    this.txtInfoContent = txtInfoContent;
    this.txtSizeGuide = txtSizeGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInfoTabDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductInfoTabDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while attaching is done explicitly below. A null parent
    // is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_product_info_tab_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInfoTabDarkBinding bind(@NonNull View rootView) {
    // id tracks the most recent lookup so the throw after the block names the failing one.
    int id;
    missingId: {
      id = R.id.layout_product_description_note;
      View layoutProductDescriptionNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDescriptionNote == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing note child is reported by its id.
      ItemProductDescriptionNoteDarkBinding binding_layoutProductDescriptionNote = ItemProductDescriptionNoteDarkBinding.bind(layoutProductDescriptionNote);

      // No lookup is done for tabLayout, so it cannot be reported missing. A root that is not a
      // ConstraintLayout fails with ClassCastException here, after the note was found.
      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      id = R.id.txt_info_content;
      TextView txtInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoContent == null) {
        break missingId;
      }

      id = R.id.txt_size_guide;
      TextView txtSizeGuide = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeGuide == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as tabLayout.
      return new FragmentProductInfoTabDarkBinding((ConstraintLayout) rootView,
          binding_layoutProductDescriptionNote, tabLayout, txtInfoContent, txtSizeGuide);
    }
    // For example, if only txt_size_guide is absent, the message ends in id/txt_size_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
