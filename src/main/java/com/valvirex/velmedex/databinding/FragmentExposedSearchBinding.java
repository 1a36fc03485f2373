/*
 * Holds references to the search layout: a back button, a search container, three image views, a
 * terms list and a text view, plus the root exposed a second time. inflate creates
 * fragment_exposed_search and hands the root to bind. bind finds seven children in order and
 * reuses the root for the search layout field. It then either builds the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExposedSearchBinding implements ViewBinding {

@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatImageButton backButton;

@NonNull
public final ConstraintLayout searchContainer;

/**
 * The same object as rootView, assigned from the root in bind rather than found by id.
 */
@NonNull
public final ConstraintLayout searchLayout;

@NonNull
public final AppCompatImageView barcodeScanImage;

@NonNull
public final AppCompatImageView playPauseImage;

@NonNull
public final AppCompatImageView searchImage;

@NonNull
public final RecyclerView searchTermsRecycler;

@NonNull
public final TextView searchTextView;

private FragmentExposedSearchBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatImageButton backButton, @NonNull ConstraintLayout searchContainer,
    @NonNull ConstraintLayout searchLayout, @NonNull AppCompatImageView barcodeScanImage,
    @NonNull AppCompatImageView playPauseImage, @NonNull AppCompatImageView searchImage,
    @NonNull RecyclerView searchTermsRecycler, @NonNull TextView searchTextView) {
  this.rootView = rootView;
  this.backButton = backButton;
  this.searchContainer = searchContainer;
  this.searchLayout = searchLayout;
  this.barcodeScanImage = barcodeScanImage;
  this.playPauseImage = playPauseImage;
  this.searchImage = searchImage;
  this.searchTermsRecycler = searchTermsRecycler;
  this.searchTextView = searchTextView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentExposedSearchBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentExposedSearchBinding inflate(@NonNull LayoutInflater inflater,
    ViewGroup parent, boolean attachToParent) {
  // Inflated detached; with attachToParent true the root is added to parent, which must then be
  // non-null.
  View root = inflater.inflate(R.layout.fragment_exposed_search, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentExposedSearchBinding bind(@NonNull View rootView) {
  // Stays at the last id attempted; the root-based assignment below does not change it, so the
  // message always names a searched child.
  int id;
  missingId: {
    // A null from any lookup breaks to the throw. For example, with image_search missing, the back
    // button, the container and the first two images are found, and the error names image_search.
    id = R.id.btnBack;
    AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
    if (backButton == null) {
      break missingId;
    }

    id = R.id.container_search;
    ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
    if (searchContainer == null) {
      break missingId;
    }

    // The root view itself is also exposed as the search layout.
    ConstraintLayout searchLayout = (ConstraintLayout) rootView;

    id = R.id.image_barcode_scan;
    AppCompatImageView barcodeScanImage = ViewBindings.findChildViewById(rootView, id);
    if (barcodeScanImage == null) {
      break missingId;
    }

    id = R.id.image_play_pause;
    AppCompatImageView playPauseImage = ViewBindings.findChildViewById(rootView, id);
    if (playPauseImage == null) {
      break missingId;
    }

    id = R.id.image_search;
    AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
    if (searchImage == null) {
      break missingId;
    }

    id = R.id.recycler_view_search_terms;
    RecyclerView searchTermsRecycler = ViewBindings.findChildViewById(rootView, id);
    if (searchTermsRecycler == null) {
      break missingId;
    }

    id = R.id.text_view_search;
    TextView searchTextView = ViewBindings.findChildViewById(rootView, id);
    if (searchTextView == null) {
      break missingId;
    }

    // The earlier cast has already confirmed the root is a ConstraintLayout, so this cast cannot
    // fail; rootView and searchLayout receive the same object.
    return new FragmentExposedSearchBinding((ConstraintLayout) rootView, backButton,
        searchContainer, searchLayout, barcodeScanImage, playPauseImage, searchImage,
        searchTermsRecycler, searchTextView);
  }
  // Converts the missing id to its resource name for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
