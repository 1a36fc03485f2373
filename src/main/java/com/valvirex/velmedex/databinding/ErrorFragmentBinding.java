/*
 * Gives typed access to an error screen layout: a refresh button, a debug message text, an error
 * image, a title and a subtitle. inflate creates the tree from the error_fragment layout and
 * always ends in bind. bind requires all five children before it builds the holder. Callers reach
 * the whole tree through getRoot and the individual widgets through the public fields.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ErrorFragmentBinding implements ViewBinding {
    public final TextView debugMessageText;
    public final ImageView errorImage;
    public final Button refreshButton;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    private ErrorFragmentBinding(ConstraintLayout rootView, Button refreshButton, TextView debugMessageText, ImageView errorImage, TextView subtitleText, TextView titleText) {
        this.rootView = rootView;
        this.refreshButton = refreshButton;
        this.debugMessageText = debugMessageText;
        this.errorImage = errorImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ErrorFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ErrorFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching, then calling addView only when asked, keeps the choice to
        // attach with the caller. A caller that passes attachToParent true must also pass a
        // non-null parent.
        View root = inflater.inflate(R.layout.error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in a fixed order and stop at the first child that is missing. Because id is
     * reassigned before each lookup, the order decides which ID is reported when several children
     * are absent.
     */
    public static ErrorFragmentBinding bind(View rootView) {
        int id = R.id.button_refresh;
        Button refreshButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (refreshButton != null) {
            id = R.id.error_debug_message;
            TextView debugMessageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (debugMessageText != null) {
                id = R.id.error_image;
                ImageView errorImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (errorImage != null) {
                    id = R.id.error_subtitle;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.error_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            // The root is cast only after every child is found. A root of another
                            // type fails here with ClassCastException rather than the missing-view
                            // message.
                            return new ErrorFragmentBinding((ConstraintLayout) rootView, refreshButton, debugMessageText, errorImage, subtitleText, titleText);
                        }
                    }
                }
            }
        }
        // For example, if the button and the debug message are found but error_image is missing,
        // id still equals R.id.error_image when control falls out of the nested checks, so that
        // name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
