/*
 * Turns the guest sign-in prompt into an ordered list of text and link segments.
 * getSignInJoinSegments first asks isFreeShipping which of two sentences to use: free shipping or
 * earn points. It builds that sentence's pieces from string resources. It then tags the pieces at
 * fixed positions as SignIn or JoinNow links and leaves the rest as plain text.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper

import android.content.Context

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.PickupOrderType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.LinkType
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.TextSegment

import java.lang.ref.WeakReference

class SignInJoinSegmentsUiMapper(
    context: Context
) {
    private val contextRef = WeakReference(context)

    fun getSignInJoinSegments(
        costUntilFreeShipping: Double,
        bagType: PickupOrderType
    ): List<TextSegment> {
        return if (isFreeShipping(costUntilFreeShipping, bagType)) {
            listOf(
                contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_join_free_line_1
                ) + " ",
                contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_join_free_line_2
                ),
                " " + contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_or
                ) + " ",
                contextRef.getStringOrEmpty(R.string.text_checkout_preview_guest_signin_join_now),
                " " + contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_join_free_line_5
                )
            ).mapIndexed { index, segment ->
                when (index) {
                    FREE_SHIPPING_SIGN_IN_INDEX -> TextSegment.Link(segment, LinkType.SignIn)
                    FREE_SHIPPING_JOIN_NOW_INDEX -> TextSegment.Link(segment, LinkType.JoinNow)
                    else -> TextSegment.Text(segment)
                }
            }
        } else {
            listOf(
                contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_join_points_line_1
                ),
                " " + contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_or
                ) + " ",
                contextRef.getStringOrEmpty(R.string.text_checkout_preview_guest_signin_join_now),
                " " + contextRef.getStringOrEmpty(
                    R.string.text_checkout_preview_guest_signin_join_points_line_4
                ),
            ).mapIndexed { index, segment ->
                when (index) {
                    EARN_POINTS_SIGN_IN_INDEX -> TextSegment.Link(segment, LinkType.SignIn)
                    EARN_POINTS_JOIN_NOW_INDEX -> TextSegment.Link(segment, LinkType.JoinNow)
                    else -> TextSegment.Text(segment)
                }
            }
        }
    }

    /**
     * True only when the bag is not OnlyPickup and the remaining cost is exactly 0.0. For example,
     * 0.0 with a shipping bag gives the free-shipping text. A cost of 12.5, or 0.0 on an
     * OnlyPickup bag, gives the earn-points text.
     */
    private fun isFreeShipping(
        costUntilFreeShipping: Double,
        bagType: PickupOrderType
    ) = bagType != PickupOrderType.OnlyPickup && costUntilFreeShipping == ZERO

}

/**
 * These indices must match the order of the lists above; if a list is reordered without updating
 * them, the wrong piece becomes a link.
 */
private const val FREE_SHIPPING_SIGN_IN_INDEX = 1

private const val FREE_SHIPPING_JOIN_NOW_INDEX = 3

private const val EARN_POINTS_SIGN_IN_INDEX = 0

private const val EARN_POINTS_JOIN_NOW_INDEX = 2

private const val ZERO = 0.0
