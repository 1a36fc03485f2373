/*
 * Wraps the email_triage_fragment layout. That layout combines directly held views with several
 * included sub-layouts, and each sub-layout gets its own binding. inflate creates the tree,
 * optionally attaches it, and passes the root to bind. bind walks the required ids in a fixed
 * order. For each included container it first finds the container view, then calls the matching
 * nested bind on it, and stores that nested binding in place of the raw view. The first id that
 * cannot be resolved stops the walk and is reported in a NullPointerException.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.common.ui.view.DropDownMessageView;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view Binding to the views of the "R.layout.email_triage_fragment"
 * layout file.
 */
public final class LannoTraFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout accountApplicationContainer;

    /**
     * Nested binding, built by calling that class's bind on the view found under
     * account_register_container.
     */
    @NonNull
    public final LannoTraRegisterContainerBinding registerContainer;

    @NonNull
    public final LannoTraSignInContainerBinding signInContainer;

    @NonNull
    public final MaterialButton startCardApplicationButton;

    /**
     * Nested binding whose own lookups are limited to the card_application_header subtree, so its
     * text_description cannot clash with the same id in emailValidationContainer.
     */
    @NonNull
    public final LannoTraCardApplicationHeaderContainerBinding cardApplicationHeader;

    @NonNull
    public final DropDownMessageView dropDownMessage;

    @NonNull
    public final LannoTraAccountValidationContainerBinding emailValidationContainer;

    @NonNull
    public final AppCompatImageView brandsImage;

    /**
     * Nested binding for the view found under loader_layout. Its contents are resolved by
     * LoaderBinding.bind, not here.
     */
    @NonNull
    public final LoaderBinding loaderLayout;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView notSignedMessageText;

    @NonNull
    public final TextView orText;

    @NonNull
    public final TextView skipMessageText;

    @NonNull
    public final TextView skipMessageHeaderText;

    @NonNull
    public final GapToolbar toolbar;

    private LannoTraFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accountApplicationContainer,
            @NonNull LannoTraRegisterContainerBinding registerContainer,
            @NonNull LannoTraSignInContainerBinding signInContainer,
            @NonNull MaterialButton startCardApplicationButton,
            @NonNull LannoTraCardApplicationHeaderContainerBinding cardApplicationHeader,
            @NonNull DropDownMessageView dropDownMessage,
            @NonNull LannoTraAccountValidationContainerBinding emailValidationContainer,
            @NonNull AppCompatImageView brandsImage, @NonNull LoaderBinding loaderLayout,
            @NonNull NestedScrollView scrollContent, @NonNull TextView notSignedMessageText,
            @NonNull TextView orText, @NonNull TextView skipMessageText,
            @NonNull TextView skipMessageHeaderText, @NonNull GapToolbar toolbar) {
        this.rootView = rootView;
        this.accountApplicationContainer = accountApplicationContainer;
        this.registerContainer = registerContainer;
        this.signInContainer = signInContainer;
        this.startCardApplicationButton = startCardApplicationButton;
        this.cardApplicationHeader = cardApplicationHeader;
        this.dropDownMessage = dropDownMessage;
        this.emailValidationContainer = emailValidationContainer;
        this.brandsImage = brandsImage;
        this.loaderLayout = loaderLayout;
        this.scrollContent = scrollContent;
        this.notSignedMessageText = notSignedMessageText;
        this.orText = orText;
        this.skipMessageText = skipMessageText;
        this.skipMessageHeaderText = skipMessageHeaderText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LannoTraFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LannoTraFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the fragment layout root, which bind
        // needs to search.
        View root = inflater.inflate(R.layout.email_triage_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LannoTraFragmentBinding bind(@NonNull View rootView) {
        // Leaving the block means a required view is missing; id holds its resource id.
        int id;
        missingId: {
            // findChildViewById searches every subtree under the root, so this match can come from
            // any depth, not only from a direct child.
            ConstraintLayout accountApplicationContainer = ViewBindings.findChildViewById(rootView, R.id.account_application_container);
            if (accountApplicationContainer == null) {
                id = R.id.account_application_container;
                break missingId;
            }
            // From this lookup on, id is set before each search. An exception thrown by a nested
            // bind is not caught here, so it propagates unchanged and names the nested view's id,
            // not the container's.
            id = R.id.account_register_container;
            View accountRegisterContainer = ViewBindings.findChildViewById(rootView, R.id.account_register_container);
            if (accountRegisterContainer == null) {
                break missingId;
            }
            // The nested bind runs right after its container is found, so a fault inside the
            // register container surfaces before any later fragment views are checked.
            LannoTraRegisterContainerBinding registerContainer = LannoTraRegisterContainerBinding.bind(accountRegisterContainer);
            id = R.id.account_sign_in_container;
            View accountSignInContainer = ViewBindings.findChildViewById(rootView, R.id.account_sign_in_container);
            if (accountSignInContainer == null) {
                break missingId;
            }
            // Same pattern as the register container: find the container view, then build its
            // binding from it.
            LannoTraSignInContainerBinding signInContainer = LannoTraSignInContainerBinding.bind(accountSignInContainer);
            id = R.id.button_start_card_application;
            MaterialButton startCardApplicationButton = ViewBindings.findChildViewById(rootView, R.id.button_start_card_application);
            if (startCardApplicationButton == null) {
                break missingId;
            }
            id = R.id.card_application_header;
            View cardApplicationHeader = ViewBindings.findChildViewById(rootView, R.id.card_application_header);
            if (cardApplicationHeader == null) {
                break missingId;
            }
            // The trailing underscore separates the nested binding from the raw View of the same
            // name found just above. If one of its four text views is missing, that nested bind
            // throws NullPointerException naming the missing text view.
            LannoTraCardApplicationHeaderContainerBinding cardApplicationHeader_ =
                    LannoTraCardApplicationHeaderContainerBinding.bind(cardApplicationHeader);
            id = R.id.dropdown_message;
            DropDownMessageView dropDownMessage = ViewBindings.findChildViewById(rootView, R.id.dropdown_message);
            if (dropDownMessage == null) {
                break missingId;
            }
            id = R.id.email_validation_container;
            View emailValidationContainer = ViewBindings.findChildViewById(rootView, R.id.email_validation_container);
            if (emailValidationContainer == null) {
                break missingId;
            }
            // Like the header, this nested bind checks its own four views under
            // email_validation_container and throws for the first one that is missing.
            LannoTraAccountValidationContainerBinding emailValidationContainer_ =
                    LannoTraAccountValidationContainerBinding.bind(emailValidationContainer);
            id = R.id.img_container_brands;
            AppCompatImageView brandsImage = ViewBindings.findChildViewById(rootView, R.id.img_container_brands);
            if (brandsImage == null) {
                break missingId;
            }
            id = R.id.loader_layout;
            View loaderLayout = ViewBindings.findChildViewById(rootView, R.id.loader_layout);
            if (loaderLayout == null) {
                break missingId;
            }
            // The LoaderBinding is created before the scroll content and text views are checked,
            // so any failure from LoaderBinding.bind is raised ahead of them.
            LoaderBinding loaderLayout_ = LoaderBinding.bind(loaderLayout);
            id = R.id.scroll_content;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, R.id.scroll_content);
            if (scrollContent == null) {
                break missingId;
            }
            id = R.id.text_not_signed_message;
            TextView notSignedMessageText = ViewBindings.findChildViewById(rootView, R.id.text_not_signed_message);
            if (notSignedMessageText == null) {
                break missingId;
            }
            id = R.id.text_or;
            TextView orText = ViewBindings.findChildViewById(rootView, R.id.text_or);
            if (orText == null) {
                break missingId;
            }
            id = R.id.text_skip_message;
            TextView skipMessageText = ViewBindings.findChildViewById(rootView, R.id.text_skip_message);
            if (skipMessageText == null) {
                break missingId;
            }
            id = R.id.text_skip_message_header;
            TextView skipMessageHeaderText = ViewBindings.findChildViewById(rootView, R.id.text_skip_message_header);
            if (skipMessageHeaderText == null) {
                break missingId;
            }
            // The toolbar id is taken from another library's R class, unlike the other ids, which
            // come from the app R class.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = ViewBindings.findChildViewById(rootView, com.paypal.pyplcheckout.R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            // Reached only once all fifteen lookups and the four nested binds succeed. The
            // unchecked cast requires the layout root to be a ConstraintLayout.
            return new LannoTraFragmentBinding((ConstraintLayout) rootView,
                    accountApplicationContainer, registerContainer, signInContainer,
                    startCardApplicationButton, cardApplicationHeader_, dropDownMessage,
                    emailValidationContainer_, brandsImage, loaderLayout_, scrollContent,
                    notSignedMessageText, orText, skipMessageText, skipMessageHeaderText, toolbar);
        }
        // Only failures in this method's own lookups get here. For example, a missing text_or
        // produces a message ending in :id/text_or.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
