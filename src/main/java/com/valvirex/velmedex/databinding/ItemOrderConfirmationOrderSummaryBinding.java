/*
 * Wraps the item_order_confirmation_order_summary layout in an object whose final fields hold its
 * child views, so callers can read and fill the summary rows without looking views up again.
 * Control runs one way: either inflate overload builds the view tree and passes its root to bind.
 * bind looks up thirty-seven child views by ID in a fixed order and stops at the first one it
 * cannot find. When all are present it hands them to the private constructor, and getRoot gives
 * back the root that bind received. Apart from these view references the object keeps no state and
 * makes no calls of its own.
 */
package com.valvirex.velmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvirex.mobile.bananarepublic.R;

/**
 * Instances exist only through bind, directly or via inflate, so every public field is non-null
 * once an instance exists; a layout missing any listed ID fails in bind rather than later at a
 * field access.
 */
public final class ItemOrderConfirmationOrderSummaryBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is private and reached only through getRoot, and bind casts it to
     * ConstraintLayout, so the layout's top element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * ConstraintLayout Group found under content_discount; a Group sets visibility on every view
     * it references at once, so the discount row can be hidden or shown as a unit.
     */
    @NonNull
    public final Group discountGroup;
    /**
     * A second ConstraintLayout, found under content_order_summary inside the root; it is a
     * separate object from rootLayout because bind only searches below the root.
     */
    @NonNull
    public final ConstraintLayout orderSummaryLayout;
    /**
     * Group for the promos row (content_promos), used the same way as discountGroup.
     */
    @NonNull
    public final Group promosGroup;
    /**
     * Group for the rewards row (content_rewards).
     */
    @NonNull
    public final Group rewardsGroup;
    /**
     * Group for the savings row (content_savings).
     */
    @NonNull
    public final Group savingsGroup;
    /**
     * Group for the shipping row (content_shipping).
     */
    @NonNull
    public final Group shippingGroup;
    /**
     * Group for the gift card row, bound from gift_card_group, whose ID does not follow the
     * content_ prefix used by the other row groups.
     */
    @NonNull
    public final Group giftCardGroup;
    /**
     * Bound from icon_state_regulatory_fee; this is the only image view here of the
     * AppCompatImageButton type, while expandCollapseIcon and paymentMethodIcon are plain
     * AppCompatImageView.
     */
    @NonNull
    public final AppCompatImageButton lantaViaFeeIcon;
    /**
     * Image bound from iv_expand_collapse_icon; nothing in this class changes it, so any expand or
     * collapse behaviour belongs to the caller.
     */
    @NonNull
    public final AppCompatImageView expandCollapseIcon;
    /**
     * Image bound from iv_payment_method, placed next to paymentMethodText in the field order.
     */
    @NonNull
    public final AppCompatImageView paymentMethodIcon;
    /**
     * Plain View bound from separator_1; only its presence is checked, so any View subclass in the
     * layout satisfies it.
     */
    @NonNull
    public final View separator1;
    /**
     * Plain View bound from separator_2, checked like separator1.
     */
    @NonNull
    public final View separator2;
    /**
     * Group bound from state_regulatory_group, matching the icon and text fields bound from the
     * state_regulatory IDs.
     */
    @NonNull
    public final Group lantaViaGroup;
    /**
     * Row label and value come in pairs, such as discountText and discountQtyText, bound from
     * text_discount and text_discount_qty; the later text rows follow the same text_X and
     * text_X_qty naming.
     */
    @NonNull
    public final AppCompatTextView discountText;
    @NonNull
    public final AppCompatTextView discountQtyText;
    /**
     * Gift card label and value, from text_gift_card and text_gift_card_qty.
     */
    @NonNull
    public final AppCompatTextView giftCardText;
    @NonNull
    public final AppCompatTextView giftCardQtyText;
    /**
     * Item total label and value, from text_item_total and text_item_total_qty.
     */
    @NonNull
    public final AppCompatTextView itemTotalText;
    @NonNull
    public final AppCompatTextView itemTotalQtyText;
    /**
     * Single text view bound from text_payment_method; it has no _qty partner.
     */
    @NonNull
    public final AppCompatTextView paymentMethodText;
    /**
     * Promos label and value, the pair referenced by promosGroup's row.
     */
    @NonNull
    public final AppCompatTextView promosText;
    @NonNull
    public final AppCompatTextView promosQtyText;
    /**
     * Rewards label and value pair.
     */
    @NonNull
    public final AppCompatTextView rewardsText;
    @NonNull
    public final AppCompatTextView rewardsQtyText;
    /**
     * Savings label and value pair.
     */
    @NonNull
    public final AppCompatTextView savingsText;
    @NonNull
    public final AppCompatTextView savingsQtyText;
    /**
     * Shipping label and value pair.
     */
    @NonNull
    public final AppCompatTextView shippingText;
    @NonNull
    public final AppCompatTextView shippingQtyText;
    /**
     * Label and value bound from text_state_regulatory_fee and text_state_regulatory_fee_qty.
     */
    @NonNull
    public final AppCompatTextView lantaViaFeeText;
    @NonNull
    public final AppCompatTextView lantaViaFeeQtyText;
    /**
     * Subtotal label and value pair.
     */
    @NonNull
    public final AppCompatTextView subtotalText;
    @NonNull
    public final AppCompatTextView subtotalQtyText;
    /**
     * Tax label and value pair.
     */
    @NonNull
    public final AppCompatTextView taxText;
    @NonNull
    public final AppCompatTextView taxQtyText;
    /**
     * Three total views: totalText from text_total, totalPaidText from text_total_paid and
     * totalQtyText from text_total_qty, so the total row has two text views besides its value.
     */
    @NonNull
    public final AppCompatTextView totalText;
    @NonNull
    public final AppCompatTextView totalPaidText;
    @NonNull
    public final AppCompatTextView totalQtyText;

    /**
     * Private so that only bind can build an instance, after every lookup has succeeded; its
     * parameter order must match the argument order of the call in bind exactly, because many
     * parameters share a type and a swap would still compile but bind the wrong views.
     */
    private ItemOrderConfirmationOrderSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Group discountGroup,
                                                     @NonNull ConstraintLayout orderSummaryLayout,
                                                     @NonNull Group promosGroup, @NonNull Group rewardsGroup,
                                                     @NonNull Group savingsGroup, @NonNull Group shippingGroup,
                                                     @NonNull Group giftCardGroup,
                                                     @NonNull AppCompatImageButton lantaViaFeeIcon,
                                                     @NonNull AppCompatImageView expandCollapseIcon,
                                                     @NonNull AppCompatImageView paymentMethodIcon,
                                                     @NonNull View separator1, @NonNull View separator2,
                                                     @NonNull Group lantaViaGroup,
                                                     @NonNull AppCompatTextView discountText,
                                                     @NonNull AppCompatTextView discountQtyText,
                                                     @NonNull AppCompatTextView giftCardText,
                                                     @NonNull AppCompatTextView giftCardQtyText,
                                                     @NonNull AppCompatTextView itemTotalText,
                                                     @NonNull AppCompatTextView itemTotalQtyText,
                                                     @NonNull AppCompatTextView paymentMethodText,
                                                     @NonNull AppCompatTextView promosText,
                                                     @NonNull AppCompatTextView promosQtyText,
                                                     @NonNull AppCompatTextView rewardsText,
                                                     @NonNull AppCompatTextView rewardsQtyText,
                                                     @NonNull AppCompatTextView savingsText,
                                                     @NonNull AppCompatTextView savingsQtyText,
                                                     @NonNull AppCompatTextView shippingText,
                                                     @NonNull AppCompatTextView shippingQtyText,
                                                     @NonNull AppCompatTextView lantaViaFeeText,
                                                     @NonNull AppCompatTextView lantaViaFeeQtyText,
                                                     @NonNull AppCompatTextView subtotalText,
                                                     @NonNull AppCompatTextView subtotalQtyText,
                                                     @NonNull AppCompatTextView taxText,
                                                     @NonNull AppCompatTextView taxQtyText,
                                                     @NonNull AppCompatTextView totalText,
                                                     @NonNull AppCompatTextView totalPaidText,
                                                     @NonNull AppCompatTextView totalQtyText) {
        // Plain assignments with no checks; the @NonNull annotations are not enforced at runtime,
        // so the guarantee that no field is null comes from bind's null checks.
        this.rootLayout = rootView;
        this.discountGroup = discountGroup;
        this.orderSummaryLayout = orderSummaryLayout;
        this.promosGroup = promosGroup;
        this.rewardsGroup = rewardsGroup;
        this.savingsGroup = savingsGroup;
        this.shippingGroup = shippingGroup;
        this.giftCardGroup = giftCardGroup;
        this.lantaViaFeeIcon = lantaViaFeeIcon;
        this.expandCollapseIcon = expandCollapseIcon;
        this.paymentMethodIcon = paymentMethodIcon;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.lantaViaGroup = lantaViaGroup;
        this.discountText = discountText;
        this.discountQtyText = discountQtyText;
        this.giftCardText = giftCardText;
        this.giftCardQtyText = giftCardQtyText;
        this.itemTotalText = itemTotalText;
        this.itemTotalQtyText = itemTotalQtyText;
        this.paymentMethodText = paymentMethodText;
        this.promosText = promosText;
        this.promosQtyText = promosQtyText;
        this.rewardsText = rewardsText;
        this.rewardsQtyText = rewardsQtyText;
        this.savingsText = savingsText;
        this.savingsQtyText = savingsQtyText;
        this.shippingText = shippingText;
        this.shippingQtyText = shippingQtyText;
        this.lantaViaFeeText = lantaViaFeeText;
        this.lantaViaFeeQtyText = lantaViaFeeQtyText;
        this.subtotalText = subtotalText;
        this.subtotalQtyText = subtotalQtyText;
        this.taxText = taxText;
        this.taxQtyText = taxQtyText;
        this.totalText = totalText;
        this.totalPaidText = totalPaidText;
        this.totalQtyText = totalQtyText;
    }

    /**
     * Returns the root passed to bind, which callers add to a hierarchy or use as a list item
     * view; it is the object inflate created, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Shortcut for inflating with no parent and no attaching; without a parent the inflater has no
     * parent LayoutParams to apply, so the root keeps whatever layout params are set when a caller
     * later adds it.
     */
    @NonNull
    public static ItemOrderConfirmationOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false, because with true the method calls
     * parent.addView directly.
     */
    @NonNull
    public static ItemOrderConfirmationOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                                   ViewGroup parent, boolean attachToParent) {
        // Passing the parent but false to the inflater lets the root get LayoutParams built for
        // that parent while not adding it yet, so the return value is the layout root itself and
        // not the parent.
        View root = inflater.inflate(R.layout.item_order_confirmation_order_summary, parent, false);
        // Attaching is done by hand after inflating so that bind always receives the inflated
        // root, whichever flag the caller passes.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing ID surfaces here as the NullPointerException thrown by bind; when
        // attachToParent was true, the view has already been added to the parent by then.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, so it serves both inflate overloads and callers that
     * inflated the layout themselves.
     */
    @NonNull
    public static ItemOrderConfirmationOrderSummaryBinding bind(@NonNull View rootView) {
        // A single id variable is overwritten before each lookup, so when a lookup fails it still
        // holds the ID that was just tried, and the error below can name it.
        int id;
        id = R.id.content_discount;
        // ViewBindings.findChildViewById searches the descendants of rootView and returns null
        // when none has the ID; the result is cast to the declared type, so a view of another
        // class under this ID fails with a ClassCastException instead of the missing-view error.
        Group discountGroup = ViewBindings.findChildViewById(rootView, id);
        // Each lookup is nested inside the success branch of the one before, so the first null
        // skips every later lookup and falls through to the throw at the end of the method.
        if (discountGroup != null) {
            id = R.id.content_order_summary;
            // Found by content_order_summary inside the root, not matched against the root itself,
            // since the search covers descendants only.
            ConstraintLayout orderSummaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderSummaryLayout != null) {
                id = R.id.content_promos;
                Group promosGroup = ViewBindings.findChildViewById(rootView, id);
                if (promosGroup != null) {
                    id = R.id.content_rewards;
                    Group rewardsGroup = ViewBindings.findChildViewById(rootView, id);
                    if (rewardsGroup != null) {
                        id = R.id.content_savings;
                        Group savingsGroup = ViewBindings.findChildViewById(rootView, id);
                        if (savingsGroup != null) {
                            id = R.id.content_shipping;
                            Group shippingGroup = ViewBindings.findChildViewById(rootView, id);
                            if (shippingGroup != null) {
                                // gift_card_group is checked after the five content_ groups, so a
                                // layout missing both it and content_promos reports
                                // content_promos.
                                id = R.id.gift_card_group;
                                Group giftCardGroup = ViewBindings.findChildViewById(rootView, id);
                                if (giftCardGroup != null) {
                                    id = R.id.icon_state_regulatory_fee;
                                    // icon_state_regulatory_fee has to resolve to an
                                    // AppCompatImageButton or a subclass, because of the cast
                                    // inside findChildViewById.
                                    AppCompatImageButton lantaViaFeeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (lantaViaFeeIcon != null) {
                                        id = R.id.iv_expand_collapse_icon;
                                        AppCompatImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (expandCollapseIcon != null) {
                                            id = R.id.iv_payment_method;
                                            AppCompatImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
                                            if (paymentMethodIcon != null) {
                                                id = R.id.separator_1;
                                                // Only presence is required here; any View under
                                                // separator_1 passes the check.
                                                View separator1 = ViewBindings.findChildViewById(rootView, id);
                                                if (separator1 != null) {
                                                    id = R.id.separator_2;
                                                    View separator2 = ViewBindings.findChildViewById(rootView, id);
                                                    if (separator2 != null) {
                                                        id = R.id.state_regulatory_group;
                                                        // state_regulatory_group is the last Group looked
                                                        // up; every remaining lookup is a text view.
                                                        Group lantaViaGroup = ViewBindings.findChildViewById(rootView, id);
                                                        if (lantaViaGroup != null) {
                                                            id = R.id.text_discount;
                                                            // The text lookups from here on follow the field
                                                            // order, each label before its _qty value.
                                                            AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
                                                            if (discountText != null) {
                                                                id = R.id.text_discount_qty;
                                                                AppCompatTextView discountQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                if (discountQtyText != null) {
                                                                    id = R.id.text_gift_card;
                                                                    AppCompatTextView giftCardText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (giftCardText != null) {
                                                                        id = R.id.text_gift_card_qty;
                                                                        AppCompatTextView giftCardQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (giftCardQtyText != null) {
                                                                            id = R.id.text_item_total;
                                                                            AppCompatTextView itemTotalText = ViewBindings.findChildViewById(rootView, id);
                                                                            if (itemTotalText != null) {
                                                                                id = R.id.text_item_total_qty;
                                                                                AppCompatTextView itemTotalQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                if (itemTotalQtyText != null) {
                                                                                    id = R.id.text_payment_method;
                                                                                    // text_payment_method is the one text lookup between
                                                                                    // the item total pair and the promos pair that has
                                                                                    // no _qty partner.
                                                                                    AppCompatTextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (paymentMethodText != null) {
                                                                                        id = R.id.text_promos;
                                                                                        AppCompatTextView promosText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (promosText != null) {
                                                                                            id = R.id.text_promos_qty;
                                                                                            AppCompatTextView promosQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (promosQtyText != null) {
                                                                                                id = R.id.text_rewards;
                                                                                                AppCompatTextView rewardsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rewardsText != null) {
                                                                                                    id = R.id.text_rewards_qty;
                                                                                                    AppCompatTextView rewardsQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rewardsQtyText != null) {
                                                                                                        id = R.id.text_savings;
                                                                                                        AppCompatTextView savingsText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (savingsText != null) {
                                                                                                            id = R.id.text_savings_qty;
                                                                                                            AppCompatTextView savingsQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (savingsQtyText != null) {
                                                                                                                id = R.id.text_shipping;
                                                                                                                AppCompatTextView shippingText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (shippingText != null) {
                                                                                                                    id = R.id.text_shipping_qty;
                                                                                                                    AppCompatTextView shippingQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (shippingQtyText != null) {
                                                                                                                        id = R.id.text_state_regulatory_fee;
                                                                                                                        // The state regulatory fee text pair comes after
                                                                                                                        // shipping, so with both missing the error names
                                                                                                                        // text_shipping.
                                                                                                                        AppCompatTextView lantaViaFeeText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (lantaViaFeeText != null) {
                                                                                                                            id = R.id.text_state_regulatory_fee_qty;
                                                                                                                            AppCompatTextView lantaViaFeeQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (lantaViaFeeQtyText != null) {
                                                                                                                                id = R.id.text_subtotal;
                                                                                                                                AppCompatTextView subtotalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (subtotalText != null) {
                                                                                                                                    id = R.id.text_subtotal_qty;
                                                                                                                                    AppCompatTextView subtotalQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (subtotalQtyText != null) {
                                                                                                                                        id = R.id.text_tax;
                                                                                                                                        AppCompatTextView taxText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (taxText != null) {
                                                                                                                                            id = R.id.text_tax_qty;
                                                                                                                                            AppCompatTextView taxQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (taxQtyText != null) {
                                                                                                                                                id = R.id.text_total;
                                                                                                                                                AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (totalText != null) {
                                                                                                                                                    id = R.id.text_total_paid;
                                                                                                                                                    // text_total_paid sits between text_total and
                                                                                                                                                    // text_total_qty, so the three total views are
                                                                                                                                                    // checked in that order.
                                                                                                                                                    AppCompatTextView totalPaidText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (totalPaidText != null) {
                                                                                                                                                        id = R.id.text_total_qty;
                                                                                                                                                        AppCompatTextView totalQtyText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (totalQtyText != null) {
                                                                                                                                                            // Reached only when all thirty-seven lookups
                                                                                                                                                            // returned views; the cast of rootView to
                                                                                                                                                            // ConstraintLayout happens only here, so a root of
                                                                                                                                                            // another type throws a ClassCastException even when
                                                                                                                                                            // every child exists.
                                                                                                                                                            return new ItemOrderConfirmationOrderSummaryBinding((ConstraintLayout) rootView,
                                                                                                                                                                    discountGroup, orderSummaryLayout, promosGroup, rewardsGroup, savingsGroup,
                                                                                                                                                                    shippingGroup, giftCardGroup, lantaViaFeeIcon, expandCollapseIcon,
                                                                                                                                                                    paymentMethodIcon, separator1, separator2, lantaViaGroup, discountText,
                                                                                                                                                                    discountQtyText, giftCardText, giftCardQtyText, itemTotalText, itemTotalQtyText,
                                                                                                                                                                    paymentMethodText, promosText, promosQtyText, rewardsText, rewardsQtyText,
                                                                                                                                                                    savingsText, savingsQtyText, shippingText, shippingQtyText, lantaViaFeeText,
                                                                                                                                                                    lantaViaFeeQtyText, subtotalText, subtotalQtyText, taxText, taxQtyText,
                                                                                                                                                                    totalText, totalPaidText, totalQtyText);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null, since the success path returns above; for
        // example, if text_tax is absent the lookups up to text_subtotal_qty succeed, id still
        // holds R.id.text_tax, and getResourceName gives its full name in the package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message names the first
        // missing ID, so the failure happens at bind time and not at some later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
