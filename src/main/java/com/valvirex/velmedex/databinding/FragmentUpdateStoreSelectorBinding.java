/*
 * Gives typed access to the store selector layout used when updating a store: a zip code field in
 * its input layout, a location button, an in-stock-only switch, a store list container, a select
 * button in its own container, a toolbar, two separators and an included loader. Both inflate
 * overloads feed the root to bind. bind searches for the eleven children in a fixed order,
 * wrapping the loader in a LoaderBinding along the way. It builds the holder only when every
 * lookup succeeds, and otherwise throws with the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.TextInputEditText;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentUpdateStoreSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editTextEnterZipCode;

  @NonNull
  public final ImageButton imageButtonLocation;

  /**
   * A nested binding around the included loader layout; callers reach the loader's inner views
   * through it.
   */
  @NonNull
  public final LoaderBinding loader;

  @NonNull
  public final MaterialButton selectStoreButton;

  /**
   * A ConstraintLayout child that holds the select button. It is distinct from the root, which is
   * also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout selectStoreButtonContainer;

  @NonNull
  public final FragmentContainerView storeListFragmentContainer;

  @NonNull
  public final SwitchMaterial switchShowInStockStoresOnly;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final GapToolbar toolbar;

  @NonNull
  public final View viewSeparatorOne;

  @NonNull
  public final View viewSeparatorTwo;

  private FragmentUpdateStoreSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editTextEnterZipCode, @NonNull ImageButton imageButtonLocation,
      @NonNull LoaderBinding loader, @NonNull MaterialButton selectStoreButton,
      @NonNull ConstraintLayout selectStoreButtonContainer,
      @NonNull FragmentContainerView storeListFragmentContainer,
      @NonNull SwitchMaterial switchShowInStockStoresOnly, @NonNull TextInputLayout textInputLayout,
      @NonNull GapToolbar toolbar, @NonNull View viewSeparatorOne, @NonNull View viewSeparatorTwo) {
    this.rootView = rootView;
    this.editTextEnterZipCode = editTextEnterZipCode;
    this.imageButtonLocation = imageButtonLocation;
    this.loader = loader;
    this.selectStoreButton = selectStoreButton;
    this.selectStoreButtonContainer = selectStoreButtonContainer;
    this.storeListFragmentContainer = storeListFragmentContainer;
    this.switchShowInStockStoresOnly = switchShowInStockStoresOnly;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.viewSeparatorOne = viewSeparatorOne;
    this.viewSeparatorTwo = viewSeparatorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root is the layout's own top view. The manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_store_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentUpdateStoreSelectorBinding.bind(root);
  }

  @NonNull
  public static FragmentUpdateStoreSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in this fixed order. The first absent view stops the search, so later absent
      // views are not reported.
      id = R.id.edit_text_enter_zip_code;
      TextInputEditText editTextEnterZipCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextEnterZipCode == null) {
        break missingId;
      }

      id = R.id.image_button_location;
      ImageButton imageButtonLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonLocation == null) {
        break missingId;
      }

      // The loader is located as a plain View, and only after the null check is it wrapped by
      // LoaderBinding.bind.
      id = R.id.loader_layout;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      LoaderBinding binding_loader = LoaderBinding.bind(loader);

      id = R.id.select_store_button;
      MaterialButton selectStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreButton == null) {
        break missingId;
      }

      // The container is looked up separately from the button it holds. Both must be present, even
      // though the button is found first.
      id = R.id.select_store_button_container;
      ConstraintLayout selectStoreButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectStoreButtonContainer == null) {
        break missingId;
      }

      id = R.id.store_list_fragment_container;
      FragmentContainerView storeListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.switch_show_in_stock_stores_only;
      SwitchMaterial switchShowInStockStoresOnly = ViewBindings.findChildViewById(rootView, id);
      if (switchShowInStockStoresOnly == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The toolbar id is taken from another package's R class rather than this module's. It
      // matches only if the layout uses that same id value.
      id = com.paypal.pyplcheckout.R.id.toolbar;
      GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_separator_one;
      View viewSeparatorOne = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorOne == null) {
        break missingId;
      }

      id = R.id.view_separator_two;
      View viewSeparatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorTwo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The loader is stored as its
      // nested binding.
      return new FragmentUpdateStoreSelectorBinding((ConstraintLayout) rootView,
          editTextEnterZipCode, imageButtonLocation, binding_loader, selectStoreButton,
          selectStoreButtonContainer, storeListFragmentContainer, switchShowInStockStoresOnly,
          textInputLayout, toolbar, viewSeparatorOne, viewSeparatorTwo);
    }
    // For example, if image_button_location is missing, id was set to that value just before the
    // failed check, so the message names it and the remaining nine lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
