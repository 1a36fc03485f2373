/*
 * Binds item_view_departments_athleta, a ConstraintLayout row with a department image, an arrow
 * image, a shimmer container and a department name text. bind looks the four children up in order
 * and throws a NullPointerException with the resource name of the first missing one. inflate
 * builds the row and hands it to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewDepartmentsAthletaBinding implements ViewBinding {
    @NonNull
    public final ImageView departmentArrow;
    @NonNull
    public final ImageView departmentImage;
    @NonNull
    public final TextView departmentNameText;
    /**
     * A ShimmerFrameLayout from the com.facebook.shimmer library, which draws an animated shimmer
     * over its children.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerImage;
    @NonNull
    private final ConstraintLayout root;

    /**
     * Parameters are ordered image, arrow, shimmer, name, matching bind's lookup order. Both
     * images share the ImageView type, so swapping them would still compile.
     */
    private ItemViewDepartmentsAthletaBinding(@NonNull ConstraintLayout root, @NonNull ImageView departmentImage, @NonNull ImageView departmentArrow, @NonNull ShimmerFrameLayout shimmerImage, @NonNull TextView departmentNameText) {
        this.root = root;
        this.departmentImage = departmentImage;
        this.departmentArrow = departmentArrow;
        this.shimmerImage = shimmerImage;
        this.departmentNameText = departmentNameText;
    }

    @NonNull
    public static ItemViewDepartmentsAthletaBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so it names whichever view was being searched for
        // when the chain stopped.
        int id = R.id.image_department;
        ImageView departmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (departmentImage != null) {
            id = R.id.image_department_arrow;
            ImageView departmentArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (departmentArrow != null) {
                id = R.id.shimmer_img;
                // Cast to ShimmerFrameLayout, so the view with id shimmer_img must be that class
                // or a subclass.
                ShimmerFrameLayout shimmerImage = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (shimmerImage != null) {
                    id = R.id.text_department_name;
                    TextView departmentNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (departmentNameText != null) {
                        // Reached only when all four views exist; the root is cast here, after the
                        // child checks.
                        return new ItemViewDepartmentsAthletaBinding((ConstraintLayout) rootView, departmentImage, departmentArrow, shimmerImage, departmentNameText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewDepartmentsAthletaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemViewDepartmentsAthletaBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the returned view the row itself; attachToParent true requires
        // a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_view_departments_athleta, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
