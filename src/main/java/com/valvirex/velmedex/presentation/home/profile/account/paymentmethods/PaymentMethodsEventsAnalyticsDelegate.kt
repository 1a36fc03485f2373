/*
 * Backs a read-only property with an outside nullable field. Each read returns what the field
 * holds, and only when it is null does it build an implementation over the injected analytics
 * service and write it back.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import com.valvirex.velmedex.di.FrameworkInjection
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

// Creates the analytics instance on first access and stores it in the given backing field.
internal class PaymentMethodsEventsAnalyticsDelegate(
    private val backingField: KMutableProperty0<PaymentMethodsEventsAnalytics?>
) : ReadOnlyProperty<Any?, PaymentMethodsEventsAnalytics> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): PaymentMethodsEventsAnalytics {
        return backingField.get() ?: let {
            val firebase = FrameworkInjection.getAnalyticsService()
            PaymentMethodsEventsAnalyticsImpl(firebase).also(backingField::set)
        }
    }
}
