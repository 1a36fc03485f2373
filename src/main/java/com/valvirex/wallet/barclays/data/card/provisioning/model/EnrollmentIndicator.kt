/*
 * Maps enrollment indicators to string codes; NewEnrollment, giving NEW, is the only case.
 */
package com.valvirex.wallet.barclays.data.card.provisioning.model

import androidx.annotation.Keep

@Keep
sealed class EnrollmentIndicator(val type: String) {
    object NewEnrollment: EnrollmentIndicator("NEW")
}
