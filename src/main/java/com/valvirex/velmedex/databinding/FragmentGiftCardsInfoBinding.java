/*
 * Binds the gift card info screen, whose layout includes two copies of one reusable block and
 * three copies of another. bind finds each child by id in a fixed order. For an included layout,
 * it finds the include's root view and wraps it in that layout's own binding, so callers reach
 * nested views through fields such as layoutGiveGiftCard1. The first missing id stops bind with a
 * NullPointerException naming it, and only a complete set of views reaches the private
 * constructor.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valvirex.common.ui.toolbar.GapToolbar;
import com.valvirex.mobile.bananarepublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGiftCardsInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageGiftCardHeader;

    /**
     * Binding for the first included block; it and layoutGiveGiftCard2 share a type, so the two
     * are told apart only by the id each was found under.
     */
    @NonNull
    public final ViewGiveGiftCardBinding layoutGiveGiftCard1;

    @NonNull
    public final ViewGiveGiftCardBinding layoutGiveGiftCard2;

    @NonNull
    public final View separator;

    /**
     * One of three bindings of the same included layout, matched in bind to the ids numbered 1 to
     * 3.
     */
    @NonNull
    public final ViewGiftCardInfoButtonBinding textGiftCardInfo1;

    @NonNull
    public final ViewGiftCardInfoButtonBinding textGiftCardInfo2;

    @NonNull
    public final ViewGiftCardInfoButtonBinding textGiftCardInfo3;

    @NonNull
    public final GapToolbar toolbar;

    private FragmentGiftCardsInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageGiftCardHeader,
            @NonNull ViewGiveGiftCardBinding layoutGiveGiftCard1,
            @NonNull ViewGiveGiftCardBinding layoutGiveGiftCard2, @NonNull View separator,
            @NonNull ViewGiftCardInfoButtonBinding textGiftCardInfo1,
            @NonNull ViewGiftCardInfoButtonBinding textGiftCardInfo2,
            @NonNull ViewGiftCardInfoButtonBinding textGiftCardInfo3,
            @NonNull GapToolbar toolbar) {
        this.rootView = rootView;
        this.imageGiftCardHeader = imageGiftCardHeader;
        this.layoutGiveGiftCard1 = layoutGiveGiftCard1;
        this.layoutGiveGiftCard2 = layoutGiveGiftCard2;
        this.separator = separator;
        this.textGiftCardInfo1 = textGiftCardInfo1;
        this.textGiftCardInfo2 = textGiftCardInfo2;
        this.textGiftCardInfo3 = textGiftCardInfo3;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGiftCardsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiftCardsInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gift_cards_info, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; a null one fails at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiftCardsInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        ViewGiftCardInfoButtonBinding binding_textGiftCardInfo3;
        // These nested bindings are declared before the labeled block and assigned inside it; they
        // are read only on the success path, after every assignment has run.
        ViewGiftCardInfoButtonBinding binding_textGiftCardInfo2;
        ViewGiftCardInfoButtonBinding binding_textGiftCardInfo1;
        ViewGiveGiftCardBinding binding_layoutGiveGiftCard2;
        ViewGiveGiftCardBinding binding_layoutGiveGiftCard1;
        int id;
        missingId: {
            id = R.id.image_gift_card_header;
            ImageView imageGiftCardHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageGiftCardHeader == null) {
                break missingId;
            }

            id = R.id.layout_give_gift_card_1;
            // The include is fetched as a plain View and then passed to that layout's bind as its
            // root.
            View layoutGiveGiftCard1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiveGiftCard1 == null) {
                break missingId;
            }
            // Wrapping happens right after the null check, so a nested binding is only made from a
            // view that exists. Any exception thrown inside the nested bind leaves this method at
            // once rather than going through the missing-id message below.
            binding_layoutGiveGiftCard1 = ViewGiveGiftCardBinding.bind(layoutGiveGiftCard1);

            id = R.id.layout_give_gift_card_2;
            View layoutGiveGiftCard2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiveGiftCard2 == null) {
                break missingId;
            }
            binding_layoutGiveGiftCard2 = ViewGiveGiftCardBinding.bind(layoutGiveGiftCard2);

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.text_gift_card_info_1;
            View textGiftCardInfo1 = ViewBindings.findChildViewById(rootView, id);
            if (textGiftCardInfo1 == null) {
                break missingId;
            }
            binding_textGiftCardInfo1 = ViewGiftCardInfoButtonBinding.bind(textGiftCardInfo1);

            id = R.id.text_gift_card_info_2;
            View textGiftCardInfo2 = ViewBindings.findChildViewById(rootView, id);
            if (textGiftCardInfo2 == null) {
                break missingId;
            }
            binding_textGiftCardInfo2 = ViewGiftCardInfoButtonBinding.bind(textGiftCardInfo2);

            id = R.id.text_gift_card_info_3;
            View textGiftCardInfo3 = ViewBindings.findChildViewById(rootView, id);
            if (textGiftCardInfo3 == null) {
                break missingId;
            }
            binding_textGiftCardInfo3 = ViewGiftCardInfoButtonBinding.bind(textGiftCardInfo3);

            // The toolbar id comes from another package's R class and is matched by integer value;
            // the found view is cast to GapToolbar.
            id = com.paypal.pyplcheckout.R.id.toolbar;
            GapToolbar toolbar = (GapToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The three info bindings share one type and the two give bindings share another, so
            // the argument order must match the constructor's, since a swap would still compile.
            return new FragmentGiftCardsInfoBinding((ConstraintLayout) rootView, imageGiftCardHeader,
                    binding_layoutGiveGiftCard1, binding_layoutGiveGiftCard2, separator,
                    binding_textGiftCardInfo1, binding_textGiftCardInfo2, binding_textGiftCardInfo3,
                    toolbar);
        }
        // Reached only when a check broke out of the block; id then holds the last id assigned,
        // which is the one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
