/*
 * Binds a layout whose root is itself a RecyclerView, so there are no child lookups: bind casts
 * the root and stores it twice, as rootView and recyclerView. The inflate overloads inflate the
 * layout and pass its root to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentGroupItemsEditorSheetDialogBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView; both come from the same root in bind.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentGroupItemsEditorSheetDialogBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupItemsEditorSheetDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupItemsEditorSheetDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group_items_editor_sheet_dialog, parent, false);
        // Attaching requires a non-null parent; a null one fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupItemsEditorSheetDialogBinding bind(@NonNull View rootView) {
        // Checks the argument directly and throws a NullPointerException with the message
        // rootView. This stands in for the missing-id path the other bindings use, since there is
        // no child to miss.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RecyclerView fails here with a ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new FragmentGroupItemsEditorSheetDialogBinding((RecyclerView) rootView,
                recyclerView);
    }
}
