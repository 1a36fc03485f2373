/*
 * Holds typed, final references to the views and included-layout bindings of the layout
 * LayoutIds.fragmentCreditCardSummary, so callers never look up views by ID. inflate builds the
 * view tree and passes it to bind, and bind can also be given a tree inflated elsewhere. bind
 * finds each required child in a fixed order, wraps the three included layouts in their own
 * binding classes and hands everything to the private constructor. If any lookup fails it throws a
 * NullPointerException naming the first missing ID, so a returned instance always has every field
 * set.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

/**
 * Implementing ViewBinding lets generic fragment or adapter code ask any binding for its root
 * through getRoot without knowing the concrete class.
 */
public final class FragmentCreditCardSummaryBinding implements ViewBinding {
  @NonNull
  public final MaterialButton button;

  /**
   * Points to the same object as rootLayout, because bind casts rootView itself instead of looking
   * up a child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * A nested binding for an included layout rather than a view; the included views are reached
   * through its own fields. The same holds for toolbarCard and recentTransactions.
   */
  @NonNull
  public final LoaderBinding loader;

  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecentTransactionsLayoutBinding recentTransactions;

  @NonNull
  public final AppCompatTextView balanceLabel;

  @NonNull
  public final AppCompatTextView balanceValue;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView footerValue;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final AppCompatTextView dueDateLabel;

  @NonNull
  public final AppCompatTextView dueDateValue;

  @NonNull
  public final AppCompatTextView minimumDueLabel;

  @NonNull
  public final AppCompatTextView minimumDueValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarBarclaysCardBinding toolbarCard;

  @NonNull
  public final View topSpacer;

