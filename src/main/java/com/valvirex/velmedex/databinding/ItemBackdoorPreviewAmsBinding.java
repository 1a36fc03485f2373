/*
 * Binds the item_backdoor_preview_ams layout: a ConstraintLayout root holding a DatePicker, a
 * TimePicker and two TextViews. inflate builds the tree and passes it to bind. bind resolves the
 * four children in the order date picker, date text, time text, time picker, and builds the
 * binding only when every one is present. The binding keeps no state beyond these final references
 * and never reads or writes a picker value.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBackdoorPreviewAmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * All four view fields are final and non-null, so callers can read picker values or set the text
   * views without null checks.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TimePicker timePicker;

  private ItemBackdoorPreviewAmsBinding(@NonNull ConstraintLayout root,
      @NonNull DatePicker datePicker, @NonNull TextView textDate, @NonNull TextView textTime,
      @NonNull TimePicker timePicker) {
    this.root = root;
    this.datePicker = datePicker;
    this.textDate = textDate;
    this.textTime = textTime;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBackdoorPreviewAmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackdoorPreviewAmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because the attach branch calls
    // addView on it directly.
    View root = inflater.inflate(R.layout.item_backdoor_preview_ams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackdoorPreviewAmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // This is the last lookup. If only the time picker is missing, the three earlier views are
      // found and then discarded before the exception names time_picker.
      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new ItemBackdoorPreviewAmsBinding((ConstraintLayout) rootView, datePicker, textDate,
          textTime, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
