/*
 * Binds the views of the item_wallet_shop_and_earn layout, a button, three icons and five text
 * views, to typed fields. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up each child by id in a fixed order, casting each to its declared type, and
 * throws at the first id that yields nothing. Only a complete set of views reaches the private
 * constructor, so every field of a returned instance is non-null and lies within the tree returned
 * by getRoot.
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
import com.google.android.material.button.MaterialButton;

public final class ItemWalletShopAndEarnBinding implements ViewBinding {
    /**
     * Exposed through getRoot only; bind's cast requires the layout root to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonJoin;

    @NonNull
    public final AppCompatImageView imageFirstIcon;

    @NonNull
    public final AppCompatImageView imageSecondIcon;

    @NonNull
    public final AppCompatImageView imageThirdIcon;

    @NonNull
    public final AppCompatTextView textFirstFooter;

    @NonNull
    public final AppCompatTextView textSecondFooter;

    @NonNull
    public final AppCompatTextView textShopAndEarnDescription;

    @NonNull
    public final AppCompatTextView textShopAndEarnTitle;

    @NonNull
    public final AppCompatTextView textThirdFooter;

    /**
     * Private, so instances come only from bind once all nine lookups have returned views.
     */
    private ItemWalletShopAndEarnBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonJoin, @NonNull AppCompatImageView imageFirstIcon,
            @NonNull AppCompatImageView imageSecondIcon, @NonNull AppCompatImageView imageThirdIcon,
            @NonNull AppCompatTextView textFirstFooter, @NonNull AppCompatTextView textSecondFooter,
            @NonNull AppCompatTextView textShopAndEarnDescription,
            @NonNull AppCompatTextView textShopAndEarnTitle,
            @NonNull AppCompatTextView textThirdFooter) {
        this.rootView = rootView;
        this.buttonJoin = buttonJoin;
        this.imageFirstIcon = imageFirstIcon;
        this.imageSecondIcon = imageSecondIcon;
        this.imageThirdIcon = imageThirdIcon;
        this.textFirstFooter = textFirstFooter;
        this.textSecondFooter = textSecondFooter;
        this.textShopAndEarnDescription = textShopAndEarnDescription;
        this.textShopAndEarnTitle = textShopAndEarnTitle;
        this.textThirdFooter = textThirdFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWalletShopAndEarnBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // Inflated without attaching so a given parent only supplies layout params and the
        // returned view stays the item root; adding it to parent happens below when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_wallet_shop_and_earn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWalletShopAndEarnBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block used as a jump target: a null lookup breaks out past the return with id
        // still set to the id just tried. Lookups follow alphabetical order of id name,
        // button_join first and text_third_footer last, so if image_second_icon and
        // text_first_footer are both missing, image_second_icon is the one reported and no view
        // after it is checked.
        missingId: {
            id = R.id.button_join;
            // Each cast throws ClassCastException if the layout puts a view of another type under
            // this id; a missing id gives null instead.
            MaterialButton buttonJoin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (buttonJoin == null) {
                break missingId;
            }

            id = R.id.image_first_icon;
            AppCompatImageView imageFirstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirstIcon == null) {
                break missingId;
            }

            id = R.id.image_second_icon;
            AppCompatImageView imageSecondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecondIcon == null) {
                break missingId;
            }

            id = R.id.image_third_icon;
            AppCompatImageView imageThirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageThirdIcon == null) {
                break missingId;
            }

            id = R.id.text_first_footer;
            AppCompatTextView textFirstFooter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textFirstFooter == null) {
                break missingId;
            }

            id = R.id.text_second_footer;
            AppCompatTextView textSecondFooter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textSecondFooter == null) {
                break missingId;
            }

            id = R.id.text_shop_and_earn_description;
            AppCompatTextView textShopAndEarnDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textShopAndEarnDescription == null) {
                break missingId;
            }

            id = R.id.text_shop_and_earn_title;
            AppCompatTextView textShopAndEarnTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textShopAndEarnTitle == null) {
                break missingId;
            }

            id = R.id.text_third_footer;
            AppCompatTextView textThirdFooter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textThirdFooter == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout here is the one point where a root of another
            // type fails.
            return new ItemWalletShopAndEarnBinding((ConstraintLayout) rootView, buttonJoin,
                    imageFirstIcon, imageSecondIcon, imageThirdIcon, textFirstFooter,
                    textSecondFooter, textShopAndEarnDescription, textShopAndEarnTitle,
                    textThirdFooter);
        }
        // Converts the stored numeric id to its resource name for the message; bind never returns
        // null, it throws.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overload with no parent: no layout params are taken from a parent and nothing is attached.
     */
    @NonNull
    public static ItemWalletShopAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
