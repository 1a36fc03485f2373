/*
 * Wraps the fragment_exclusive_early_access layout, a FrameLayout root holding a single
 * ComposeView, so callers can reach that Compose host directly. inflate creates the layout and
 * passes the root to bind, which finds gated_pdp_card or throws a NullPointerException naming it.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExclusiveEarlyAccessBinding implements ViewBinding {

@NonNull
private final FrameLayout rootView;

/**
 * The lookup result is cast to ComposeView, so a view of another type under that id fails at the
 * assignment in bind.
 */
@NonNull
public final ComposeView gatedPdpCard;

private FragmentExclusiveEarlyAccessBinding(@NonNull FrameLayout rootView,
    @NonNull ComposeView gatedPdpCard) {
  this.rootView = rootView;
  this.gatedPdpCard = gatedPdpCard;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentExclusiveEarlyAccessBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentExclusiveEarlyAccessBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Inflated detached; attaching through addView needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_exclusive_early_access, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentExclusiveEarlyAccessBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.gated_pdp_card;
    ComposeView gatedPdpCard = ViewBindings.findChildViewById(rootView, id);
    if (gatedPdpCard == null) {
      break missingId;
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentExclusiveEarlyAccessBinding((FrameLayout) rootView, gatedPdpCard);
  }
  // Only the gated card's id can reach here, since it is the sole lookup.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
