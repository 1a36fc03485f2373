/*
 * Wraps the item_size_filter_button layout so callers get its button as a typed field; inflate
 * creates the view, and bind wraps any existing one without searching for children.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single AppCompatButton, so rootView and buttonFilterSize are the same object.
 */
public final class ItemSizeFilterButtonBinding implements ViewBinding {
    @NonNull
    private final AppCompatButton rootView;

    @NonNull
    public final AppCompatButton buttonFilterSize;

    private ItemSizeFilterButtonBinding(@NonNull AppCompatButton rootView,
            @NonNull AppCompatButton buttonFilterSize) {
        this.rootView = rootView;
        this.buttonFilterSize = buttonFilterSize;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSizeFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSizeFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent with attach false so layout params come from parent, then added
        // explicitly; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_size_filter_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSizeFilterButtonBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException named rootView before the cast runs.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // No ID lookup happens, so nothing here can report a missing view; a root of another class
        // fails this cast with ClassCastException.
        AppCompatButton view = (AppCompatButton) rootView;

        return new ItemSizeFilterButtonBinding((AppCompatButton) rootView, view);
    }
}
