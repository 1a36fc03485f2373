/*
 * Wraps the payment card form layout so callers reach its fifteen child views through typed final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each child by id, casts it to its declared type, and hands all of them
 * with the root to the private constructor. bind fails fast: the first id that cannot be found
 * under the root ends the search with a NullPointerException naming that resource, so a
 * half-filled binding is never returned. The fields are set once and never change, so one instance
 * stays tied to one inflated tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.common.ui.view.TextInputEditTextHintCase;
import com.valvirex.common.ui.view.TextInputLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFormPaymentCardBinding implements ViewBinding {
    /**
     * The root of the inflated tree, kept private and exposed through getRoot. bind casts the
     * given root to ConstraintLayout, so a layout whose top element has another type fails there
     * with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditTextHintCase cardCvvInputEditText;

    @NonNull
    public final TextInputEditTextHintCase cardDateInputEditText;

    @NonNull
    public final TextInputLayout cardDateInputLayout;

    @NonNull
    public final TextInputEditTextHintCase cardNumberInputEditText;

    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references at once.
     */
    @NonNull
    public final Group cvvGroup;

    /**
     * A ConstraintLayout Guideline only positions other views, but bind still requires it, so
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextInputLayout paymentCardCvvInputLayout;

    @NonNull
    public final TextInputLayout paymentCardNumberInputLayout;

    @NonNull
    public final MaterialButton scanCardButton;

    /**
     * Bound as a plain View, so a widget of any type under this id satisfies the lookup; the same
     * holds for both divider fields.
     */
    @NonNull
    public final View scrollUnblocker;

    @NonNull
    public final AppCompatTextView textOr;

    @NonNull
    public final TextView txtCvvHintLabel;

    @NonNull
    public final TextView txtMmYy;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider2;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument is
     * non-null.
     */
    private FragmentFormPaymentCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditTextHintCase cardCvvInputEditText,
            @NonNull TextInputEditTextHintCase cardDateInputEditText,
            @NonNull TextInputLayout cardDateInputLayout,
            @NonNull TextInputEditTextHintCase cardNumberInputEditText, @NonNull Group cvvGroup,
            @NonNull Guideline guideline, @NonNull TextInputLayout paymentCardCvvInputLayout,
            @NonNull TextInputLayout paymentCardNumberInputLayout,
            @NonNull MaterialButton scanCardButton, @NonNull View scrollUnblocker,
            @NonNull AppCompatTextView textOr, @NonNull TextView txtCvvHintLabel,
            @NonNull TextView txtMmYy, @NonNull View viewDivider, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.cardCvvInputEditText = cardCvvInputEditText;
        this.cardDateInputEditText = cardDateInputEditText;
        this.cardDateInputLayout = cardDateInputLayout;
        this.cardNumberInputEditText = cardNumberInputEditText;
        this.cvvGroup = cvvGroup;
        this.guideline = guideline;
        this.paymentCardCvvInputLayout = paymentCardCvvInputLayout;
        this.paymentCardNumberInputLayout = paymentCardNumberInputLayout;
        this.scanCardButton = scanCardButton;
        this.scrollUnblocker = scrollUnblocker;
        this.textOr = textOr;
        this.txtCvvHintLabel = txtCvvHintLabel;
        this.txtMmYy = txtMmYy;
        this.viewDivider = viewDivider;
        this.viewDivider2 = viewDivider2;
    }

    /**
     * Returns the same root object bind received, typed as ConstraintLayout so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into LayoutParams, so
     * sizing is up to whoever adds the root later.
     */
    @NonNull
    public static FragmentFormPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so the parent is used only to
        // build LayoutParams. Attaching is done by hand below so that bind receives the inflated
        // root rather than the parent, which inflate would return when attaching.
        View root = inflater.inflate(R.layout.fragment_form_payment_card, parent, false);
        // Callers asking to attach must pass a non-null parent; with a null parent, addView fails
        // with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormPaymentCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each step stores the id in id before the lookup, so when a check breaks out of this
        // labeled block, id still holds the missing one. Because of the return inside, the code
        // after the block runs only on failure.
        missingId: {
            // findChildViewById searches the root's descendants but not the root itself. Each
            // result is cast to the field's type, so a view of another type under this id throws a
            // ClassCastException instead of being reported as missing.
            id = R.id.card_cvv_input_edit_text;
            TextInputEditTextHintCase cardCvvInputEditText =
                    (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (cardCvvInputEditText == null) {
                break missingId;
            }

            id = R.id.card_date_input_edit_text;
            TextInputEditTextHintCase cardDateInputEditText =
                    (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (cardDateInputEditText == null) {
                break missingId;
            }

            id = R.id.card_date_input_layout;
            TextInputLayout cardDateInputLayout =
                    (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardDateInputLayout == null) {
                break missingId;
            }

            id = R.id.card_number_input_edit_text;
            TextInputEditTextHintCase cardNumberInputEditText =
                    (TextInputEditTextHintCase) ViewBindings.findChildViewById(rootView, id);
            if (cardNumberInputEditText == null) {
                break missingId;
            }

            id = R.id.cvv_group;
            Group cvvGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (cvvGroup == null) {
                break missingId;
            }

            // This id constant comes from another package's R class rather than the app's own. The
            // search compares only the integer value, so it finds the view as long as that value
            // matches the id used in this layout.
            id = com.paypal.pyplcheckout.R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.payment_card_cvv_input_layout;
            TextInputLayout paymentCardCvvInputLayout =
                    (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentCardCvvInputLayout == null) {
                break missingId;
            }

            id = R.id.payment_card_number_input_layout;
            TextInputLayout paymentCardNumberInputLayout =
                    (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentCardNumberInputLayout == null) {
                break missingId;
            }

            id = R.id.scan_card_button;
            MaterialButton scanCardButton =
                    (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (scanCardButton == null) {
                break missingId;
            }

            id = R.id.scroll_unblocker;
            View scrollUnblocker = ViewBindings.findChildViewById(rootView, id);
            if (scrollUnblocker == null) {
                break missingId;
            }

            id = R.id.text_or;
            AppCompatTextView textOr =
                    (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textOr == null) {
                break missingId;
            }

            id = R.id.txt_cvv_hint_label;
            TextView txtCvvHintLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtCvvHintLabel == null) {
                break missingId;
            }

            id = R.id.txt_mm_yy;
            TextView txtMmYy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtMmYy == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_divider_2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. Several parameters share a type, so
            // the argument order must match the constructor's, since a swap would still compile.
            return new FragmentFormPaymentCardBinding((ConstraintLayout) rootView,
                    cardCvvInputEditText, cardDateInputEditText, cardDateInputLayout,
                    cardNumberInputEditText, cvvGroup, guideline, paymentCardCvvInputLayout,
                    paymentCardNumberInputLayout, scanCardButton, scrollUnblocker, textOr,
                    txtCvvHintLabel, txtMmYy, viewDivider, viewDivider2);
        }
        // getResourceName gives a readable name such as package:id/card_cvv_input_edit_text
        // instead of a bare integer for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
