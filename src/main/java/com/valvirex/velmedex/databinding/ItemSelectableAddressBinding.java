/*
 * Binds the item_selectable_address layout: inflate creates the view tree, then bind finds the
 * address, radio button and bottom separator beneath the ConstraintLayout root and wraps them. The
 * address child is turned into its own RowAddressBinding, so its inner views are reached through
 * that nested binding. A required view that cannot be found makes bind throw rather than return a
 * partial binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectableAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RowAddressBinding address;

    @NonNull
    public final RadioButton radioSelection;

    @NonNull
    public final View separatorBottom;

    private ItemSelectableAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull RowAddressBinding address, @NonNull RadioButton radioSelection,
            @NonNull View separatorBottom) {
        this.rootView = rootView;
        this.address = address;
        this.radioSelection = radioSelection;
        this.separatorBottom = separatorBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectableAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectableAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false sizes the root from the parent's layout
        // params but leaves attachment to the addView below; attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_selectable_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectableAddressBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup stores its ID in id before searching and breaks out on null, so the first
        // missing view in this order is the one reported; e.g. a missing radio_selection leaves id
        // = R.id.radio_selection.
        missingId: {
        id = R.id.address;
        View address = ViewBindings.findChildViewById(rootView, id);
        if (address == null) {
          break missingId;
        }
        RowAddressBinding binding_address = RowAddressBinding.bind(address);

        id = R.id.radio_selection;
        RadioButton radioSelection = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioSelection == null) {
          break missingId;
        }

        id = R.id.separator_bottom;
        View separatorBottom = ViewBindings.findChildViewById(rootView, id);
        if (separatorBottom == null) {
          break missingId;
        }

        return new ItemSelectableAddressBinding((ConstraintLayout) rootView, binding_address,
                radioSelection, separatorBottom);
      }
      // Reached only through a break; getResourceName turns the failed ID into package:type/name
      // text, so the message ends in :id/radio_selection for that example.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
