/*
 * Gives typed access to the notification item layout: a ConstraintLayout root reused as container,
 * plus a close image, a card, a reflection image, a shimmer layout and three text views. bind
 * looks up all seven children one at a time in a fixed order. It throws NullPointerException
 * naming the first one it cannot find, so a holder exists only when every child is present. Both
 * inflate overloads end in bind. The fields are final, so a holder stays bound to one view tree.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFeaturedNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCloseNotification;

  @NonNull
  public final MaterialCardView cardViewNotification;

  @NonNull
  public final ImageView imageNotificationReflectionEffect;

  /**
   * This is the same object as rootView; bind sets it by casting the root rather than by looking
   * up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShimmerFrameLayout shimmerImgNotification;

  @NonNull
  public final MaterialTextView textNotificationDate;

  @NonNull
  public final MaterialTextView textNotificationDescription;

  @NonNull
  public final MaterialTextView textNotificationTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ItemFeaturedNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCloseNotification, @NonNull MaterialCardView cardViewNotification,
      @NonNull ImageView imageNotificationReflectionEffect,
      @NonNull ConstraintLayout container,
      @NonNull ShimmerFrameLayout shimmerImgNotification,
      @NonNull MaterialTextView textNotificationDate,
      @NonNull MaterialTextView textNotificationDescription,
      @NonNull MaterialTextView textNotificationTitle) {
    this.rootView = rootView;
    this.buttonCloseNotification = buttonCloseNotification;
    this.cardViewNotification = cardViewNotification;
    this.imageNotificationReflectionEffect = imageNotificationReflectionEffect;
    this.container = container;
    this.shimmerImgNotification = shimmerImgNotification;
    this.textNotificationDate = textNotificationDate;
    this.textNotificationDescription = textNotificationDescription;
    this.textNotificationTitle = textNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so the parent only supplies layout params. addView
    // below attaches the view when requested and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_featured_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedNotificationsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so a failed search leaves that id behind for the
      // message. Later lookups are never attempted once one fails.
      id = R.id.button_close_notification;
      ImageView buttonCloseNotification = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseNotification == null) {
        break missingId;
      }

      id = R.id.card_view_notification;
      // The cast throws ClassCastException if card_view_notification is not a MaterialCardView.
      MaterialCardView cardViewNotification = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotification == null) {
        break missingId;
      }

      id = R.id.image_notification_reflection_effect;
      // This view shares the ImageView type with the close button. The two differ only by id, so
      // swapping their ids in the layout would still bind without error.
      ImageView imageNotificationReflectionEffect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageNotificationReflectionEffect == null) {
        break missingId;
      }

      // The root cast sits between lookups. It needs no id, so a root of the wrong type throws
      // ClassCastException rather than the missing-id message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.shimmer_img_notification;
      ShimmerFrameLayout shimmerImgNotification = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImgNotification == null) {
        break missingId;
      }

      id = R.id.text_notification_date;
      // Each text view must be a MaterialTextView. A plain TextView with this id throws
      // ClassCastException.
      MaterialTextView textNotificationDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotificationDate == null) {
        break missingId;
      }

      id = R.id.text_notification_description;
      MaterialTextView textNotificationDescription = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotificationDescription == null) {
        break missingId;
      }

      id = R.id.text_notification_title;
      MaterialTextView textNotificationTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNotificationTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // root is passed twice: once as rootView and once as container.
      return new ItemFeaturedNotificationsBinding((ConstraintLayout) rootView,
          buttonCloseNotification, cardViewNotification, imageNotificationReflectionEffect,
          container, shimmerImgNotification, textNotificationDate, textNotificationDescription,
          textNotificationTitle);
    }
    // Example: if the close button, card and reflection image are found but
    // shimmer_img_notification is not, id still holds R.id.shimmer_img_notification. The message
    // then names that id and none of the ones after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
