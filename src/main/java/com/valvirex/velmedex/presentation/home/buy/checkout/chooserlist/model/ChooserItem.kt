/*
 * Defines a closed set of Parcelable row models for a chooser list, with each row kind as its own
 * data class so a consumer can branch over them with an exhaustive when. @Parcelize generates the
 * parcel code for every variant, so a list of these rows can be put into a Bundle. Data class
 * equality compares every constructor property, so two rows built from the same values are equal.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import kotlinx.parcelize.Parcelize

import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable

/**
 * The base declares no properties, so code that needs an id, header or description must first
 * narrow to a concrete subclass; new variants must be added inside this class body.
 */
sealed class ChooserItem() : Parcelable {

    /**
     * The checked and unchecked pairs carry identical fields, so selection is encoded by which
     * class is built, and changing it means building the other class rather than setting a flag.
     */
    @Parcelize
    data class ChooserItemChecked(val id: String,
                                  val header: String,
                                  val description: String,
                                  val footer: String
    ) : ChooserItem()

    /**
     * Only id, header, description, footer and contentDescription are required; isLongText and
     * default start false and isEditable starts true unless the caller passes them.
     */
    @Parcelize
    data class ChooserItemCheckedAccelerated(val id: String,
                                             val header: String,
                                             val description: String,
                                             val footer: String,
                                             val contentDescription: String,
                                             val isLongText: Boolean = false,
                                             val default: Boolean = false,
                                             val isEditable: Boolean = true
    ) : ChooserItem()

    @Parcelize
    data class ChooserItemUnchecked(val id: String,
                                    val header: String,
                                    val description: String,
                                    val footer: String
    ) : ChooserItem()

    /**
     * Mirrors ChooserItemCheckedAccelerated field for field, so a mapper can copy the same values
     * into either type.
     */
    @Parcelize
    data class ChooserItemUncheckedAccelerated(val id: String,
                                               val header: String,
                                               val description: String,
                                               val footer: String,
                                               val contentDescription: String,
                                               val isLongText: Boolean = false,
                                               val default: Boolean = false,
                                               val isEditable: Boolean = true
    ) : ChooserItem()

    /**
     * Unlike the paired row types, vendor rows keep selection in the isChecked flag, so one class
     * serves both states.
     */
    @Parcelize
    data class ChooserItemVendor(val id: String,
                                 @DrawableRes val image: Int,
                                 val isChecked: Boolean,
                                 val contentDescription: String
    ) : ChooserItem()

    @Parcelize
    data class ChooserItemVendorAccelerated(
        val id: String,
        @DrawableRes val image: Int,
        val isChecked: Boolean,
        @DrawableRes val background: Int,
        val contentDescription: String
    ) : ChooserItem()

    /**
     * Every button field is nullable, and null values parcel and restore as null;
     * isSeparatorVisible is the only field with a default.
     */
    @Parcelize
    data class ChooserItemVendorButtons(
        @IdRes val topMargin: Int,

        @DrawableRes val payPalButtonBackground: Int?,
        @DrawableRes val payPalButtonIcon: Int?,
        val isPayPalButtonEnabled: Boolean?,

        @DrawableRes val afterpayButtonBackground: Int?,
        @DrawableRes val afterpayButtonIcon: Int?,
        val isAfterpayButtonEnabled: Boolean?,
        val mitaRoState: MitaRoStateParcelable?,

        val disclaimer: CharSequence?,
        val isSeparatorVisible: Boolean = true
    ) : ChooserItem()

    /**
     * These three rows hold only a description string, so equality between two of them depends on
     * that text alone.
     */
    @Parcelize
    data class ChooserItemAddNew(val description: String) : ChooserItem()

    @Parcelize
    data class ChooserItemAddNewAccelerated(val description: String) : ChooserItem()

    @Parcelize
    data class ChooserItemShowAll(val description: String) : ChooserItem()

    @Parcelize
    data class ChooserItemShowOrHideAllAccelerated(
        val description: String,
        @DrawableRes val icon: Int
    ) : ChooserItem()

    /**
     * Visibility is passed as a raw Int rather than a Boolean, and is compared and parcelled as
     * that Int.
     */
    @Parcelize
    data class ChooserItemNoCreditCardNeeded( val dividerVisibility: Int): ChooserItem()

    /**
     * isEditable has a default but editButtonText after it does not, so a caller that omits
     * isEditable must pass editButtonText by name.
     */
    @Parcelize
    data class ChooserItemCheckedAcceleratedUPS(
        val id: String,
        val header: String,
        val description: String,
        val footer: String,
        val contentDescription: String,
        val isEditable: Boolean = true,
        val editButtonText: CharSequence
    ) : ChooserItem()

    @Parcelize
    data class ChooserItemUncheckedAcceleratedUPS(
        val id: String,
        val header: String,
        val description: String,
        val footer: String,
        val contentDescription: String,
        val isEditable: Boolean = true,
        val editButtonText: CharSequence
    ) : ChooserItem()


    /**
     * As with the UPS rows, expiredDate and iconCard follow defaulted parameters, so skipping
     * isEditable or isTenderShiftMessageVisible requires named arguments for them.
     */
    @Parcelize
    data class ChooserItemCheckedAcceleratedPaymentMethod(
            val id: String,
            val header: String,
            val contentDescription: String,
            val isEditable: Boolean = true,
            val isTenderShiftMessageVisible: Boolean = false,
            val expiredDate: String,
            @DrawableRes val iconCard: Int
    ) : ChooserItem()

    /**
     * Same fields and defaults as the checked payment-method row; only the class differs.
     */
    @Parcelize
    data class ChooserItemUncheckedAcceleratedPaymentMethod(
            val id: String,
            val header: String,
            val contentDescription: String,
            val isEditable: Boolean = true,
            val isTenderShiftMessageVisible: Boolean = false,
            val expiredDate: String,
            @DrawableRes val iconCard: Int
    ) : ChooserItem()

    /**
     * A shipping method row: price and get-it-by date come styled from the mapper; selected is
     * flipped in place when the user picks another method.
     */
    @Parcelize
    data class ChooserItemShippingMethod(
            val id: String,
            val typeId: String,
            val price: CharSequence?,
            val subText: String,
            val getItByDate: CharSequence?,
            val methodFullName: String,
            var selected: Boolean,
            @DrawableRes val backgroundResToShow: Int
    ) : ChooserItem()
}
