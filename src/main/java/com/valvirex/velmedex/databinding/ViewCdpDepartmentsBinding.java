/*
 * Binds the view_cdp_departments layout: a ConstraintLayout root with a RecyclerView, a message
 * text view and a separator view. bind resolves the three children in a fixed order and throws on
 * the first one absent, so a returned binding has every field set. Field names differ from the ids
 * they come from; for example, messageText is read from textViewMessageCdpDepartments.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewCdpDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView departmentsRecycler;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View separator;

  private ViewCdpDepartmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView departmentsRecycler, @NonNull TextView messageText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.departmentsRecycler = departmentsRecycler;
    this.messageText = messageText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCdpDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdpDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView is called only on request, so parent
    // contributes layout parameters even when the view is not added to it.
    View root = inflater.inflate(R.layout.view_cdp_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCdpDepartmentsBinding bind(@NonNull View rootView) {
    // Each lookup casts straight to the expected type. If the id exists but names a different
    // widget class, the cast throws ClassCastException rather than the NullPointerException below.
    RecyclerView departmentsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_departments);
    if (departmentsRecycler == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.recycler_departments)));
    }

    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewMessageCdpDepartments);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.textViewMessageCdpDepartments)));
    }

    // The separator is kept as a plain View, so no cast is applied and any widget type with this
    // id is accepted.
    View separator = ViewBindings.findChildViewById(rootView, R.id.view_separator);
    if (separator == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.view_separator)));
    }

    // Only this step can still fail after all three lookups, with a ClassCastException if the root
    // is not a ConstraintLayout.
    return new ViewCdpDepartmentsBinding((ConstraintLayout) rootView, departmentsRecycler,
        messageText, separator);
  }
}
