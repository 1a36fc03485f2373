/*
 * Binds the item_shipping_accelerated_address layout, collecting twelve named children of its
 * ConstraintLayout root into final fields so callers reach them without their own lookups. inflate
 * builds the tree from the layout resource and hands the root to bind, which walks the IDs in a
 * fixed order and either returns a complete binding or throws, naming the first ID it could not
 * find. Nothing here sets text or visibility; the binding only holds references.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShippingAcceleratedAddressBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, the ViewBinding method callers use to attach or
     * return the whole item.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonEdit;

    /**
     * A separate view under its own ID, typed as a MaterialButton, while buttonEdit is a plain
     * TextView; the two are not the same object.
     */
    @NonNull
    public final MaterialButton buttonEdit2;

    @NonNull
    public final LinearLayout containerUps;

    @NonNull
    public final ImageView imageUps;

    @NonNull
    public final MaterialCardView mcvEdit;

    @NonNull
    public final TextView textUpsMessage;

    @NonNull
    public final AppCompatTextView tvDeliverTo;

    @NonNull
    public final AppCompatTextView tvPersonAddress;

    @NonNull
    public final AppCompatTextView tvPersonName;

    @NonNull
    public final AppCompatTextView tvPersonState;

    @NonNull
    public final AppCompatTextView tvUpsTitle;

    /**
     * A ConstraintLayout Group draws nothing itself; changing its visibility applies to every view
     * it references, so one call shows or hides them together.
     */
    @NonNull
    public final Group upsIndicator;

    private ItemShippingAcceleratedAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonEdit, @NonNull MaterialButton buttonEdit2,
            @NonNull LinearLayout containerUps, @NonNull ImageView imageUps,
            @NonNull MaterialCardView mcvEdit, @NonNull TextView textUpsMessage,
            @NonNull AppCompatTextView tvDeliverTo, @NonNull AppCompatTextView tvPersonAddress,
            @NonNull AppCompatTextView tvPersonName, @NonNull AppCompatTextView tvPersonState,
            @NonNull AppCompatTextView tvUpsTitle, @NonNull Group upsIndicator) {
        this.rootView = rootView;
        this.buttonEdit = buttonEdit;
        this.buttonEdit2 = buttonEdit2;
        this.containerUps = containerUps;
        this.imageUps = imageUps;
        this.mcvEdit = mcvEdit;
        this.textUpsMessage = textUpsMessage;
        this.tvDeliverTo = tvDeliverTo;
        this.tvPersonAddress = tvPersonAddress;
        this.tvPersonName = tvPersonName;
        this.tvPersonState = tvPersonState;
        this.tvUpsTitle = tvUpsTitle;
        this.upsIndicator = upsIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingAcceleratedAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingAcceleratedAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false gives the root the parent's layout params
        // without attaching it; the explicit addView below does that only when asked, and then
        // parent must not be null.
        View root = inflater.inflate(R.layout.item_shipping_accelerated_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingAcceleratedAddressBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // naming the view that was not found.
        missingId: {
        id = R.id.button_edit;
        // findChildViewById searches only beneath rootView, so the root's own ID never matches; a
        // view found under this ID but of another class fails the cast with ClassCastException,
        // not the missing-view error.
        TextView buttonEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (buttonEdit == null) {
          break missingId;
        }

        id = R.id.button_edit2;
        MaterialButton buttonEdit2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonEdit2 == null) {
          break missingId;
        }

        id = R.id.container_ups;
        LinearLayout containerUps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (containerUps == null) {
          break missingId;
        }

        id = R.id.image_ups;
        ImageView imageUps = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageUps == null) {
          break missingId;
        }

        id = R.id.mcv_edit;
        MaterialCardView mcvEdit = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (mcvEdit == null) {
          break missingId;
        }

        id = R.id.text_ups_message;
        TextView textUpsMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textUpsMessage == null) {
          break missingId;
        }

        id = R.id.tv_deliver_to;
        // Lookups run in field order, so if several IDs are absent the message names the earliest
        // one in this sequence.
        AppCompatTextView tvDeliverTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDeliverTo == null) {
          break missingId;
        }

        id = R.id.tv_person_address;
        AppCompatTextView tvPersonAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPersonAddress == null) {
          break missingId;
        }

        id = R.id.tv_person_name;
        AppCompatTextView tvPersonName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPersonName == null) {
          break missingId;
        }

        id = R.id.tv_person_state;
        AppCompatTextView tvPersonState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvPersonState == null) {
          break missingId;
        }

        id = R.id.tv_ups_title;
        AppCompatTextView tvUpsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvUpsTitle == null) {
          break missingId;
        }

        id = R.id.ups_indicator;
        // Last check; the constructor runs only after all twelve lookups succeed, so no field of a
        // returned binding is null.
        Group upsIndicator = (Group) ViewBindings.findChildViewById(rootView, id);
        if (upsIndicator == null) {
          break missingId;
        }

        return new ItemShippingAcceleratedAddressBinding((ConstraintLayout) rootView, buttonEdit,
                buttonEdit2, containerUps, imageUps, mcvEdit, textUpsMessage, tvDeliverTo,
                tvPersonAddress, tvPersonName, tvPersonState, tvUpsTitle, upsIndicator);
      }
      // Reached only by a break; getResourceName renders the failed ID as package:type/name, e.g.
      // a missing tv_person_state gives a message ending in :id/tv_person_state.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
