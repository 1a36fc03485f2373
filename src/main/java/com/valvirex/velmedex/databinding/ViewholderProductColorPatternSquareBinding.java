/*
 * Binds the viewholder_product_color_pattern_square layout: a ConstraintLayout root, also held as
 * rootContainer, an ImageView for the pattern, a FrameLayout and two plain Views named
 * viewDisabled and viewSelected. bind casts the root, then resolves the four children in field
 * order and throws on the first missing one. The constructor runs only after all four are found,
 * so every field of a returned binding is non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ViewholderProductColorPatternSquareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final ImageView imgProductColorPatternSquare;

    @NonNull
    public final FrameLayout layoutProductColor;

    /**
     * Plain View with no cast in bind, so any widget type with id view_disabled satisfies it;
     * viewSelected below is held the same way.
     */
    @NonNull
    public final View viewDisabled;

    @NonNull
    public final View viewSelected;

    private ViewholderProductColorPatternSquareBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer, @NonNull ImageView imgProductColorPatternSquare,
            @NonNull FrameLayout layoutProductColor, @NonNull View viewDisabled,
            @NonNull View viewSelected) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.imgProductColorPatternSquare = imgProductColorPatternSquare;
        this.layoutProductColor = layoutProductColor;
        this.viewDisabled = viewDisabled;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderProductColorPatternSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // A parent-less inflate, so the root element's layout params from the layout file are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderProductColorPatternSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false keeps the add under this method's control, and the parent is still used for
        // layout params; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_product_color_pattern_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderProductColorPatternSquareBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by name
        int id;
        // Four lookups share one exit: the first that returns null breaks here with id on that
        // child. If view_disabled and view_selected are both missing, view_disabled is reported
        // because it is checked first.
        missingId: {
            // The root is taken by cast because findChildViewById never matches the view it is
            // given, only views beneath it.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;
            id = R.id.img_product_color_pattern_square;
            ImageView imgProductColorPatternSquare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_product_color_pattern_square);
            if (imgProductColorPatternSquare == null) {
                break missingId;
            }
            id = R.id.layout_product_color;
            FrameLayout layoutProductColor = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.layout_product_color);
            if (layoutProductColor == null) {
                break missingId;
            }
            id = R.id.view_disabled;
            // No cast, so this lookup fails only when the id is absent, never on the view's type.
            View viewDisabled = ViewBindings.findChildViewById(rootView, R.id.view_disabled);
            if (viewDisabled == null) {
                break missingId;
            }
            id = R.id.view_selected;
            View viewSelected = ViewBindings.findChildViewById(rootView, R.id.view_selected);
            if (viewSelected == null) {
                break missingId;
            }
            // Passes rootView twice in effect, once cast and once as rootContainer, so both fields
            // refer to the same ConstraintLayout.
            return new ViewholderProductColorPatternSquareBinding((ConstraintLayout) rootView, rootContainer, imgProductColorPatternSquare, layoutProductColor, viewDisabled, viewSelected);
        }
        // Turns the recorded int id into its full package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
