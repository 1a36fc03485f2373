/*
 * Binds a layout holding a close image, a second image, and a ScrollView with a text view, keeping
 * each as a final field. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the four children in order, builds the instance through the private constructor, and
 * getRoot returns that same ConstraintLayout root.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class PopupHotspotFragmentBinding implements ViewBinding {
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageHotspot;

  @NonNull
  public final ScrollView scrollText;

  @NonNull
  public final TextView textHotspot;

  @NonNull
  private final ConstraintLayout root;

  private PopupHotspotFragmentBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageClose,
      @NonNull ImageView imageHotspot, @NonNull ScrollView scrollText, @NonNull TextView textHotspot) {
    this.root = root;
    this.imageClose = imageClose;
    this.imageHotspot = imageHotspot;
    this.scrollText = scrollText;
    this.textHotspot = textHotspot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupHotspotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHotspotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.popup_hotspot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PopupHotspotFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup exits with id naming that view and skips the rest. For example, a
    // layout lacking scroll_text reports scroll_text and never looks for text_hotspot.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_hotspot;
      ImageView imageHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imageHotspot == null) {
        break missingId;
      }

      id = R.id.scroll_text;
      ScrollView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }

      id = R.id.text_hotspot;
      TextView textHotspot = ViewBindings.findChildViewById(rootView, id);
      if (textHotspot == null) {
        break missingId;
      }

      return new PopupHotspotFragmentBinding((ConstraintLayout) rootView, imageClose, imageHotspot,
          scrollText, textHotspot);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
