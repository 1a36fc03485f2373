/*
 * Gives typed access to the fragment_dialog_store_hours layout, whose root is a NestedScrollView
 * rather than a ConstraintLayout. Its twelve bound children are a Group, a Guideline, an
 * ImageView, seven TextViews from the hoursText ids and two dividers. inflate and inflateAndAttach
 * inflate the layout and pass the root to bind. bind resolves the children in a fixed order and
 * stops at the first one it cannot find. A binding is built only after all twelve are found, so
 * each field can be used without a null check.
 */
package com.valvirex.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import res.LayoutId;
import res.ViewId;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogStoreHoursBinding implements ViewBinding {
  /**
   * getRoot returns this NestedScrollView, the same view that bind casts its argument to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Group and Guideline are ConstraintLayout helper views, but bind finds them by id like any
   * other child, so the layout must give them these ids.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  /**
   * textView1 to textView7 map in order to hoursText1 to hoursText7.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  private FragmentDialogStoreHoursBinding(@NonNull NestedScrollView rootView,
      @NonNull Group group, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull View divider1, @NonNull View divider2) {
    this.rootView = rootView;
    this.group = group;
    this.guideline = guideline;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogStoreHoursBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout's own NestedScrollView; attaching, if requested,
    // happens next.
    View root = inflater.inflate(LayoutId.fragment_dialog_store_hours, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogStoreHoursBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each of the twelve lookups, so a break leaves it at the first id
    // that returned null; for example, if the first three hour texts exist but the fourth does
    // not, id is hoursText4.
    missingId: {
      id = ViewId.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewId.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewId.image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewId.hoursText1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewId.hoursText2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewId.hoursText3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewId.hoursText4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewId.hoursText5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewId.hoursText6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewId.hoursText7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewId.hoursDivider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewId.hoursDivider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even when all twelve
      // children were found.
      return new FragmentDialogStoreHoursBinding((NestedScrollView) rootView, group, guideline,
          imageView, textView1, textView2, textView3, textView4, textView5, textView6, textView7,
          divider1, divider2);
    }
    // The exception names the resource, not the field, so a missing hoursText4 reports that id
    // name rather than textView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDialogStoreHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes yield no layout params.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogStoreHoursBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    return inflateAndAttach(inflater, parent, attachToRoot);
  }
}
