/*
 * Gives typed, non-null references to the views of the add-pickup-person bottom sheet. The sheet
 * holds first name, last name and phone inputs, a messages checkbox with its title and
 * description, save and cancel controls, a scroll container, a header and an included loader.
 * inflate builds the tree from bottom_sheet_add_pickup_person and passes its root to bind. bind
 * looks up eighteen child views by id in a fixed order; the first one that is absent stops the
 * lookup and is reported by resource name. The loader view is wrapped in a nested LoaderBinding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind can construct this class, and it does so only once every view has been found.
 */
public final class BottomSheetAddPickupPersonBinding implements ViewBinding {
    /**
     * The layout root as a ConstraintLayout, handed out through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final CheckBox checkBoxReceiveMessages;

    @NonNull
    public final ConstraintLayout checkboxContainer;

    /**
     * Found by id beneath the root, not the root itself, though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout editPickupBottomSheet;

    @NonNull
    public final TextInputEditTextHintCase editTextPhoneNumber;

    @NonNull
    public final TextInputEditTextHintCase firstNameInputEditText;

    @NonNull
    public final TextInputLayout firstNameInputLayout;

    @NonNull
    public final TextInputEditTextHintCase lastNameInputEditText;

    @NonNull
    public final TextInputLayout lastNameInputLayout;

    /**
     * Nested binding for the included loader view; its children are reached through its fields.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final TextInputLayout phoneNumberInputLayout;

    @NonNull
    public final MaterialTextView pickupExtraInstructions;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final NestedScrollView scrollViewContent;

    @NonNull
    public final TextView textDescriptionCheckbox;

    @NonNull
    public final TextView textTitleCheckbox;

    @NonNull
    public final View titleDivider;

    @NonNull
    public final BottomSheetDialogFragmentHeader viewHeader;

    /**
     * Stores each view as given, without checks; bind ensures none of them is null before calling
     * this.
     */
    private BottomSheetAddPickupPersonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton, @NonNull CheckBox checkBoxReceiveMessages,
            @NonNull ConstraintLayout checkboxContainer,
            @NonNull ConstraintLayout editPickupBottomSheet,
            @NonNull TextInputEditTextHintCase editTextPhoneNumber,
            @NonNull TextInputEditTextHintCase firstNameInputEditText,
            @NonNull TextInputLayout firstNameInputLayout,
            @NonNull TextInputEditTextHintCase lastNameInputEditText,
            @NonNull TextInputLayout lastNameInputLayout, @NonNull LoaderBinding loaderLayout,
            @NonNull TextInputLayout phoneNumberInputLayout,
            @NonNull MaterialTextView pickupExtraInstructions, @NonNull Button saveButton,
            @NonNull NestedScrollView scrollViewContent, @NonNull TextView textDescriptionCheckbox,
            @NonNull TextView textTitleCheckbox, @NonNull View titleDivider,
            @NonNull BottomSheetDialogFragmentHeader viewHeader) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.checkBoxReceiveMessages = checkBoxReceiveMessages;
        this.checkboxContainer = checkboxContainer;
        this.editPickupBottomSheet = editPickupBottomSheet;
        this.editTextPhoneNumber = editTextPhoneNumber;
        this.firstNameInputEditText = firstNameInputEditText;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastNameInputEditText = lastNameInputEditText;
        this.lastNameInputLayout = lastNameInputLayout;
        this.loaderLayout = loaderLayout;
        this.phoneNumberInputLayout = phoneNumberInputLayout;
        this.pickupExtraInstructions = pickupExtraInstructions;
        this.saveButton = saveButton;
        this.scrollViewContent = scrollViewContent;
        this.textDescriptionCheckbox = textDescriptionCheckbox;
        this.textTitleCheckbox = textTitleCheckbox;
        this.titleDivider = titleDivider;
        this.viewHeader = viewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddPickupPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddPickupPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, because LayoutInflater.inflate would then return the
        // parent rather than the layout root that bind needs; the parent is still passed so the
        // root's layout params fit it.
        View root = inflater.inflate(R.layout.bottom_sheet_add_pickup_person, parent, false);
        // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must come from this layout and have a ConstraintLayout root; otherwise the final
     * cast throws a ClassCastException once every lookup has passed.
     */
    @NonNull
    public static BottomSheetAddPickupPersonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the error path, with id holding the id that
        // was not found.
        missingId: {
            // This id comes from another package's R class, but the lookup still searches this
            // layout's tree for a view with that numeric id.
            id = com.paypal.pyplcheckout.R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.check_box_receive_messages;
            CheckBox checkBoxReceiveMessages = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBoxReceiveMessages == null) {
                break missingId;
            }

            id = R.id.checkbox_container;
            ConstraintLayout checkboxContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }

            id = R.id.edit_pickup_bottom_sheet;
            ConstraintLayout editPickupBottomSheet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (editPickupBottomSheet == null) {
                // The lookups run in a fixed order, so only the first missing view is named; if
                // both this container and the phone input were absent, id would be
                // R.id.edit_pickup_bottom_sheet.
                break missingId;
            }

            id = R.id.edit_text_phone_number;
            TextInputEditTextHintCase editTextPhoneNumber = (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (editTextPhoneNumber == null) {
                break missingId;
            }

            id = R.id.first_name_input_edit_text;
            TextInputEditTextHintCase firstNameInputEditText = (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputEditText == null) {
                break missingId;
            }

            id = R.id.first_name_input_layout;
            TextInputLayout firstNameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstNameInputLayout == null) {
                break missingId;
            }

            id = R.id.last_name_input_edit_text;
            TextInputEditTextHintCase lastNameInputEditText = (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (lastNameInputEditText == null) {
                break missingId;
            }

            id = R.id.last_name_input_layout;
            TextInputLayout lastNameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (lastNameInputLayout == null) {
                break missingId;
            }

            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }
            // LoaderBinding.bind receives only the included view, so its lookups stay inside the
            // loader's subtree.
            LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

            // The loader is looked up before the phone number layout, so a tree missing both
            // reports the loader.
            id = R.id.phone_number_input_layout;
            TextInputLayout phoneNumberInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.pickup_extra_instructions;
            // The cast to MaterialTextView means a view of another class with this id fails here
            // with a ClassCastException rather than at first use.
            MaterialTextView pickupExtraInstructions = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (pickupExtraInstructions == null) {
                break missingId;
            }

            id = R.id.save_button;
            Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.scroll_view_content;
            NestedScrollView scrollViewContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContent == null) {
                break missingId;
            }

            id = R.id.text_description_checkbox;
            TextView textDescriptionCheckbox = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionCheckbox == null) {
                break missingId;
            }

            id = R.id.text_title_checkbox;
            TextView textTitleCheckbox = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textTitleCheckbox == null) {
                break missingId;
            }

            id = R.id.title_divider;
            // Looked up as a plain View, so any view class with this id satisfies it.
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            id = R.id.view_header;
            BottomSheetDialogFragmentHeader viewHeader = (BottomSheetDialogFragmentHeader) ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed; the argument order must match the
            // constructor's parameter order, and a swap between arguments of the same type, such
            // as two TextInputLayouts or two TextInputEditTextHintCase views, would still compile.
            return new BottomSheetAddPickupPersonBinding((ConstraintLayout) rootView, cancelButton,
                    checkBoxReceiveMessages, checkboxContainer, editPickupBottomSheet,
                    editTextPhoneNumber, firstNameInputEditText, firstNameInputLayout,
                    lastNameInputEditText, lastNameInputLayout, binding_loaderLayout,
                    phoneNumberInputLayout, pickupExtraInstructions, saveButton, scrollViewContent,
                    textDescriptionCheckbox, textTitleCheckbox, titleDivider, viewHeader);
        }
        // getResourceName turns the recorded numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is an exception, not a null field, which is what lets every public field be
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
