/*
 * Binds the item_featured_browse layout, whose ConstraintLayout root holds a Button and a footer
 * TextView. bind looks up the button, casts the root, then looks up the footer, and passes the
 * cast root as both root and container. A missing child ends in an exception naming its ID instead
 * of a partly filled binding.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemFeaturedBrowseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button featuredBrowseButton;

  /**
   * Always the same object as root, since bind passes one cast variable for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textFeaturedFooter;

  private ItemFeaturedBrowseBinding(@NonNull ConstraintLayout root,
      @NonNull Button featuredBrowseButton, @NonNull ConstraintLayout container,
      @NonNull TextView textFeaturedFooter) {
    this.root = root;
    this.featuredBrowseButton = featuredBrowseButton;
    this.container = container;
    this.textFeaturedFooter = textFeaturedFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeaturedBrowseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself; attaching is a separate addView that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_featured_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedBrowseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_featured_browse;
      Button featuredBrowseButton = ViewBindings.findChildViewById(rootView, id);
      if (featuredBrowseButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type fails with ClassCastException
      // only after button_featured_browse was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text_featured_footer;
      TextView textFeaturedFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedFooter == null) {
        break missingId;
      }

      return new ItemFeaturedBrowseBinding(container, featuredBrowseButton, container,
          textFeaturedFooter);
    }
    // id holds button_featured_browse or text_featured_footer, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemFeaturedBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
