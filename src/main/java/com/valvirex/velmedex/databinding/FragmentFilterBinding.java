/*
 * Binds the filter screen's layout and exposes its apply button, department tag group, two lists,
 * tabs, pager, toolbar and four separator views as typed fields. inflateWithParent and inflate
 * build the view tree and hand the root to bind. bind looks up each required child by id in a
 * fixed order and builds the binding only when all twelve are present; otherwise it throws, naming
 * the first id not found. The root itself is not looked up but cast, so the layout root must be a
 * ConstraintLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.velmedex.presentation.utils.custom.ExtendedViewPager;
import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Represents the binding class for the <code>fragment_filter.xml</code> layout.
 */
public final class FragmentFilterBinding implements ViewBinding {
    @NonNull
    public final Button applyButton;

    /**
     * A ConstraintLayout Group has no children of its own, but lets visibility be set on all the
     * views it references in one call.
     */
    @NonNull
    public final Group departmentTagsGroup;

    /**
     * filterRecycler comes from recycler_filter and departmentRecycler from
     * recycler_filter_department; keep the two apart when changing either list.
     */
    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final RecyclerView departmentRecycler;

    @NonNull
    public final TabLayout tabsLayout;

    @NonNull
    public final TextView itemInfoText;

    /**
     * Typed as GapToolbar, so the view under the shared toolbar id must be that class or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final GapToolbar toolbar;

    @NonNull
    public final ExtendedViewPager viewPager;

    /**
     * The four separator fields are plain Views that bind still requires, even though none is cast
     * to a narrower type.
     */
    @NonNull
    public final View separator;

    @NonNull
    public final View separatorBottom;

    @NonNull
    public final View separatorFinal;

    @NonNull
    public final View separatorTags;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only stores references; bind has checked every argument for null before calling it.
     */
    private FragmentFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button applyButton,
                                  @NonNull Group departmentTagsGroup, @NonNull RecyclerView filterRecycler,
                                  @NonNull RecyclerView departmentRecycler, @NonNull TabLayout tabsLayout,
                                  @NonNull TextView itemInfoText, @NonNull GapToolbar toolbar,
                                  @NonNull ExtendedViewPager viewPager, @NonNull View separator,
                                  @NonNull View separatorBottom, @NonNull View separatorFinal,
                                  @NonNull View separatorTags) {
        this.rootLayout = rootView;
        this.applyButton = applyButton;
        this.departmentTagsGroup = departmentTagsGroup;
        this.filterRecycler = filterRecycler;
        this.departmentRecycler = departmentRecycler;
        this.tabsLayout = tabsLayout;
        this.itemInfoText = itemInfoText;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.separator = separator;
        this.separatorBottom = separatorBottom;
        this.separatorFinal = separatorFinal;
        this.separatorTags = separatorTags;
    }

    /**
     * The parent supplies layout parameters during inflation, while attaching is done separately
     * by addView. addView throws a NullPointerException if attachToParent is true and parents is
     * null.
     */
    @NonNull
    public static FragmentFilterBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parents,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filter, parents, false);
        if (attachToParent) {
            parents.addView(root);
        }
        // If bind throws, a root already added to parents stays attached.
        return bind(root);
    }

    /**
     * The checks run strictly in order, and the first failure ends the search. Example: with
     * button_filter_apply and group_department_tags found but recycler_filter missing, the block
     * exits at the third check. The message then names recycler_filter, and the nine later views
     * are never searched.
     */
    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Every lookup stores its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.button_filter_apply;
            Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.group_department_tags;
            Group departmentTagsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (departmentTagsGroup == null) {
                break missingId;
            }

            id = R.id.recycler_filter;
            RecyclerView filterRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.recycler_filter_department;
            RecyclerView departmentRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (departmentRecycler == null) {
                break missingId;
            }

            id = R.id.tabs_filter;
            TabLayout tabsLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabsLayout == null) {
                break missingId;
            }

            id = R.id.text_filter_item_info;
            TextView itemInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (itemInfoText == null) {
                break missingId;
            }

            // Unlike the other ids, this one comes from a different R class, so the layout's
            // toolbar must use that id.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager_filter;
            ExtendedViewPager viewPager = (ExtendedViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.view_separator_bottom;
            View separatorBottom = ViewBindings.findChildViewById(rootView, id);
            if (separatorBottom == null) {
                break missingId;
            }

            id = R.id.view_separator_final;
            View separatorFinal = ViewBindings.findChildViewById(rootView, id);
            if (separatorFinal == null) {
                break missingId;
            }

            id = R.id.view_separator_tags;
            View separatorTags = ViewBindings.findChildViewById(rootView, id);
            if (separatorTags == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found; a root that is not a
            // ConstraintLayout fails at this point with ClassCastException.
            return new FragmentFilterBinding((ConstraintLayout) rootView, applyButton, departmentTagsGroup,
                    filterRecycler, departmentRecycler, tabsLayout, itemInfoText,
                    toolbar, viewPager, separator, separatorBottom, separatorFinal,
                    separatorTags);
        }
        // Reached only through a break, with id holding the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so no parent layout params are applied and the root stays detached.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Returns the root layout given to the constructor.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
