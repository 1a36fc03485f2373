/*
 * Binds the title, subtitle, card indicator and two icon views of the item_wallet_simple_option
 * layout to typed fields. inflate builds the tree and passes its root to bind, which looks up each
 * child by id in a fixed order and throws naming the first one that is missing. Only when all five
 * are found does the private constructor run, so a returned instance has every field set to a view
 * in the tree returned by getRoot.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemWalletSimpleOptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView containerCardIndicator;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatImageView walletGo;

    @NonNull
    public final AppCompatImageView walletIcon;

    /**
     * Private, reachable only from bind after each lookup has returned a view of the cast type.
     */
    private ItemWalletSimpleOptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView containerCardIndicator,
            @NonNull AppCompatTextView textSubtitle, @NonNull AppCompatTextView textTitle,
            @NonNull AppCompatImageView walletGo, @NonNull AppCompatImageView walletIcon) {
        this.rootView = rootView;
        this.containerCardIndicator = containerCardIndicator;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.walletGo = walletGo;
        this.walletIcon = walletIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletSimpleOptionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // attachToRoot is false so a given parent only supplies layout params; the root is added
        // to parent afterwards when attachToParent is set.
        View root = inflater.inflate(R.layout.item_wallet_simple_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletSimpleOptionBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the exception with id left at the failing lookup. Lookups go
        // alphabetically by id name, so with both text_title and wallet_icon absent, text_title is
        // reported and wallet_icon is never checked.
        missingId: {
            id = R.id.container_card_indicator;
            AppCompatTextView containerCardIndicator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (containerCardIndicator == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            AppCompatTextView textSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            id = R.id.wallet_go;
            AppCompatImageView walletGo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (walletGo == null) {
                break missingId;
            }

            id = R.id.wallet_icon;
            AppCompatImageView walletIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (walletIcon == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemWalletSimpleOptionBinding((ConstraintLayout) rootView,
                    containerCardIndicator, textSubtitle, textTitle, walletGo, walletIcon);
        }
        // The numeric id becomes its resource name for the message; bind throws rather than
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent is passed, so the root gets no parent layout params and is not attached.
     */
    @NonNull
    public static ItemWalletSimpleOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
