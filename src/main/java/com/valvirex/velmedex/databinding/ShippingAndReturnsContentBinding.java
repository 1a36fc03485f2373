/*
 * Binds the shipping-and-returns content layout, a ConstraintLayout root holding six plain views
 * and nine AppCompatTextView text blocks, into one object with a final public field per view.
 * inflate builds the layout from resources, optionally adds it to a parent and hands the root to
 * bind. bind looks up every required id in a fixed order and either constructs the binding with
 * all fifteen views or throws a NullPointerException naming the first id that is absent. The
 * constructor is private, so bind is the only way to build an instance, and every field is
 * non-null afterwards.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ShippingAndReturnsContentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; bind casts the given view to ConstraintLayout at construction
   * time, after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final View fourBrandsDivider;

  @NonNull
  public final View freeDivider;

  @NonNull
  public final View learnMoreDivider;

  /**
   * Typed as plain View, so whatever widget the layout places under this id binds without a class
   * check.
   */
  @NonNull
  public final View nonQualifyingCta;

  @NonNull
  public final View rewardsDivider;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsFourBrandsContentId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsFourBrandsTitleId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsFreeContentId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsFreeSubtitleId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsFreeTitleId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsLearnMoreLinkId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsRewardsContentId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsRewardsTitleId;

  @NonNull
  public final AppCompatTextView textShippingAndReturnsTermsId;

  /**
   * The parameter order matches the order in which bind passes the found views, and each argument
   * is stored unchanged.
   */
  private ShippingAndReturnsContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptySpace, @NonNull View fourBrandsDivider, @NonNull View freeDivider,
      @NonNull View learnMoreDivider, @NonNull View nonQualifyingCta, @NonNull View rewardsDivider,
      @NonNull AppCompatTextView textShippingAndReturnsFourBrandsContentId,
      @NonNull AppCompatTextView textShippingAndReturnsFourBrandsTitleId,
      @NonNull AppCompatTextView textShippingAndReturnsFreeContentId,
      @NonNull AppCompatTextView textShippingAndReturnsFreeSubtitleId,
      @NonNull AppCompatTextView textShippingAndReturnsFreeTitleId,
      @NonNull AppCompatTextView textShippingAndReturnsLearnMoreLinkId,
      @NonNull AppCompatTextView textShippingAndReturnsRewardsContentId,
      @NonNull AppCompatTextView textShippingAndReturnsRewardsTitleId,
      @NonNull AppCompatTextView textShippingAndReturnsTermsId) {
    this.rootView = rootView;
    this.emptySpace = emptySpace;
    this.fourBrandsDivider = fourBrandsDivider;
    this.freeDivider = freeDivider;
    this.learnMoreDivider = learnMoreDivider;
    this.nonQualifyingCta = nonQualifyingCta;
    this.rewardsDivider = rewardsDivider;
    this.textShippingAndReturnsFourBrandsContentId = textShippingAndReturnsFourBrandsContentId;
    this.textShippingAndReturnsFourBrandsTitleId = textShippingAndReturnsFourBrandsTitleId;
    this.textShippingAndReturnsFreeContentId = textShippingAndReturnsFreeContentId;
    this.textShippingAndReturnsFreeSubtitleId = textShippingAndReturnsFreeSubtitleId;
    this.textShippingAndReturnsFreeTitleId = textShippingAndReturnsFreeTitleId;
    this.textShippingAndReturnsLearnMoreLinkId = textShippingAndReturnsLearnMoreLinkId;
    this.textShippingAndReturnsRewardsContentId = textShippingAndReturnsRewardsContentId;
    this.textShippingAndReturnsRewardsTitleId = textShippingAndReturnsRewardsTitleId;
    this.textShippingAndReturnsTermsId = textShippingAndReturnsTermsId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingAndReturnsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and nothing attached, the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingAndReturnsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the add
    // happens below only on request, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shipping_and_returns_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingAndReturnsContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block can name
    // whichever view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block; the block ends in a return, so control
    // reaches the code after it only when a required view was absent.
    missingId: {
      id = R.id.empty_space;
      // The lookup searches beneath the root for the id; a null result means the layout lacks this
      // view.
      View emptySpace = ViewBindings.findChildViewById(rootView, id);
      if (emptySpace == null) {
        break missingId;
      }

      id = R.id.shipping_and_returns_four_brands_divider;
      View fourBrandsDivider = ViewBindings.findChildViewById(rootView, id);
      if (fourBrandsDivider == null) {
        break missingId;
      }

      id = R.id.shipping_and_returns_free_divider;
      View freeDivider = ViewBindings.findChildViewById(rootView, id);
      if (freeDivider == null) {
        break missingId;
      }

      id = R.id.shipping_and_returns_learn_more_divider;
      View learnMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreDivider == null) {
        break missingId;
      }

      id = R.id.shipping_and_returns_non_qualifying_cta;
      View nonQualifyingCta = ViewBindings.findChildViewById(rootView, id);
      if (nonQualifyingCta == null) {
        break missingId;
      }

      id = R.id.shipping_and_returns_rewards_divider;
      View rewardsDivider = ViewBindings.findChildViewById(rootView, id);
      if (rewardsDivider == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_four_brands_content_id;
      // The generic lookup casts to the declared type at assignment, so a view with this id that
      // is not an AppCompatTextView throws ClassCastException instead of breaking to the
      // missing-id path.
      AppCompatTextView textShippingAndReturnsFourBrandsContentId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsFourBrandsContentId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_four_brands_title_id;
      AppCompatTextView textShippingAndReturnsFourBrandsTitleId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsFourBrandsTitleId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_free_content_id;
      AppCompatTextView textShippingAndReturnsFreeContentId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsFreeContentId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_free_subtitle_id;
      AppCompatTextView textShippingAndReturnsFreeSubtitleId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsFreeSubtitleId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_free_title_id;
      AppCompatTextView textShippingAndReturnsFreeTitleId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsFreeTitleId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_learn_more_link_id;
      AppCompatTextView textShippingAndReturnsLearnMoreLinkId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsLearnMoreLinkId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_rewards_content_id;
      AppCompatTextView textShippingAndReturnsRewardsContentId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsRewardsContentId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_rewards_title_id;
      AppCompatTextView textShippingAndReturnsRewardsTitleId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsRewardsTitleId == null) {
        break missingId;
      }

      id = R.id.text_shipping_and_returns_terms_id;
      AppCompatTextView textShippingAndReturnsTermsId = ViewBindings.findChildViewById(rootView, id);
      if (textShippingAndReturnsTermsId == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the root is cast to ConstraintLayout only now, so a root of
      // another class passes every lookup and then fails here with ClassCastException.
      return new ShippingAndReturnsContentBinding((ConstraintLayout) rootView, emptySpace,
          fourBrandsDivider, freeDivider, learnMoreDivider, nonQualifyingCta, rewardsDivider,
          textShippingAndReturnsFourBrandsContentId, textShippingAndReturnsFourBrandsTitleId,
          textShippingAndReturnsFreeContentId, textShippingAndReturnsFreeSubtitleId,
          textShippingAndReturnsFreeTitleId, textShippingAndReturnsLearnMoreLinkId,
          textShippingAndReturnsRewardsContentId, textShippingAndReturnsRewardsTitleId,
          textShippingAndReturnsTermsId);
    }
    // Turns the numeric id into its package-qualified resource name; for example, a missing terms
    // text yields a name ending in id/text_shipping_and_returns_terms_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named; if both the empty space and the terms
    // text are absent, only empty_space appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
