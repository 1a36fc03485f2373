/*
 * Wraps an inflated toolbar layout so that callers reach its back arrow, its two header images and
 * its title text through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id, casts the root itself to a Toolbar, and then
 * either builds the binding or throws an error naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance, and every field of an
 * instance is therefore non-null.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DepartmentCategoryToolbarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageButton imageBackArrow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageHomepageHeaderFavorites;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageHomepageHeaderSearch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView toolbarTitle;
    /**
     * Holds the same object as the toolbar field, because bind passes the cast root view for both.
     * getRoot returns it as a Toolbar, which narrows the plain View return type declared by
     * ViewBinding.
     */
    @androidx.annotation.NonNull
    private final androidx.appcompat.widget.Toolbar root;

    /**
     * Private, so instances come only from bind after all its checks have passed.
     */
    private DepartmentCategoryToolbarBinding(@androidx.annotation.NonNull androidx.appcompat.widget.Toolbar root, @androidx.annotation.NonNull android.widget.ImageButton imageBackArrow, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageHomepageHeaderFavorites, @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView imageHomepageHeaderSearch, @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar, @androidx.annotation.NonNull android.widget.TextView toolbarTitle) {
        this.root = root;
        this.imageBackArrow = imageBackArrow;
        this.imageHomepageHeaderFavorites = imageHomepageHeaderFavorites;
        this.imageHomepageHeaderSearch = imageHomepageHeaderSearch;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.appcompat.widget.Toolbar getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DepartmentCategoryToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no layout params from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DepartmentCategoryToolbarBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches by hand below. The parent is still passed so the
        // inflater can build the root's layout params from it. When attachToParent is true, parent
        // must be non-null, or the addView call fails.
        View root = inflater.inflate(com.valvirex.mobile.bananarepublic.R.layout.department_category_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.valvirex.velmedex.databinding.DepartmentCategoryToolbarBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set just before each lookup, so it still holds the failing id when control leaves
        // the block. Lookups follow the ids in alphabetical order, so if several views are absent,
        // image_back_arrow is reported before the rest.
        missingId: {
            id = com.valvirex.mobile.bananarepublic.R.id.image_back_arrow;
            android.widget.ImageButton imageBackArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageBackArrow == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.image_homepage_header_favorites;
            androidx.appcompat.widget.AppCompatImageView imageHomepageHeaderFavorites = ViewBindings.findChildViewById(rootView, id);
            if (imageHomepageHeaderFavorites == null) {
                break missingId;
            }

            id = com.valvirex.mobile.bananarepublic.R.id.image_homepage_header_search;
            androidx.appcompat.widget.AppCompatImageView imageHomepageHeaderSearch = ViewBindings.findChildViewById(rootView, id);
            if (imageHomepageHeaderSearch == null) {
                break missingId;
            }

            // No lookup happens here because the toolbar field is the root itself, so id is not
            // updated. A root that is not a Toolbar fails with a ClassCastException, not with the
            // missing-view error.
            androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) rootView;

            id = com.valvirex.mobile.bananarepublic.R.id.toolbar_title;
            android.widget.TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            return new DepartmentCategoryToolbarBinding((androidx.appcompat.widget.Toolbar) rootView, imageBackArrow, imageHomepageHeaderFavorites,
                imageHomepageHeaderSearch, toolbar, toolbarTitle);
        }
        // Turns the numeric id into its resource name for the message. For example, a layout
        // without toolbar_title gets past the first three lookups and ends here with id set to
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
