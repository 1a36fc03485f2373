/*
 * Keeps direct references to the nine views of the item_pdp_pickup layout so callers can reach
 * them without repeated lookups. Both inflate overloads end in bind, and bind can also be given a
 * view that is already inflated. bind looks up each child by id in a fixed order and reaches the
 * private constructor only after every lookup returns a view, so each public field of a built
 * instance is non-null. A missing view stops the lookups and raises a NullPointerException that
 * names the absent id.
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
 * Class that represents the binding layout for {@link R.layout#item_pdp_pickup}.
 */
public final class ItemPdpPickupBinding implements ViewBinding {
  /**
   * Holds the same object that bind cast from rootView; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references rather
   * than only to the group itself.
   */
  @NonNull
  public final Group groupStoreUnavailable;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageStoreSubtitleDisabled;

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

  private ItemPdpPickupBinding(@NonNull ConstraintLayout root,
      @NonNull Group groupStoreUnavailable, @NonNull ImageView imageIcon,
      @NonNull ImageView imageStoreSubtitleDisabled, @NonNull AppCompatRadioButton radioSelection,
      @NonNull TextView textViewStoreName, @NonNull TextView textViewStoreSubtitle,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.root = root;
    this.groupStoreUnavailable = groupStoreUnavailable;
    this.imageIcon = imageIcon;
    this.imageStoreSubtitleDisabled = imageStoreSubtitleDisabled;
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
  public static ItemPdpPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpPickupBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent supplies layout parameters while
    // the view is added by hand below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_pdp_pickup, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return ItemPdpPickupBinding.bind(root);
  }

  @NonNull
  public static ItemPdpPickupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id being
    // searched, and the code after the block turns that id into a readable name.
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

      // The cast runs only after every child was found, so a missing child is reported before a
      // root of the wrong type can raise a ClassCastException.
      return new ItemPdpPickupBinding((ConstraintLayout) rootView, groupStoreUnavailable,
          imageIcon, imageStoreSubtitleDisabled, radioSelection, textViewStoreName,
          textViewStoreSubtitle, textViewSubtitle, textViewTitle);
    }
    // Reached only through a break; if text_view_subtitle is absent, the first six lookups
    // succeed, id holds R.id.text_view_subtitle, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
