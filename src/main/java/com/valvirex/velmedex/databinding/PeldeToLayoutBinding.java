/*
 * Holds typed references to the five child views of a layout that has already been inflated, so
 * callers can use them without searching again. The static bind method is the only way to get an
 * instance. It looks up each child under the given root and passes them, with the root, to the
 * private constructor. No inflate method exists here, so the caller inflates the layout elsewhere
 * and hands its root view to bind.
 */
package com.valvirex.velmedex.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valvirex.velmedex.presentation.home.browse.peldeto.PeldeToView;
import com.valvirex.mobile.bananarepublic.R;

public final class PeldeToLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageClosePromo;

  @NonNull
  public final LinearLayout linearPromo;

  @NonNull
  public final LottieAnimationView promoProgress;

  @NonNull
  public final View promoSeparator;

  @NonNull
  public final PeldeToView peldeto;

  private PeldeToLayoutBinding(@NonNull View rootView, @NonNull ImageView imageClosePromo,
      @NonNull LinearLayout linearPromo, @NonNull LottieAnimationView promoProgress,
      @NonNull View promoSeparator, @NonNull PeldeToView peldeto) {
    this.rootView = rootView;
    this.imageClosePromo = imageClosePromo;
    this.linearPromo = linearPromo;
    this.promoProgress = promoProgress;
    this.promoSeparator = promoSeparator;
    this.peldeto = peldeto;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldeToLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that
    // failed. For example, if image_close_promo is found but linear_promo is not, id equals
    // R.id.linear_promo, the last three lookups never run, and the message names linear_promo.
    missingId: {
      id = R.id.image_close_promo;
      ImageView imageClosePromo = ViewBindings.findChildViewById(rootView, id);
      if (imageClosePromo == null) {
        break missingId;
      }

      id = R.id.linear_promo;
      LinearLayout linearPromo = ViewBindings.findChildViewById(rootView, id);
      if (linearPromo == null) {
        break missingId;
      }

      id = R.id.promo_progress;
      LottieAnimationView promoProgress = ViewBindings.findChildViewById(rootView, id);
      if (promoProgress == null) {
        break missingId;
      }

      id = R.id.promo_separator;
      View promoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (promoSeparator == null) {
        break missingId;
      }

      id = R.id.peldeto;
      PeldeToView peldeto = ViewBindings.findChildViewById(rootView, id);
      if (peldeto == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new PeldeToLayoutBinding(rootView, imageClosePromo, linearPromo, promoProgress,
          promoSeparator, peldeto);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
