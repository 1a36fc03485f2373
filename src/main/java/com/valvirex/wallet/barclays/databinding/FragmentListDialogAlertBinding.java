/*
 * Holds typed, final references to the views of the layout LayoutIds.fragmentListDialogAlert: a
 * title, a RecyclerView, four text views and a divider. inflate builds the tree and calls bind.
 * bind looks up each child in a fixed order and builds the instance only if all seven are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.valvirex.wallet.barclays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import app.navigation.ViewIds;

public final class FragmentListDialogAlertBinding implements ViewBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  /**
   * Only the view is bound here; any adapter or layout manager for it has to be set by the caller.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  private FragmentListDialogAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView itemList, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
      @NonNull View bottomDivider) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.itemList = itemList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentListDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added below on request, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentListDialogAlert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListDialogAlertBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Every lookup exits by break on null, and id, set just before each lookup, makes the throw
    // below name the first missing view.
    missingId: {
      id = ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // secondText and fourthText are found under ViewIds.primaryAction and ViewIds.dialogTitle,
      // the same constants the alert dialog binding uses for its positive button and title.
      // Lookups only search below rootView, so the two layouts do not clash, but these fields
      // depend on those shared IDs.
      id = ViewIds.primaryAction;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.dialogTitle;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.listBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentListDialogAlertBinding((ConstraintLayout) rootView, titleText, itemList,
          firstText, secondText, thirdText, fourthText, bottomDivider);
    }
    // getResourceName yields the package:type/entry form, and it throws
    // Resources.NotFoundException if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
