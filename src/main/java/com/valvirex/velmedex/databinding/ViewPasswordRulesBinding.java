/*
 * Holds typed references to the password-rules layout: a ConstraintLayout root with a guideline
 * and an image and text view for each rule. Callers get an instance from inflate, which inflates
 * the layout and hands the root to bind, or by calling bind directly on an existing view. bind
 * looks up each required child by id and either builds the binding or throws, naming the first id
 * it could not find. All fields are final and set once in the private constructor.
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

public final class ViewPasswordRulesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCharRuleNumber;

  @NonNull
  public final ImageView imageLowerRule;

  @NonNull
  public final ImageView imageNumberRule;

  @NonNull
  public final ImageView imageSpecialRules;

  @NonNull
  public final ImageView imageUpperRule;

  @NonNull
  public final TextView textCharRuleNumber;

  @NonNull
  public final TextView textLowercaseRule;

  @NonNull
  public final TextView textMustInclude;

  @NonNull
  public final TextView textNumberRule;

  @NonNull
  public final TextView textSpecialChars;

  @NonNull
  public final TextView textUpperCaseRule;

  /**
   * Private so that instances come only through bind, which has already checked that every
   * argument was found.
   */
  private ViewPasswordRulesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imageCharRuleNumber,
      @NonNull ImageView imageLowerRule, @NonNull ImageView imageNumberRule,
      @NonNull ImageView imageSpecialRules, @NonNull ImageView imageUpperRule,
      @NonNull TextView textCharRuleNumber, @NonNull TextView textLowercaseRule,
      @NonNull TextView textMustInclude, @NonNull TextView textNumberRule,
      @NonNull TextView textSpecialChars, @NonNull TextView textUpperCaseRule) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageCharRuleNumber = imageCharRuleNumber;
    this.imageLowerRule = imageLowerRule;
    this.imageNumberRule = imageNumberRule;
    this.imageSpecialRules = imageSpecialRules;
    this.imageUpperRule = imageUpperRule;
    this.textCharRuleNumber = textCharRuleNumber;
    this.textLowercaseRule = textLowercaseRule;
    this.textMustInclude = textMustInclude;
    this.textNumberRule = textNumberRule;
    this.textSpecialChars = textSpecialChars;
    this.textUpperCaseRule = textUpperCaseRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordRulesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params and
    // attaching is done separately below. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.view_password_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordRulesBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the constructor call and falling
    // through to the throw below.
    missingId: {
      id = R.id.guideline_center;
      // Lookups run in field order and stop at the first null. For example, if the guideline and
      // the first image are found but image_lower_rule is not, id holds image_lower_rule when the
      // block is left.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_char_rule_number;
      ImageView imageCharRuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageCharRuleNumber == null) {
        break missingId;
      }

      id = R.id.image_lower_rule;
      ImageView imageLowerRule = ViewBindings.findChildViewById(rootView, id);
      if (imageLowerRule == null) {
        break missingId;
      }

      id = R.id.image_number_rule;
      ImageView imageNumberRule = ViewBindings.findChildViewById(rootView, id);
      if (imageNumberRule == null) {
        break missingId;
      }

      id = R.id.image_special_rules;
      ImageView imageSpecialRules = ViewBindings.findChildViewById(rootView, id);
      if (imageSpecialRules == null) {
        break missingId;
      }

      id = R.id.image_upper_rule;
      ImageView imageUpperRule = ViewBindings.findChildViewById(rootView, id);
      if (imageUpperRule == null) {
        break missingId;
      }

      id = R.id.text_char_rule_number;
      TextView textCharRuleNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCharRuleNumber == null) {
        break missingId;
      }

      id = R.id.text_lowercase_rule;
      TextView textLowercaseRule = ViewBindings.findChildViewById(rootView, id);
      if (textLowercaseRule == null) {
        break missingId;
      }

      id = R.id.text_must_include;
      TextView textMustInclude = ViewBindings.findChildViewById(rootView, id);
      if (textMustInclude == null) {
        break missingId;
      }

      id = R.id.text_number_rule;
      TextView textNumberRule = ViewBindings.findChildViewById(rootView, id);
      if (textNumberRule == null) {
        break missingId;
      }

      id = R.id.text_special_chars;
      TextView textSpecialChars = ViewBindings.findChildViewById(rootView, id);
      if (textSpecialChars == null) {
        break missingId;
      }

      id = R.id.text_upper_case_rule;
      TextView textUpperCaseRule = ViewBindings.findChildViewById(rootView, id);
      if (textUpperCaseRule == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The root is cast to ConstraintLayout, so
      // a root of another type fails here with ClassCastException.
      return new ViewPasswordRulesBinding((ConstraintLayout) rootView, guideline,
          imageCharRuleNumber, imageLowerRule, imageNumberRule, imageSpecialRules, imageUpperRule,
          textCharRuleNumber, textLowercaseRule, textMustInclude, textNumberRule, textSpecialChars,
          textUpperCaseRule);
    }
    // Converts the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning a binding with null fields,
    // which keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
