/*
 * Binds a layout whose only view is its root TextView, the view-all button, so the binding's root
 * and viewAllButton are the same TextView. bind needs no child lookups and cannot fail on a
 * missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class AccountRedesignPurchaseHistoryViewAllButtonItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView viewAllButton;

    private AccountRedesignPurchaseHistoryViewAllButtonItemBinding(
            @NonNull TextView rootView,
            @NonNull TextView viewAllButton
    ) {
        this.rootView = rootView;
        this.viewAllButton = viewAllButton;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountRedesignPurchaseHistoryViewAllButtonItemBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Inflated without parent layout params and left detached.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static AccountRedesignPurchaseHistoryViewAllButtonItemBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflated root is the button itself; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.account_redesign_purchase_history_view_all_button_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountRedesignPurchaseHistoryViewAllButtonItemBinding bind(@NonNull View rootView) {
        // Explicit check for callers that ignore the NonNull annotation; a null root fails here
        // with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        TextView viewAllButton = (TextView) rootView;

        // The same view fills both constructor arguments.
        return new AccountRedesignPurchaseHistoryViewAllButtonItemBinding(
                viewAllButton, viewAllButton);
    }

  @NonNull
  public static AccountRedesignPurchaseHistoryViewAllButtonItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
