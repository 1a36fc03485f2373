/*
 * Wraps the row_product_light layout in a typed object whose fields point at fifteen of its views
 * plus the ConstraintLayout root, among them a rating bar and section, a color swatch
 * RecyclerView, and percentage-off and badge texts. Both inflate overloads funnel into bind, which
 * looks up each required id in turn inside a labeled block and throws on the first one not found.
 * Because the constructor runs only after every lookup succeeded, code holding a binding can read
 * any field without null checks.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valvirex.mobile.bananarepublic.R;

public final class RowProductLightBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final ImageView imageProductBrand;

  @NonNull
  public final View overlaySoldOut;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Found by the rating_section id; ratingBar and txtRatingCount are looked up separately from the
   * root, so bind does not require them to sit inside this section.
   */
  @NonNull
  public final ConstraintLayout ratingSection;

  /**
   * bind only locates this list; attaching an adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewColorSwatches;

  @NonNull
  public final TextView textViewColorSwatchesTotal;

  /**
   * Unlike its siblings, this view's id comes from a different R class, and the layout must use
   * that id for the lookup to succeed.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPercentageOff;

  @NonNull
  public final TextView tvProductBadge;

  @NonNull
  public final TextView txtRatingCount;

  @NonNull
  public final TextView txtSoldOut;

  @NonNull
  public final ViewPager2 vpMainImage;

  private RowProductLightBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull AppCompatImageView favoriteButton, @NonNull ImageView imageProductBrand,
      @NonNull View overlaySoldOut, @NonNull TextView price, @NonNull RatingBar ratingBar,
      @NonNull ConstraintLayout ratingSection, @NonNull RecyclerView recyclerViewColorSwatches,
      @NonNull TextView textViewColorSwatchesTotal, @NonNull TextView title,
      @NonNull TextView tvPercentageOff, @NonNull TextView tvProductBadge,
      @NonNull TextView txtRatingCount, @NonNull TextView txtSoldOut,
      @NonNull ViewPager2 vpMainImage) {
    this.rootView = rootView;
    this.description = description;
    this.favoriteButton = favoriteButton;
    this.imageProductBrand = imageProductBrand;
    this.overlaySoldOut = overlaySoldOut;
    this.price = price;
    this.ratingBar = ratingBar;
    this.ratingSection = ratingSection;
    this.recyclerViewColorSwatches = recyclerViewColorSwatches;
    this.textViewColorSwatchesTotal = textViewColorSwatchesTotal;
    this.title = title;
    this.tvPercentageOff = tvPercentageOff;
    this.tvProductBadge = tvProductBadge;
    this.txtRatingCount = txtRatingCount;
    this.txtSoldOut = txtSoldOut;
    this.vpMainImage = vpMainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is applied by hand below rather than passed through; a true flag with a null
    // root fails at addView with a NullPointerException.
    View view = inflater.inflate(R.layout.row_product_light, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RowProductLightBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Any null lookup breaks out here, skipping construction and falling to the exception below.
    missingId: {
      id = R.id.description;
      // Searches the views under rootView for this id and yields null when none matches.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      AppCompatImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.image_product_brand;
      ImageView imageProductBrand = ViewBindings.findChildViewById(rootView, id);
      if (imageProductBrand == null) {
        break missingId;
      }

      id = R.id.overlay_sold_out;
      View overlaySoldOut = ViewBindings.findChildViewById(rootView, id);
      if (overlaySoldOut == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_section;
      ConstraintLayout ratingSection = ViewBindings.findChildViewById(rootView, id);
      if (ratingSection == null) {
        break missingId;
      }

      id = R.id.recyclerViewColorSwatches;
      RecyclerView recyclerViewColorSwatches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColorSwatches == null) {
        break missingId;
      }

      id = R.id.textViewColorSwatchesTotal;
      TextView textViewColorSwatchesTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewColorSwatchesTotal == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvPercentageOff;
      TextView tvPercentageOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageOff == null) {
        break missingId;
      }

      id = R.id.tvProductBadge;
      TextView tvProductBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBadge == null) {
        break missingId;
      }

      id = R.id.txt_rating_count;
      TextView txtRatingCount = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingCount == null) {
        break missingId;
      }

      id = R.id.txt_sold_out;
      TextView txtSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (txtSoldOut == null) {
        break missingId;
      }

      id = R.id.vpMainImage;
      ViewPager2 vpMainImage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainImage == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new RowProductLightBinding((ConstraintLayout) rootView, description, favoriteButton,
          imageProductBrand, overlaySoldOut, price, ratingBar, ratingSection,
          recyclerViewColorSwatches, textViewColorSwatchesTotal, title, tvPercentageOff,
          tvProductBadge, txtRatingCount, txtSoldOut, vpMainImage);
    }
    // Example: if tvProductBadge is missing, the eleven lookups before it pass, id holds
    // R.id.tvProductBadge, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
