/*
 * Binds the views of the dialog_fragment_states layout to typed fields: a title, a RecyclerView
 * list, two separators and a done button. The static factories inflate the layout if needed and
 * pass its root to bind. bind finds the five views in order and either returns the binding or
 * throws, naming the first id that is missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.common.ui.view.ItemGeneralListSeparator;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentStatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ItemGeneralListSeparator recyclerButtonSeparator;

  /**
   * Only located here; this class sets no adapter or layout manager on the list, so the caller
   * must configure it before it shows anything.
   */
  @NonNull
  public final RecyclerView statesList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ItemGeneralListSeparator titleSeparator;

  private DialogFragmentStatesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView doneButton, @NonNull ItemGeneralListSeparator recyclerButtonSeparator,
      @NonNull RecyclerView statesList, @NonNull TextView title,
      @NonNull ItemGeneralListSeparator titleSeparator) {
    this.rootLayout = rootLayout;
    this.doneButton = doneButton;
    this.recyclerButtonSeparator = recyclerButtonSeparator;
    this.statesList = statesList;
    this.title = title;
    this.titleSeparator = titleSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFragmentStatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from its
    // layout_ attributes.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStatesBinding inflateInto(@NonNull LayoutInflater inflater,
      ViewGroup intoParent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below does, and needs
    // intoParent to be non-null when attachToParent is true.
    View resource = inflater.inflate(R.layout.dialog_fragment_states, intoParent, false);
    if (attachToParent) {
      intoParent.addView(resource);
    }
    return bind(resource);
  }

  /**
   * Lookups run in field order, so if states is missing, done_button and recycler_button_separator
   * resolve first and the exception names states.
   */
  @NonNull
  public static DialogFragmentStatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.done_button;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recycler_button_separator;
      ItemGeneralListSeparator recyclerButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recyclerButtonSeparator == null) {
        break missingId;
      }

      id = R.id.states;
      RecyclerView statesList = ViewBindings.findChildViewById(rootView, id);
      if (statesList == null) {
        break missingId;
      }

      // The title id comes from another package's R class; it must equal the title view's id in
      // this layout.
      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_separator;
      ItemGeneralListSeparator titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a ConstraintLayout throws
      // here.
      return new DialogFragmentStatesBinding((ConstraintLayout) rootView, doneButton,
          recyclerButtonSeparator, statesList, title, titleSeparator);
    }
    // getResourceName turns the failing id into a readable name for the message, and bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
