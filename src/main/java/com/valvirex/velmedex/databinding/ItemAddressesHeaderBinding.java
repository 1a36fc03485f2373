/*
 * Holds typed references for the item_addresses_header layout, a FrameLayout root with one
 * AppCompatTextView. Callers inflate it fresh or pass an existing view to bind. bind finds the
 * header text by id and throws an error naming the id if it is absent.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddressesHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Typed as AppCompatTextView, so the result of bind's generic lookup is cast to that class on
   * assignment, and a plain TextView with this id would fail there.
   */
  @NonNull
  public final AppCompatTextView textHeader;

  private ItemAddressesHeaderBinding(@NonNull FrameLayout root,
      @NonNull AppCompatTextView textHeader) {
    this.root = root;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddressesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addresses_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressesHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label lets one break replace nested ifs: any failed lookup jumps straight past the
    // return to the throw, with id already set.
    missingId: {
      id = R.id.text_header;
      AppCompatTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new ItemAddressesHeaderBinding((FrameLayout) rootView, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
