/*
 * Binds the item_single_bonus_cash layout, holding its apply button, expiration date text, image
 * and name text beneath a ConstraintLayout root. Field names drop the bonus_cash_ prefix of the
 * IDs they come from, so applyButton is found through R.id.bonus_cash_apply_button. inflate builds
 * the tree and hands it to bind, which returns a complete binding or throws on the first missing
 * ID.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSingleBonusCashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    private ItemSingleBonusCashBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button applyButton, @NonNull TextView expirationDate, @NonNull ImageView image,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.expirationDate = expirationDate;
        this.image = image;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleBonusCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleBonusCashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false sizes the root from the parent's layout
        // params; the addView below attaches it only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_single_bonus_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleBonusCashBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup sets id first and breaks out on null, so lookups stop at the first missing
        // view and the constructor is never reached with a null child.
        missingId: {
        id = R.id.bonus_cash_apply_button;
        // A view found under this ID but of another class fails the cast with ClassCastException
        // rather than the missing-view error.
        Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (applyButton == null) {
          break missingId;
        }

        id = R.id.bonus_cash_expiration_date;
        TextView expirationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (expirationDate == null) {
          break missingId;
        }

        id = R.id.bonus_cash_image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
          break missingId;
        }

        id = R.id.bonus_cash_name;
        TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
          break missingId;
        }

        return new ItemSingleBonusCashBinding((ConstraintLayout) rootView, applyButton,
                expirationDate, image, name);
      }
      // The message uses the resource name, not the field name: a missing bonus_cash_name yields
      // text ending in :id/bonus_cash_name even though the field is called name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
