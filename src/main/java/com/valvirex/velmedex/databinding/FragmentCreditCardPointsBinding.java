/*
 * Binds the credit card points screen, exposing typed references to an add-card button, a
 * drop-down message, a card list, a card pager, an error ViewStub, a divider, a link text, a
 * toolbar and a scroll container. inflate creates the tree and hands it to bind. bind resolves
 * nine required children one after another and throws on the first one that is absent, so every
 * binding it returns has all fields set. The root ConstraintLayout stays private behind getRoot,
 * while the children are public final fields.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCreditCardPointsBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageButton buttonAddCard;
    @NonNull
    public final DropDownMessageView dropdownMessage;
    @NonNull
    public final RecyclerView recycleCardPoints;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final View separatorCards;
    @NonNull
    public final ViewStub stubWalletResiliencyError;
    @NonNull
    public final MaterialTextView textLinkYourGapCard;
    @NonNull
    public final GapToolbar toolbar;
    @NonNull
    public final ViewPager2 viewPagerCreditCards;
    @NonNull
    public final NestedScrollView walletContainer;

    /**
     * Private, so instances come only from bind. The parameters follow the field order, and bind's
     * single call supplies them positionally.
     */
    private FragmentCreditCardPointsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageButton appCompatImageButton, @NonNull DropDownMessageView dropDownMessageView, @NonNull RecyclerView recyclerView, @NonNull View view, @NonNull ViewStub viewStub, @NonNull MaterialTextView materialTextView, @NonNull GapToolbar gapToolbar, @NonNull ViewPager2 viewPager2, @NonNull NestedScrollView nestedScrollView) {
        this.rootView = constraintLayout;
        this.buttonAddCard = appCompatImageButton;
        this.dropdownMessage = dropDownMessageView;
        this.recycleCardPoints = recyclerView;
        this.separatorCards = view;
        this.stubWalletResiliencyError = viewStub;
        this.textLinkYourGapCard = materialTextView;
        this.toolbar = gapToolbar;
        this.viewPagerCreditCards = viewPager2;
        this.walletContainer = nestedScrollView;
    }

    @Override // ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentCreditCardPointsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z11) {
        // The parent supplies layout params only. attachToRoot stays false so the returned view is
        // the layout's root, and attaching is done by addView when z11 is true, which then
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_credit_card_points, viewGroup, false);
        if (z11) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentCreditCardPointsBinding bind(@NonNull View view) {
        // The lookups run in a fixed order with i tracking the current ID. The chain stops at the
        // first null, and the exception reports that ID; for example, a missing pager leaves i set
        // to R.id.view_pager_credit_cards.
        int i = R.id.button_add_card;
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, i);
        if (appCompatImageButton != null) {
            i = R.id.dropdown_message;
            DropDownMessageView dropDownMessageView = (DropDownMessageView) ViewBindings.findChildViewById(view, i);
            if (dropDownMessageView != null) {
                i = R.id.recycle_card_points;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.separator_cards;
                    View findChildView = ViewBindings.findChildViewById(view, i);
                    if (findChildView != null) {
                        i = R.id.stub_wallet_resiliency_error;
                        // The stub is stored as a ViewStub, so the lookup succeeds only while the
                        // layout still holds the stub under this ID.
                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, i);
                        if (viewStub != null) {
                            i = R.id.text_link_your_gap_card;
                            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                            if (materialTextView != null) {
                                // The toolbar ID is read from another package's R class rather
                                // than this app's. The lookup succeeds only if that value matches
                                // the ID on the layout's toolbar.
                                i = com.paypal.pyplcheckout.R.id.toolbar;
                                GapToolbar gapToolbar = (GapToolbar) ViewBindings.findChildViewById(view, i);
                                if (gapToolbar != null) {
                                    i = R.id.view_pager_credit_cards;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, i);
                                    if (viewPager2 != null) {
                                        i = R.id.wallet_container;
                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, i);
                                        if (nestedScrollView != null) {
                                            // The root is cast, not searched for, so the layout's
                                            // top element must be a ConstraintLayout or this line
                                            // throws ClassCastException.
                                            return new FragmentCreditCardPointsBinding((ConstraintLayout) view, appCompatImageButton, dropDownMessageView, recyclerView, findChildView, viewStub, materialTextView, gapToolbar, viewPager2, nestedScrollView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check in the chain above. getResourceName turns the int held in
        // i into the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentCreditCardPointsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
