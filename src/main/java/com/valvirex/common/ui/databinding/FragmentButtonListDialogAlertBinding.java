/*
 * Binds the fragment_button_list_dialog_alert layout to typed fields: a RecyclerView, two
 * MaterialTextView labels, a plain TextView and a separator, all under a ConstraintLayout root.
 * inflate and inflateAndAttach create the view tree and delegate to bind. bind resolves the five
 * children in a fixed order and either builds the binding or throws. Because bind never returns a
 * partial result, every field is set for the lifetime of an instance.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import res.LayoutId;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentButtonListDialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final View separator;

  private FragmentButtonListDialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialTextView primaryText,
      @NonNull MaterialTextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentButtonListDialogAlertBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the root afterwards keeps root pointing at the layout's own
    // top view, whatever the value of attachToParent.
    View root = inflater.inflate(LayoutId.fragment_button_list_dialog_alert, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentButtonListDialogAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // view that was missing.
    missingId: {
      id = ViewId.recyclerView;
      // findChildViewById searches below the root, so the root's own id never satisfies a lookup;
      // a found view of the wrong class fails the cast with ClassCastException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewId.buttonListPrimaryText;
      MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewId.buttonListSecondaryText;
      MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // tertiaryText is resolved from the title id, so the layout must give that TextView this id.
      id = ViewId.title;
      TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ViewId.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new FragmentButtonListDialogAlertBinding((ConstraintLayout) rootView, recyclerView,
          primaryText, secondaryText, tertiaryText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentButtonListDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and the root gets no
    // parent-derived layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentButtonListDialogAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
