/*
 * Gives typed, non-null access to the views of the fragment_size_inclusivity layout: a barrier, an
 * included model-size toggle, a billboard image and a carousel RecyclerView. The inflate overloads
 * build the view tree and pass it to bind, which looks up each required child by id and throws if
 * one is absent, so a returned instance always holds every reference. The root and container
 * fields point at the same ConstraintLayout.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

public final class FragmentCyraLixBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Barrier barrierModelToggle;

    /**
     * Holds the included toggle layout as its own binding rather than a plain view, so callers
     * reach its children through that binding.
     */
    @NonNull
    public final ViewCdpModelSizeToggleBinding containerCdpModelToggle;

    /**
     * Same object as root; bind casts rootView again to fill it instead of looking it up by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView imageElectronicBillboard;

    @NonNull
    public final RecyclerView recyclerModelSizeCarousel;

    private FragmentCyraLixBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierModelToggle, @NonNull ViewCdpModelSizeToggleBinding containerCdpModelToggle, @NonNull ConstraintLayout container, @NonNull AppCompatImageView imageElectronicBillboard, @NonNull RecyclerView recyclerModelSizeCarousel) {
        this.root = rootView;
        this.barrierModelToggle = barrierModelToggle;
        this.containerCdpModelToggle = containerCdpModelToggle;
        this.container = container;
        this.imageElectronicBillboard = imageElectronicBillboard;
        this.recyclerModelSizeCarousel = recyclerModelSizeCarousel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentCyraLixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCyraLixBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the inflater use parent for the root's layout params; attaching
        // happens below only when asked, and then parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_size_inclusivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCyraLixBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that a null result leaves that view's id for the
            // exception below; for example, a missing billboard image leaves id at
            // R.id.image_electronic_billboard.
            id = R.id.barrier_model_toggle;
            Barrier barrierModelToggle = ViewBindings.findChildViewById(rootView, R.id.barrier_model_toggle);
            if (barrierModelToggle != null) {
                id = R.id.container_cdp_model_toggle;
                View containerCdpModelToggle = ViewBindings.findChildViewById(rootView, R.id.container_cdp_model_toggle);
                if (containerCdpModelToggle != null) {
                    ViewCdpModelSizeToggleBinding containerCdpModelToggleBinding = ViewCdpModelSizeToggleBinding.bind(containerCdpModelToggle);
                    // This cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    ConstraintLayout container = (ConstraintLayout) rootView;
                    id = R.id.image_electronic_billboard;
                    AppCompatImageView imageElectronicBillboard = ViewBindings.findChildViewById(rootView, R.id.image_electronic_billboard);
                    if (imageElectronicBillboard != null) {
                        id = R.id.recycler_model_size_carousel;
                        RecyclerView recyclerModelSizeCarousel = ViewBindings.findChildViewById(rootView, R.id.recycler_model_size_carousel);
                        if (recyclerModelSizeCarousel != null) {
                            return new FragmentCyraLixBinding((ConstraintLayout) rootView, barrierModelToggle, containerCdpModelToggleBinding, container, imageElectronicBillboard, recyclerModelSizeCarousel);
                        }
                    }
                    // Reached when the billboard or the carousel is missing; misses earlier in the
                    // chain fall out of the labeled block on their own, still carrying the id set
                    // just before them.
                    break missingId;
                }
            }
        }
        // getResourceName turns the numeric id into its full package:id/entry name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
