/*
 * Binds the purchase-history tile: a ConstraintLayout root with a RecyclerView of active orders
 * and its title text. The inflate methods route through inflateAndAttach to bind. bind requires
 * both children, throwing a NullPointerException that names the missing id, and casts the root to
 * ConstraintLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountPurchaseHistoryTileLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView activeOrdersTitle;
    @NonNull
    public final RecyclerView activeOrdersRecycler;
    @NonNull
    private final ConstraintLayout rootView;

    private AccountPurchaseHistoryTileLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView activeOrdersRecycler,
            @NonNull AppCompatTextView activeOrdersTitle
    ) {
        this.rootView = rootView;
        this.activeOrdersRecycler = activeOrdersRecycler;
        this.activeOrdersTitle = activeOrdersTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountPurchaseHistoryTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no parent layout params are generated for the
        // root.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AccountPurchaseHistoryTileLayoutBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the tile root, not the parent, comes back for bind;
        // with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.account_purchase_history_tile_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountPurchaseHistoryTileLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The recycler is checked before the title, so if both are missing the message names
        // recycler_active_orders.
        missingId: {
            id = R.id.recycler_active_orders;
            RecyclerView activeOrdersRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (activeOrdersRecycler == null) {
                break missingId;
            }

            id = R.id.title_active_orders;
            AppCompatTextView activeOrdersTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (activeOrdersTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout; it runs only after both children are found.
            return new AccountPurchaseHistoryTileLayoutBinding(
                    (ConstraintLayout) rootView,
                    activeOrdersRecycler,
                    activeOrdersTitle
            );
        }
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id)
        );
    }

  @NonNull
  public static AccountPurchaseHistoryTileLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Same behaviour as inflateAndAttach, under the inflate name.
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
