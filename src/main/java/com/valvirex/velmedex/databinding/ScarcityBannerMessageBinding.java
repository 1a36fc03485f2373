/*
 * Binds the scarcity_banner_message layout to typed fields for its close icon, message icon and
 * message text, plus the ConstraintLayout root exposed twice, through getRoot and as rootLayout.
 * bind looks up the three children by their scarcity_banner ids in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;
import com.google.android.material.textview.MaterialTextView;

public final class ScarcityBannerMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the scarcity_banner_close_icon id; the field names drop that prefix.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ScarcityBannerMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView messageIcon,
      @NonNull MaterialTextView messageText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScarcityBannerMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScarcityBannerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is inflated detached and added to root only when attachToRoot is true; a null root
    // with a true flag fails at addView.
    View view = inflater.inflate(R.layout.scarcity_banner_message, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ScarcityBannerMessageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means a child was missing, and id then holds that child's id.
    missingId: {
      id = R.id.scarcity_banner_close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.scarcity_banner_message_icon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.scarcity_banner_message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is the layout itself, so no lookup is needed; this cast runs only after all three
      // children were found and throws ClassCastException for any other root type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ScarcityBannerMessageBinding((ConstraintLayout) rootView, closeIcon, messageIcon,
          messageText, rootLayout);
    }
    // Example: if only the message text is missing, both icons resolve, id is left at
    // scarcity_banner_message_text, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
