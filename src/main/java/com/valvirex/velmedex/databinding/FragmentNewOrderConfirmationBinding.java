/*
 * Binds the fragment_new_order_confirmation layout, whose root is a FrameLayout. The binding holds
 * a close image, an included loader, a Widget and a RecyclerView. Both inflate overloads delegate
 * to bind, which resolves the views in a fixed order. bind wraps the loader in its own binding and
 * throws with the resource name of the first view it cannot find.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;
import com.raltetia.roktsdk.Widget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewOrderConfirmationBinding implements ViewBinding {
  /**
   * This layout's root is a FrameLayout, so getRoot returns that type, and bind's cast fails for
   * any other root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final LoaderBinding loaderLayout;

  /**
   * The view type comes from the imported Widget class. The binding only finds and stores it; it
   * does not configure it.
   */
  @NonNull
  public final Widget roktWidget;

  @NonNull
  public final RecyclerView rvOrderConfirmationItems;

  private FragmentNewOrderConfirmationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonClose, @NonNull LoaderBinding loaderLayout,
      @NonNull Widget roktWidget, @NonNull RecyclerView rvOrderConfirmationItems) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.loaderLayout = loaderLayout;
    this.roktWidget = roktWidget;
    this.rvOrderConfirmationItems = rvOrderConfirmationItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrderConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand if requested. A null parent
    // combined with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_new_order_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrderConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so a missing view can be named in the error.
    int id;
    // Every lookup writes id before it runs, so after a break id identifies the first missing
    // view. A missing close button, for example, stops the lookup before the loader is bound.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.loader_layout;
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Binding the loader here means an exception from LoaderBinding.bind leaves this method
      // directly, before the Widget and list lookups.
      LoaderBinding binding_loaderLayout = LoaderBinding.bind(loaderLayout);

      id = R.id.roktWidget;
      Widget roktWidget = ViewBindings.findChildViewById(rootView, id);
      if (roktWidget == null) {
        break missingId;
      }

      id = R.id.rv_order_confirmation_items;
      RecyclerView rvOrderConfirmationItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderConfirmationItems == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a layout with any other root type throws
      // ClassCastException.
      return new FragmentNewOrderConfirmationBinding((FrameLayout) rootView, buttonClose,
          binding_loaderLayout, roktWidget, rvOrderConfirmationItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
