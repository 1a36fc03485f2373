/*
 * Binds the views of the edit-pickup bottom sheet layout, a form of first name, last name and
 * phone number fields with a messages checkbox, to typed final fields. inflate builds the tree
 * from the layout and passes it to bind, and bind may also be called on a tree inflated elsewhere.
 * bind resolves each required view by ID in a fixed order and constructs the binding only after
 * all of them are found. Otherwise it throws, naming the first missing ID. The included loader
 * appears as a nested LoaderBinding.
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

import com.valvirex.common.ui.view.BottomSheetDialogFragmentHeader;
import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetDialogFragmentAcceleratedEditPickupBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to ConstraintLayout, so the layout's top-level
   * element must be one or binding throws a ClassCastException once the lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CheckBox checkBoxReceiveMessages;

  @NonNull
  public final ConstraintLayout checkboxContainer;

  @NonNull
  public final ConstraintLayout editPickupBottomSheet;

  /**
   * The phone, first name and last name edit texts use the custom TextInputEditTextHintCase type,
   * so the layout must declare that class for these IDs or the typed lookup in bind fails on the
   * cast.
   */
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
   * Built by bind from the include's root view via LoaderBinding.bind, giving access to the
   * loader's own children.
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

  /**
   * Custom header view type; bind expects the view_header ID to be this class, not a plain layout.
   */
  @NonNull
  public final BottomSheetDialogFragmentHeader viewHeader;

  /**
   * Only bind calls this, after every argument has been checked against null, so each public field
   * is non-null for the life of the binding.
   */
  private BottomSheetDialogFragmentAcceleratedEditPickupBinding(
      @NonNull ConstraintLayout rootView, @NonNull Button cancelButton,
      @NonNull CheckBox checkBoxReceiveMessages, @NonNull ConstraintLayout checkboxContainer,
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

  /**
   * Returns the ConstraintLayout passed to bind, the view to install as the sheet's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false; layout_* attributes on the layout's root are
   * then not applied because no parent generates layout params.
   */
  @NonNull
  public static BottomSheetDialogFragmentAcceleratedEditPickupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BottomSheetDialogFragmentAcceleratedEditPickupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself, never parent;
    // attaching is done by hand just after.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_fragment_accelerated_edit_pickup, parent, false);
    // The root joins parent before bind runs, so if bind then throws, the partially bound root
    // stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required IDs in declaration order; the first one not found ends the walk, so for a
   * tree without save_button the error names save_button and nothing after it is checked.
   */
  @NonNull
  public static BottomSheetDialogFragmentAcceleratedEditPickupBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is assigned before each lookup, so after any break it holds exactly the ID that came back
    // null, which the code after the block reports.
    missingId: {
      // This ID comes from another package's R class, unlike the other views here; the layout must
      // use that shared ID for the cancel button to be found.
      id = com.paypal.pyplcheckout.R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box_receive_messages;
      CheckBox checkBoxReceiveMessages = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReceiveMessages == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      ConstraintLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.edit_pickup_bottom_sheet;
      ConstraintLayout editPickupBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (editPickupBottomSheet == null) {
        break missingId;
      }

      id = R.id.edit_text_phone_number;
      TextInputEditTextHintCase editTextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.first_name_input_edit_text;
      TextInputEditTextHintCase firstNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputEditText == null) {
        break missingId;
      }

      id = R.id.first_name_input_layout;
      TextInputLayout firstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.last_name_input_edit_text;
      TextInputEditTextHintCase lastNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputEditText == null) {
        break missingId;
      }

      id = R.id.last_name_input_layout;
      TextInputLayout lastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInputLayout == null) {
        break missingId;
      }

      // The include is found as a plain View and passed to LoaderBinding.bind only after the null
      // check, so a missing include breaks out here rather than reaching LoaderBinding.bind.
      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.phone_number_input_layout;
      TextInputLayout phoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputLayout == null) {
        break missingId;
      }

      id = R.id.pickup_extra_instructions;
      MaterialTextView pickupExtraInstructions = ViewBindings.findChildViewById(rootView, id);
      if (pickupExtraInstructions == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.text_description_checkbox;
      TextView textDescriptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionCheckbox == null) {
        break missingId;
      }

      id = R.id.text_title_checkbox;
      TextView textTitleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (textTitleCheckbox == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.view_header;
      BottomSheetDialogFragmentHeader viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast of rootView to ConstraintLayout is done
      // here, after all checks.
      return new BottomSheetDialogFragmentAcceleratedEditPickupBinding((ConstraintLayout) rootView,
          cancelButton, checkBoxReceiveMessages, checkboxContainer, editPickupBottomSheet,
          editTextPhoneNumber, firstNameInputEditText, firstNameInputLayout, lastNameInputEditText,
          lastNameInputLayout, binding_loaderLayout, phoneNumberInputLayout, pickupExtraInstructions,
          saveButton, scrollViewContent, textDescriptionCheckbox, textTitleCheckbox, titleDivider,
          viewHeader);
    }
    // Converts the stored numeric ID to its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a required view fails at
    // runtime the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
