/*
 * Gives typed access to a header layout that holds a title and a subtitle TextView. Either inflate
 * builds the view tree and passes it to bind, or a caller hands an existing tree straight to bind.
 * bind finds both children and only then creates the holder, whose fields never change afterwards.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class EmptyRenneMexLeftHeaderBinding implements ViewBinding {
    public final TextView subtitleText;
    private final ConstraintLayout rootView;
    public final TextView titleText;

    private EmptyRenneMexLeftHeaderBinding(ConstraintLayout rootView, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static EmptyRenneMexLeftHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyRenneMexLeftHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attach set to false, so layout params can be sized
        // from the parent without adding the view; the add happens below. With a null parent and
        // attachToParent true, the addView call fails.
        View root = inflater.inflate(R.layout.empty_product_recommendations_left_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmptyRenneMexLeftHeaderBinding bind(View rootView) {
        int id = R.id.text_subtitle;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText != null) {
            id = R.id.text_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                return new EmptyRenneMexLeftHeaderBinding((ConstraintLayout) rootView, subtitleText, titleText);
            }
        }
        // id always holds the last ID tried. If the subtitle is found but the title is not, id is
        // text_title here, so the message names the view that stopped the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
