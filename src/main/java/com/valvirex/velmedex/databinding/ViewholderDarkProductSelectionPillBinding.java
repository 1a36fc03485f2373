/*
 * Wraps an inflated viewholder_dark_product_selection_pill layout in an object with typed, final
 * references to its ConstraintLayout root, the option-name TextView and the underline FrameLayout.
 * Both inflate overloads lead into bind, which can also be called on a view inflated elsewhere.
 * bind takes the root by cast, resolves each child by id and throws on the first one missing. The
 * constructor is private and runs only after every lookup succeeds, so a returned binding never
 * holds a null view.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewholderDarkProductSelectionPillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills it by casting the root rather than by a lookup.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final TextView txtOptionName;

    @NonNull
    public final FrameLayout underlineTxtProductFit;

    private ViewholderDarkProductSelectionPillBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer, @NonNull TextView txtOptionName,
            @NonNull FrameLayout underlineTxtProductFit) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.txtOptionName = txtOptionName;
        this.underlineTxtProductFit = underlineTxtProductFit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderDarkProductSelectionPillBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the layout params declared on the layout's root
        // element, so use the three-argument overload when the view will go into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderDarkProductSelectionPillBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the parent still supplies layout params while
        // the add happens in the next step; attachToParent true therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.viewholder_dark_product_selection_pill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderDarkProductSelectionPillBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        missingId: {
            // The root is cast, not looked up, because findChildViewById searches only beneath the
            // given view; a root that is not a ConstraintLayout throws ClassCastException before
            // any lookup.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            id = R.id.txt_option_name;
            TextView txtOptionName = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_option_name);
            if (txtOptionName == null) {
                break missingId;
            }
            id = R.id.underline_txt_product_fit;
            FrameLayout underlineTxtProductFit = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.underline_txt_product_fit);
            if (underlineTxtProductFit == null) {
                break missingId;
            }
            return new ViewholderDarkProductSelectionPillBinding((ConstraintLayout) rootView, rootContainer, txtOptionName, underlineTxtProductFit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
