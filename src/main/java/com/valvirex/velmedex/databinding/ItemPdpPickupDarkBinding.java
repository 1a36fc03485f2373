/*
 * Binds the ten view references of the item_pdp_pickup_dark layout, one of which is the root
 * itself. Both inflate overloads build the view and hand it to bind. bind resolves nine children
 * by id in a fixed order, casts the root once to fill the layout field, and builds an instance
 * only if nothing was missing. When a child is absent, the id that failed is turned into its
 * resource name and thrown in a NullPointerException.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Class that represents the binding layout for {@link R.layout#item_pdp_pickup_dark}.
 */
public final class ItemPdpPickupDarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same reference that is stored in layout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group groupStoreUnavailable;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageStoreSubtitleDisabled;

  /**
   * Filled by casting rootView rather than by an id lookup, so it points at the same
   * ConstraintLayout as root, and changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatRadioButton radioSelection;

  @NonNull
  public final TextView textViewStoreName;

  @NonNull
  public final TextView textViewStoreSubtitle;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ItemPdpPickupDarkBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupStoreUnavailable, @NonNull ImageView imageIcon,
      @NonNull ImageView imageStoreSubtitleDisabled, @NonNull ConstraintLayout layout,
      @NonNull AppCompatRadioButton radioSelection, @NonNull TextView textViewStoreName,
      @NonNull TextView textViewStoreSubtitle, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.root = root;
    this.groupStoreUnavailable = groupStoreUnavailable;
    this.imageIcon = imageIcon;
    this.imageStoreSubtitleDisabled = imageStoreSubtitleDisabled;
    this.layout = layout;
    this.radioSelection = radioSelection;
    this.textViewStoreName = textViewStoreName;
    this.textViewStoreSubtitle = textViewStoreSubtitle;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPdpPickupDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout parameters come only
    // from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpPickupDarkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so inflate only uses the parent for layout parameters;
    // attaching happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdp_pickup_dark, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemPdpPickupDarkBinding.bind(root);
  }

  @NonNull
  public static ItemPdpPickupDarkBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup leaves id set to the id that failed and skips straight to the error
    // path after this block.
    missingId: {
      id = R.id.group_store_unavailable;
      Group groupStoreUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (groupStoreUnavailable == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_store_subtitle_disabled;
      ImageView imageStoreSubtitleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (imageStoreSubtitleDisabled == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when radio_selection or a later child is also missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.radio_selection;
      AppCompatRadioButton radioSelection = ViewBindings.findChildViewById(rootView, id);
      if (radioSelection == null) {
        break missingId;
      }

      id = R.id.text_view_store_name;
      TextView textViewStoreName = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreName == null) {
        break missingId;
      }

      id = R.id.text_view_store_subtitle;
      TextView textViewStoreSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewStoreSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, and this cast yields the same reference
      // already held in layout.
      return new ItemPdpPickupDarkBinding((ConstraintLayout) rootView, groupStoreUnavailable,
          imageIcon, imageStoreSubtitleDisabled, layout, radioSelection, textViewStoreName,
          textViewStoreSubtitle, textViewSubtitle, textViewTitle);
    }
    // If group_store_unavailable is the missing child, no other id is searched, and the message
    // names that first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
