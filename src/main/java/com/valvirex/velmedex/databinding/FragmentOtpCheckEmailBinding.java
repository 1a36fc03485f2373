/*
 * Holds typed references to every view the check-email layout needs, so callers reach them without
 * their own lookups. The two inflate methods build the layout and pass its root to bind; bind can
 * also be called on a root the caller already has. bind checks each required child in a fixed
 * order and throws on the first gap, so a binding only exists when all nine children were found.
 * getRoot hands back the root for the caller to put on screen.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOtpCheckEmailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts its argument to ConstraintLayout, so a root of
     * another type fails with a ClassCastException even after every child lookup succeeds.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnOpenEmail;

    @NonNull
    public final DropDownMessageView dropdownMessage;

    /**
     * Found by searching beneath the root, so this is a nested ConstraintLayout and a different
     * view from rootView.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView textDescription;

    @NonNull
    public final TextView textLinkExpires;

    @NonNull
    public final TextView textNeedHelp;

    @NonNull
    public final TextView textResendEmail;

    @NonNull
    public final GapToolbar toolbar;

    @NonNull
    public final View viewMiddleSeparator;

    private FragmentOtpCheckEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnOpenEmail, @NonNull DropDownMessageView dropdownMessage,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView textDescription,
            @NonNull TextView textLinkExpires, @NonNull TextView textNeedHelp,
            @NonNull TextView textResendEmail, @NonNull GapToolbar toolbar,
            @NonNull View viewMiddleSeparator) {
        this.rootView = rootView;
        this.btnOpenEmail = btnOpenEmail;
        this.dropdownMessage = dropdownMessage;
        this.mainLayout = mainLayout;
        this.textDescription = textDescription;
        this.textLinkExpires = textLinkExpires;
        this.textNeedHelp = textNeedHelp;
        this.textResendEmail = textResendEmail;
        this.toolbar = toolbar;
        this.viewMiddleSeparator = viewMiddleSeparator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtpCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params and stays detached; the
        // caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOtpCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root rather than the parent,
        // which is the view bind needs; a given parent only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_otp_check_email, parent, false);
        // Attaching is done by hand after inflation; passing true with a null parent throws a
        // NullPointerException here, before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtpCheckEmailBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its ID.
        int id;
        // The labeled block is the single failure exit: a failed lookup breaks out with id still
        // set to the ID just tried. If dropdown_message and toolbar were both absent, only
        // dropdown_message would be reported.
        missingId: {
            id = R.id.btn_open_email;
            MaterialButton btnOpenEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenEmail == null) {
                break missingId;
            }

            id = R.id.dropdown_message;
            DropDownMessageView dropdownMessage = ViewBindings.findChildViewById(rootView, id);
            if (dropdownMessage == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }

            id = R.id.text_link_expires;
            TextView textLinkExpires = ViewBindings.findChildViewById(rootView, id);
            if (textLinkExpires == null) {
                break missingId;
            }

            id = R.id.text_need_help;
            TextView textNeedHelp = ViewBindings.findChildViewById(rootView, id);
            if (textNeedHelp == null) {
                break missingId;
            }

            id = R.id.text_resend_email;
            TextView textResendEmail = ViewBindings.findChildViewById(rootView, id);
            if (textResendEmail == null) {
                break missingId;
            }

            // This ID comes from a different R class than the others, so the lookup only matches
            // if the layout's toolbar carries exactly this resource ID.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_middle_separator;
            View viewMiddleSeparator = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleSeparator == null) {
                break missingId;
            }

            return new FragmentOtpCheckEmailBinding((ConstraintLayout) rootView, btnOpenEmail,
                    dropdownMessage, mainLayout, textDescription, textLinkExpires, textNeedHelp,
                    textResendEmail, toolbar, viewMiddleSeparator);
        }
        // Reached only by a break; getResourceName turns the numeric ID into a package:type/entry
        // name, so a missing text_need_help gives a message ending in id/text_need_help.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
