/*
 * Gives typed, non-null references to the views of the add-gift-card bottom sheet layout. Callers
 * either call inflate, which builds the view tree from bottom_sheet_add_gift_card and hands its
 * root to bind, or call bind on a root already inflated from that layout. bind looks up ten child
 * views by id in a fixed order. It stops at the first one that is absent and reports it by
 * resource name. It also wraps the included loader view in its own LoaderBinding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;

/**
 * The constructor is private, so instances come only from bind, and only after every lookup has
 * succeeded.
 */
public final class BottomSheetAddGiftCardBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; the constructor's parameter type means it is always
     * a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button cancelGiftCardButton;

    @NonNull
    public final View divider;

    @NonNull
    public final DropDownMessageView dropdownMessage;

    @NonNull
    public final TextInputEditTextHintCase giftCardInputEditText;

    @NonNull
    public final TextInputLayout giftCardInputLayout;

    @NonNull
    public final TextInputEditTextHintCase giftCardPinInputEditText;

    @NonNull
    public final TextInputLayout giftCardPinInputLayout;

    /**
     * Holds a nested binding rather than a View, so the loader's own children are reached through
     * that binding's fields.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final Button saveGiftCardButton;

    @NonNull
    public final BottomSheetDialogFragmentHeader viewHeader;

    private BottomSheetAddGiftCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button cancelGiftCardButton, @NonNull View divider,
            @NonNull DropDownMessageView dropdownMessage,
            @NonNull TextInputEditTextHintCase giftCardInputEditText,
            @NonNull TextInputLayout giftCardInputLayout,
            @NonNull TextInputEditTextHintCase giftCardPinInputEditText,
            @NonNull TextInputLayout giftCardPinInputLayout, @NonNull LoaderBinding loaderLayout,
            @NonNull Button saveGiftCardButton,
            @NonNull BottomSheetDialogFragmentHeader viewHeader) {
        this.rootView = rootView;
        this.cancelGiftCardButton = cancelGiftCardButton;
        this.divider = divider;
        this.dropdownMessage = dropdownMessage;
        this.giftCardInputEditText = giftCardInputEditText;
        this.giftCardInputLayout = giftCardInputLayout;
        this.giftCardPinInputEditText = giftCardPinInputEditText;
        this.giftCardPinInputLayout = giftCardPinInputLayout;
        this.loaderLayout = loaderLayout;
        this.saveGiftCardButton = saveGiftCardButton;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static BottomSheetAddGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddGiftCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here because LayoutInflater.inflate returns the parent,
        // not the layout root, when it attaches, and bind needs the root; passing parent still
        // lets the root's layout params be built for that container.
        View root = inflater.inflate(R.layout.bottom_sheet_add_gift_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and a ConstraintLayout; any other root type fails
     * at the final cast with a ClassCastException.
     */
    @NonNull
    public static BottomSheetAddGiftCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block past the constructor call, leaving id
        // set to the id that was not found.
        missingId: {
            id = R.id.cancel_gift_card_button;
            Button cancelGiftCardButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (cancelGiftCardButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                // For example, with the cancel button present but no divider, control leaves here
                // with id equal to R.id.divider, and the message names the divider entry.
                break missingId;
            }

            id = R.id.dropdown_message;
            DropDownMessageView dropdownMessage = (DropDownMessageView) ViewBindings.findChildViewById(rootView, id);
            if (dropdownMessage == null) {
                break missingId;
            }

            id = R.id.gift_card_input_edit_text;
            TextInputEditTextHintCase giftCardInputEditText = (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (giftCardInputEditText == null) {
                break missingId;
            }

            id = R.id.gift_card_input_layout;
            TextInputLayout giftCardInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftCardInputLayout == null) {
                break missingId;
            }

            id = R.id.gift_card_pin_input_edit_text;
            TextInputEditTextHintCase giftCardPinInputEditText = (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (giftCardPinInputEditText == null) {
                break missingId;
            }

            id = R.id.gift_card_pin_input_layout;
            TextInputLayout giftCardPinInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (giftCardPinInputLayout == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            // Only the included view is passed on, so LoaderBinding's lookups run within the
            // loader's subtree.
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            id = R.id.save_gift_card_button;
            Button saveGiftCardButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveGiftCardButton == null) {
                break missingId;
            }

            id = R.id.view_header;
            BottomSheetDialogFragmentHeader viewHeader = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            return new BottomSheetAddGiftCardBinding((ConstraintLayout) rootView,
                    cancelGiftCardButton, divider, dropdownMessage, giftCardInputEditText,
                    giftCardInputLayout, giftCardPinInputEditText, giftCardPinInputLayout,
                    binding_loaderLayout, saveGiftCardButton, viewHeader);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in this exception, never in a null field, which is what lets each
        // public field be non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
