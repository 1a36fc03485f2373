/*
 * Gives consumers the shared Braze customer user attributes object, read from FrameworkInjection
 * on each access.
 */
package com.valvirex.velmedex.di.containers

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.presentation.braze.BrazeCustomerUserAttributes

class BrazeCustomUserAttributesContainer : BaseContainer() {
    val brazeCustomerUserAttributes: BrazeCustomerUserAttributes
        get() = FrameworkInjection.brazeCustomerUserAttributes
}
