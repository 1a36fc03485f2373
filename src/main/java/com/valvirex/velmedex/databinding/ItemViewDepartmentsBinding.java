/*
 * Binds the item_view_departments layout to typed references for its department image, a
 * ShimmerFrameLayout and a name label. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id once and stores it in a final field, so callers
 * read the views directly without searching again.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valvirex.mobile.bananarepublic.R;

public final class ItemViewDepartmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageDepartment;

  @NonNull
  public final ShimmerFrameLayout shimmerImg;

  @NonNull
  public final TextView textDepartmentName;

  private ItemViewDepartmentsBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageDepartment, @NonNull ShimmerFrameLayout shimmerImg,
      @NonNull TextView textDepartmentName) {
    this.root = root;
    this.imageDepartment = imageDepartment;
    this.shimmerImg = shimmerImg;
    this.textDepartmentName = textDepartmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewDepartmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewDepartmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false so the returned View is the layout's own
    // root, not parent; parent still supplies the layout params. Attaching happens by hand just
    // after, so attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_view_departments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewDepartmentsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first absent view.
    // For example, if image_department is found but shimmer_img is not, the exception names
    // shimmer_img and text_department_name is never searched.
    missingId: {
      id = R.id.image_department;
      ImageView imageDepartment = ViewBindings.findChildViewById(rootView, id);
      if (imageDepartment == null) {
        break missingId;
      }

      id = R.id.shimmer_img;
      ShimmerFrameLayout shimmerImg = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImg == null) {
        break missingId;
      }

      id = R.id.text_department_name;
      TextView textDepartmentName = ViewBindings.findChildViewById(rootView, id);
      if (textDepartmentName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, such as a root
      // taken from another layout.
      return new ItemViewDepartmentsBinding((ConstraintLayout) rootView, imageDepartment,
          shimmerImg, textDepartmentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
