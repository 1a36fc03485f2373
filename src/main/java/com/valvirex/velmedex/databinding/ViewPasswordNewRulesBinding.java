/*
 * Binds the twelve child views of the new-password rules layout to typed final fields, so callers
 * can update them directly: a center guideline, five image views and six text views. All creation
 * goes through bind. The two inflate overloads call inflateAndAttach, which inflates the layout
 * with the parent used only for layout parameters, attaches the root when asked, and passes it on.
 * bind looks up the twelve ids one after another in alphabetical order of their names, then either
 * returns a fully populated instance or throws naming the first id it could not find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPasswordNewRulesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The guideline is checked like every visible view, so dropping it from the layout makes bind
     * throw.
     */
    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final ImageView charRuleImage;

    @NonNull
    public final ImageView lowerRuleImage;

    @NonNull
    public final ImageView numberRuleImage;

    @NonNull
    public final ImageView specialRuleImage;

    @NonNull
    public final ImageView upperRuleImage;

    @NonNull
    public final TextView charRuleText;

    @NonNull
    public final TextView lowercaseRuleText;

    @NonNull
    public final TextView mustIncludeText;

    @NonNull
    public final TextView numberRuleText;

    @NonNull
    public final TextView specialCharsText;

    @NonNull
    public final TextView upperCaseRuleText;

    /**
     * Private, so every instance comes from bind after all twelve lookups have succeeded and been
     * cast; no field is ever null.
     */
    private ViewPasswordNewRulesBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline centerGuideline, @NonNull ImageView charRuleImage,
            @NonNull ImageView lowerRuleImage, @NonNull ImageView numberRuleImage,
            @NonNull ImageView specialRuleImage, @NonNull ImageView upperRuleImage,
            @NonNull TextView charRuleText, @NonNull TextView lowercaseRuleText,
            @NonNull TextView mustIncludeText, @NonNull TextView numberRuleText,
            @NonNull TextView specialCharsText, @NonNull TextView upperCaseRuleText) {
        this.rootView = rootView;
        this.centerGuideline = centerGuideline;
        this.charRuleImage = charRuleImage;
        this.lowerRuleImage = lowerRuleImage;
        this.numberRuleImage = numberRuleImage;
        this.specialRuleImage = specialRuleImage;
        this.upperRuleImage = upperRuleImage;
        this.charRuleText = charRuleText;
        this.lowercaseRuleText = lowercaseRuleText;
        this.mustIncludeText = mustIncludeText;
        this.numberRuleText = numberRuleText;
        this.specialCharsText = specialCharsText;
        this.upperCaseRuleText = upperCaseRuleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPasswordNewRulesBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            ViewGroup attachToParent, boolean attachToRoot) {
        // Passing false keeps the inflater from attaching; the parent, if any, only supplies
        // layout parameters. The root is added below only when attachToRoot is true, which then
        // requires a non-null attachToParent.
        View root = inflater.inflate(R.layout.view_password_new_rules, attachToParent, false);
        if (attachToRoot) {
            attachToParent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPasswordNewRulesBinding bind(@NonNull View rootView) {
        int id;
        // Checks stop at the first null result, so with several views missing only the earliest in
        // this order is reported. If both image_lower_rule and text_number_rule are absent, the
        // message names image_lower_rule.
        missingId: {
            id = R.id.guideline_center;
            Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.image_char_rule_number;
            // The field name and id name differ here: charRuleImage is bound from
            // R.id.image_char_rule_number. A view of another class under any of these ids makes
            // the cast throw ClassCastException before the null check runs.
            ImageView charRuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (charRuleImage == null) {
                break missingId;
            }

            id = R.id.image_lower_rule;
            ImageView lowerRuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lowerRuleImage == null) {
                break missingId;
            }

            id = R.id.image_number_rule;
            ImageView numberRuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (numberRuleImage == null) {
                break missingId;
            }

            id = R.id.image_special_rules;
            ImageView specialRuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (specialRuleImage == null) {
                break missingId;
            }

            id = R.id.image_upper_rule;
            ImageView upperRuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (upperRuleImage == null) {
                break missingId;
            }

            id = R.id.text_char_rule_number;
            TextView charRuleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (charRuleText == null) {
                break missingId;
            }

            id = R.id.text_lowercase_rule;
            TextView lowercaseRuleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lowercaseRuleText == null) {
                break missingId;
            }

            id = R.id.text_must_include;
            TextView mustIncludeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (mustIncludeText == null) {
                break missingId;
            }

            id = R.id.text_number_rule;
            TextView numberRuleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (numberRuleText == null) {
                break missingId;
            }

            id = R.id.text_special_chars;
            TextView specialCharsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (specialCharsText == null) {
                break missingId;
            }

            id = R.id.text_upper_case_rule;
            TextView upperCaseRuleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (upperCaseRuleText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root cast requires the layout's
            // top-level view to be a ConstraintLayout.
            return new ViewPasswordNewRulesBinding((ConstraintLayout) rootView, centerGuideline,
                    charRuleImage, lowerRuleImage, numberRuleImage, specialRuleImage, upperRuleImage,
                    charRuleText, lowercaseRuleText, mustIncludeText, numberRuleText,
                    specialCharsText, upperCaseRuleText);
        }
        // getResourceName turns the failing numeric id into its package-qualified resource name,
        // so the exception identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ViewPasswordNewRulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root detached and without parent-derived layout
        // parameters; callers add it to a container themselves.
        return inflateAndAttach(inflater, null, false);
    }

  @NonNull
  public static ViewPasswordNewRulesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Behaves the same as inflateAndAttach, offered under the inflate name alongside the
    // single-argument overload.
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
