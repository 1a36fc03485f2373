/*
 * Binds the thank-you block at the top of the order confirmation, exposing an icon image and four
 * AppCompat text views for header, order, email and the email recipient, all under a
 * ConstraintLayout root. Inflation builds the tree from the layout resource and passes the root to
 * bind. bind checks the five children in order and returns a binding only when every one is
 * present. On the first absent child it throws a NullPointerException carrying that child's
 * resource name.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemOrderConfirmationThankYouBinding implements ViewBinding {
    @NonNull
    public final ImageView thankYouIcon;
    /**
     * The four text fields are typed as AppCompatTextView, so each view found under the matching
     * ID must be an instance of it or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView thankYouEmail;
    @NonNull
    public final AppCompatTextView thankYouEmailTo;
    @NonNull
    public final AppCompatTextView thankYouHeader;
    @NonNull
    public final AppCompatTextView thankYouOrder;
    /**
     * Private root, returned through getRoot so the binding satisfies the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Parameters follow bind's lookup order; keep the two in step when adding or removing a view.
     */
    private ItemOrderConfirmationThankYouBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView thankYouIcon, @NonNull AppCompatTextView thankYouEmail, @NonNull AppCompatTextView thankYouEmailTo, @NonNull AppCompatTextView thankYouHeader, @NonNull AppCompatTextView thankYouOrder) {
        this.rootLayout = rootLayout;
        this.thankYouIcon = thankYouIcon;
        this.thankYouEmail = thankYouEmail;
        this.thankYouEmailTo = thankYouEmailTo;
        this.thankYouHeader = thankYouHeader;
        this.thankYouOrder = thankYouOrder;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemOrderConfirmationThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params; the
        // caller supplies them when attaching.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemOrderConfirmationThankYouBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false builds layout params without attaching; the
        // addView below does the attach and needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_order_confirmation_thank_you, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderConfirmationThankYouBinding bind(@NonNull View rootView) {
        // Order is icon, email, email-to, header, order; id tracks the current lookup so the error
        // reports the first missing view in that order.
        int id = R.id.iv_thank_you_icon;
        ImageView thankYouIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thankYouIcon != null) {
            id = R.id.tv_thank_you_email;
            AppCompatTextView thankYouEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (thankYouEmail != null) {
                id = R.id.tv_thank_you_email_to;
                AppCompatTextView thankYouEmailTo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (thankYouEmailTo != null) {
                    id = R.id.tv_thank_you_header;
                    AppCompatTextView thankYouHeader = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (thankYouHeader != null) {
                        id = R.id.tv_thank_you_order;
                        AppCompatTextView thankYouOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (thankYouOrder != null) {
                            // Built only after all five lookups succeed; the root cast requires a
                            // ConstraintLayout at the top of the layout.
                            return new ItemOrderConfirmationThankYouBinding((ConstraintLayout) rootView, thankYouIcon, thankYouEmail, thankYouEmailTo, thankYouHeader, thankYouOrder);
                        }
                    }
                }
            }
        }
        // Example: if the icon, email and email-to views are found but tv_thank_you_header is not,
        // id holds R.id.tv_thank_you_header, tv_thank_you_order is never looked up, and the
        // message names the header's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
