/*
 * Order payment outcomes, each carrying its lowercase string form, paid or fraud.
 */
package com.valvirex.velmedex.support.beltato

enum class FinancialStatus(val paymentStatus: String) {
    PAID(paymentStatus = "paid"),
    FRAUD(paymentStatus = "fraud")
}
