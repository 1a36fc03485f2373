/*
 * Handles a tapped phone number. It asks the fragment to dial the number first, and then records
 * the tap as an "other" analytics event.
 */
package com.valvirex.velmedex.presentation.home.profile.account.customer

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

private class PhoneNumberClickHandler(
    private val view: RecyclerView,
    private val fragment: CustomerServiceFragment
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(phoneNumber: String) {
        fragment.dialPhoneNumber(phoneNumber)
        fragment.customerAnalytics.onOtherTapped()
    }
}
