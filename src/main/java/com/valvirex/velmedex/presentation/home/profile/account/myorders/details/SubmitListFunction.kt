/*
 * Unlike its siblings, it wraps the details adapter rather than the fragment. It passes each new
 * list of order detail items straight to submitList, so list updates can be delivered as a
 * one-argument function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model.MyOrderDetailsItem
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.adapter.MyOrderDetailsAdapter

/**
 * Orders list function
 */
internal class SubmitListFunction(
    private val receiver: MyOrderDetailsAdapter
) : (List<MyOrderDetailsItem>) -> Unit {
    override fun invoke(orderItems: List<MyOrderDetailsItem>) {
        receiver.submitList(orderItems)
    }
}
