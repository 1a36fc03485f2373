/*
 * Binds a product-recommendation carousel layout to typed fields, so callers reach its recycler,
 * title, call-to-action text and visibility group without their own id lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves the required children in a
 * fixed order and either builds the holder or throws for the first absent one.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class ItemCarouselProductRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root into both; it is the root
   * layout itself, not a nested child.
   */
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final RecyclerView recyclerRenneMex;

  @NonNull
  public final TextView sectionCallToAction;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to each view it references; the
   * section's parts can be shown or hidden in one call.
   */
  @NonNull
  public final Group sectionGroup;

  @NonNull
  public final TextView sectionTitle;

  private ItemCarouselProductRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull RecyclerView recyclerRenneMex,
      @NonNull TextView sectionCallToAction, @NonNull Group sectionGroup,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.recyclerRenneMex = recyclerRenneMex;
    this.sectionCallToAction = sectionCallToAction;
    this.sectionGroup = sectionGroup;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarouselProductRecommendationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarouselProductRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attachToRoot false so the inflater can derive layout params from it
    // without adding the view. Attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.item_carousel_product_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarouselProductRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

      id = R.id.recycler_product_recommendations_section;
      RecyclerView recyclerRenneMex = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRenneMex == null) {
        break missingId;
      }

      id = R.id.section_call_to_action;
      TextView sectionCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (sectionCallToAction == null) {
        break missingId;
      }

      id = R.id.section_group;
      Group sectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionGroup == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new ItemCarouselProductRecommendationBinding((ConstraintLayout) rootView, constraintRoot,
          recyclerRenneMex, sectionCallToAction, sectionGroup, sectionTitle);
    }
    // Reached only by a break. Example: if the recycler and call-to-action are found but
    // section_group is absent, id stays at R.id.section_group and the message ends in
    // '<package>:id/section_group'; section_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
