/*
 * Binds the item_sort_by layout: a MaterialRadioButton, a sort label and a bottom separator
 * beneath a ConstraintLayout root. inflate builds the tree from the resource and hands it to bind,
 * which looks the three children up by ID in a fixed order and returns a complete binding or
 * throws on the first one it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSortByBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialRadioButton radioSort;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final AppCompatTextView textSort;

    private ItemSortByBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialRadioButton radioSort, @NonNull View separatorBottom,
            @NonNull AppCompatTextView textSort) {
        this.rootView = rootView;
        this.radioSort = radioSort;
        this.separatorBottom = separatorBottom;
        this.textSort = textSort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSortByBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false sizes the root from the parent's layout
        // params; the addView below attaches it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_sort_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortByBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each step records its ID before searching; if radio_sort is present but separator_bottom
        // is not, the break leaves id = R.id.separator_bottom and the text_sort lookup never runs.
        missingId: {
        id = R.id.radio_sort;
        MaterialRadioButton radioSort = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioSort == null) {
          break missingId;
        }

        id = R.id.separator_bottom;
        // Typed as a plain View, so any view class under separator_bottom passes without a cast.
        View separatorBottom = ViewBindings.findChildViewById(rootView, id);
        if (separatorBottom == null) {
          break missingId;
        }

        id = R.id.text_sort;
        AppCompatTextView textSort = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (textSort == null) {
          break missingId;
        }

        return new ItemSortByBinding((ConstraintLayout) rootView, radioSort, separatorBottom,
                textSort);
      }
      // getResourceName renders the failed ID as package:type/name, so the example above gives a
      // message ending in :id/separator_bottom.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
