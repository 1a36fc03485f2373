/*
 * Gives typed, non-null references to the fragment_native_promo_drawer layout: two images, a title
 * text and a RecyclerView under a ConstraintLayout root. The class name and field names differ
 * from the layout and ID names, so search by resource name when matching this binding to its XML.
 * bind looks up the four children in order and throws on the first one that is missing. The result
 * is an immutable holder of the views it found.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNativePeldeToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageDragHandle;

  @NonNull
  public final ImageView imagePeldeToClose;

  @NonNull
  public final TextView peldeToTitle;

  @NonNull
  public final RecyclerView recyclerViewNativePeldeTo;

  private FragmentNativePeldeToBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageDragHandle, @NonNull ImageView imagePeldeToClose,
      @NonNull TextView peldeToTitle, @NonNull RecyclerView recyclerViewNativePeldeTo) {
    this.rootView = rootView;
    this.imageDragHandle = imageDragHandle;
    this.imagePeldeToClose = imagePeldeToClose;
    this.peldeToTitle = peldeToTitle;
    this.recyclerViewNativePeldeTo = recyclerViewNativePeldeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativePeldeToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativePeldeToBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This resource name, not the class name, picks the XML that is inflated, so the IDs used in
    // bind must exist in this layout.
    View root = inflater.inflate(R.layout.fragment_native_promo_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativePeldeToBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // Each branch sets id before it searches, so a break leaves id at the missing view. For
    // example, a missing close image leaves id as R.id.image_promo_drawer_close and skips the
    // title and list lookups.
    missingId: {
      id = R.id.image_drag_handle;
      ImageView imageDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageDragHandle == null) {
        break missingId;
      }

      // The imagePeldeToClose field is filled from the image_promo_drawer_close ID; the field and
      // ID names do not match each other.
      id = R.id.image_promo_drawer_close;
      ImageView imagePeldeToClose = ViewBindings.findChildViewById(rootView, id);
      if (imagePeldeToClose == null) {
        break missingId;
      }

      id = R.id.promo_drawer_title;
      TextView peldeToTitle = ViewBindings.findChildViewById(rootView, id);
      if (peldeToTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_native_promo_drawer;
      RecyclerView recyclerViewNativePeldeTo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNativePeldeTo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The four views
      // are passed in the same order the constructor declares them.
      return new FragmentNativePeldeToBinding((ConstraintLayout) rootView, imageDragHandle,
          imagePeldeToClose, peldeToTitle, recyclerViewNativePeldeTo);
    }
    // Reached only by a break; it names the absent ID in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