  @NonNull
  public final RecyclerView transactionList;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order differs from the field declaration order, so any caller must match arguments
   * by position, as the single call in bind does.
   */
  private FragmentCreditCardSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBarclaysCardBinding toolbarCard, @NonNull MaterialButton button,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageView,
      @NonNull LoaderBinding loader, @NonNull View topSpacer, @NonNull View bottomSpacer,
      @NonNull RecentTransactionsLayoutBinding recentTransactions, @NonNull RecyclerView transactionList,
      @NonNull TextView titleText, @NonNull AppCompatTextView balanceLabel,
      @NonNull AppCompatTextView balanceValue, @NonNull AppCompatTextView dueDateLabel,
      @NonNull AppCompatTextView dueDateValue, @NonNull AppCompatTextView minimumDueLabel,
      @NonNull AppCompatTextView minimumDueValue, @NonNull TextView headerText,
      @NonNull AppCompatTextView footerLabel, @NonNull AppCompatTextView footerValue,
      @NonNull Toolbar toolbar, @NonNull View bottomDivider, @NonNull View footerDivider) {
    this.rootLayout = rootView;
    this.toolbarCard = toolbarCard;
    this.button = button;
    this.container = container;
    this.imageView = imageView;
    this.loader = loader;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
    this.recentTransactions = recentTransactions;
    this.transactionList = transactionList;
    this.titleText = titleText;
    this.balanceLabel = balanceLabel;
    this.balanceValue = balanceValue;
    this.dueDateLabel = dueDateLabel;
    this.dueDateValue = dueDateValue;
    this.minimumDueLabel = minimumDueLabel;
    this.minimumDueValue = minimumDueValue;
    this.headerText = headerText;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.toolbar = toolbar;
    this.bottomDivider = bottomDivider;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentCreditCardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the parent's type, while false
    // keeps the view detached. The explicit addView below attaches it only when asked, and parent
    // must be non-null in that case or addView throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentCreditCardSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a tree from inflate gets the same missing-view checks as one
    // bound directly.
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardSummaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labelled block, either by break or by skipping one of the
    // nested ifs, and falls through to the throw below; only a complete set of views reaches the
    // return. Because id is reassigned just before each lookup, the error names the first missing
    // view in this order. For example, if cardImage is absent, id still holds ViewIds.cardImage
    // when the block exits.
    missingId: {
      id = ViewIds.toolbarCard;
      // findChildViewById searches only among the descendants of rootView, so an ID reused in
      // another layout does not interfere with this lookup.
      View toolbarCard = ViewBindings.findChildViewById(rootView, id);
      // Each of the three included layouts is checked with a positive if instead of a break. A
      // null here skips the rest of the block and reaches the same throw.
      if (toolbarCard != null) {
        // The included layout is bound right away, so any exception from its own bind escapes
        // before the remaining views here are checked.
        ToolbarBarclaysCardBinding binding_toolbarCard = ToolbarBarclaysCardBinding.bind(toolbarCard);
        id = ViewIds.summaryButton;
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
          break missingId;
        }

        // The root itself serves as the container. This cast throws a ClassCastException if
        // rootView is not a ConstraintLayout, and it runs before the later lookups, so a wrong
        // root type is reported ahead of any missing view after this point.
        ConstraintLayout container = (ConstraintLayout) rootView;

        id = ViewIds.cardImage;
        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = ViewIds.loader;
        View loader = ViewBindings.findChildViewById(rootView, id);
        if (loader != null) {
          LoaderBinding binding_loader = LoaderBinding.bind(loader);
          id = ViewIds.topSpacer;
          View topSpacer = ViewBindings.findChildViewById(rootView, id);
          if (topSpacer == null) {
            break missingId;
          }

          id = ViewIds.bottomSpacer;
          View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
          if (bottomSpacer == null) {
            break missingId;
          }

          id = ViewIds.recentTransactions;
          View recentTransactions = ViewBindings.findChildViewById(rootView, id);
          if (recentTransactions != null) {
            RecentTransactionsLayoutBinding binding_recentTransactions = RecentTransactionsLayoutBinding.bind(recentTransactions);
            id = ViewIds.transactionList;
            RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
            if (transactionList == null) {
              break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
              break missingId;
            }

            id = ViewIds.balanceLabel;
            AppCompatTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
              break missingId;
            }

            id = ViewIds.balanceValue;
            AppCompatTextView balanceValue = ViewBindings.findChildViewById(rootView, id);
            if (balanceValue == null) {
              break missingId;
            }

            id = ViewIds.dueDateLabel;
            AppCompatTextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dueDateLabel == null) {
              break missingId;
            }

            id = ViewIds.dueDateValue;
            AppCompatTextView dueDateValue = ViewBindings.findChildViewById(rootView, id);
            if (dueDateValue == null) {
              break missingId;
            }

            id = ViewIds.minimumDueLabel;
            AppCompatTextView minimumDueLabel = ViewBindings.findChildViewById(rootView, id);
            if (minimumDueLabel == null) {
              break missingId;
            }

            id = ViewIds.minimumDueValue;
            AppCompatTextView minimumDueValue = ViewBindings.findChildViewById(rootView, id);
            if (minimumDueValue == null) {
              break missingId;
            }

            id = ViewIds.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
              break missingId;
            }

            id = ViewIds.footerLabel;
            AppCompatTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
            if (footerLabel == null) {
              break missingId;
            }

            id = ViewIds.footerValue;
            AppCompatTextView footerValue = ViewBindings.findChildViewById(rootView, id);
            if (footerValue == null) {
              break missingId;
            }

            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
              break missingId;
            }

            id = ViewIds.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
              break missingId;
            }

            id = ViewIds.footerDivider;
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
              break missingId;
            }

            // The same root object fills both rootLayout and container.
            return new FragmentCreditCardSummaryBinding((ConstraintLayout) rootView,
                binding_toolbarCard, button, container, imageView, binding_loader, topSpacer,
                bottomSpacer, binding_recentTransactions, transactionList, titleText,
                balanceLabel, balanceValue, dueDateLabel, dueDateValue, minimumDueLabel,
                minimumDueValue, headerText, footerLabel, footerValue, toolbar, bottomDivider,
                footerDivider);
          }
        }
      }
    }
    // getResourceName returns the package:type/entry form of the ID. It throws
    // Resources.NotFoundException if id does not name a resource, and that exception then replaces
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
