/*
 * Wraps the email_triage_card_application_header_container layout, which holds four required text
 * views. inflate creates the tree, optionally attaches it, and passes the root to bind. bind looks
 * each text view up under that root in a fixed order. It returns a holder for all four, or throws
 * naming the first id that is missing.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * A view Binding to the views of the "R.layout.email_triage_card_application_header_container"
 * layout file.
 */
public final class LannoTraCardApplicationHeaderContainerBinding implements ViewBinding {
    /**
     * Wraps email_triage_card_application_header_container. LannoTraFragmentBinding binds it as
     * cardApplicationHeader.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All four text fields are plain TextViews; bind only checks that they exist and does not set
     * any text.
     */
    @NonNull
    public final TextView changeEmailText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView userEmailText;

    private LannoTraCardApplicationHeaderContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView changeEmailText, @NonNull TextView descriptionText,
            @NonNull TextView headerText, @NonNull TextView userEmailText) {
        this.rootView = rootView;
        this.changeEmailText = changeEmailText;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.userEmailText = userEmailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LannoTraCardApplicationHeaderContainerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LannoTraCardApplicationHeaderContainerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, so bind receives the inflated root. Attaching
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.email_triage_card_application_header_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LannoTraCardApplicationHeaderContainerBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // When this binding is built from the fragment layout, rootView is the
            // card_application_header view. The search then covers only that subtree.
            TextView changeEmailText = ViewBindings.findChildViewById(rootView, R.id.text_change_email);
            if (changeEmailText == null) {
                id = R.id.text_change_email;
                break missingId;
            }
            // This text_description lookup does not match the one in the account validation
            // container, because findChildViewById searches only under this root.
            TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.text_description);
            if (descriptionText == null) {
                id = R.id.text_description;
                break missingId;
            }
            TextView headerText = ViewBindings.findChildViewById(rootView, R.id.text_header);
            if (headerText == null) {
                id = R.id.text_header;
                break missingId;
            }
            TextView userEmailText = ViewBindings.findChildViewById(rootView, R.id.text_user_email);
            if (userEmailText == null) {
                id = R.id.text_user_email;
                break missingId;
            }
            // Reached only when all four lookups succeed. If text_change_email and text_user_email
            // are both missing, the error names text_change_email.
            return new LannoTraCardApplicationHeaderContainerBinding((ConstraintLayout) rootView,
                    changeEmailText, descriptionText, headerText, userEmailText);
        }
        // The resource name makes the failure readable, for example ending in :id/text_header when
        // only the header text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
