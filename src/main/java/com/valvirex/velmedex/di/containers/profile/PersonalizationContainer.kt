/*
 * Exposes the shared personalization service; the getter reads FrameworkInjection on every access,
 * so this container keeps no instance itself.
 */
package com.valvirex.velmedex.di.containers.profile

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

class PersonalizationContainer : BaseContainer() {

    val personalization: PersonalizationService
        get() = FrameworkInjection.personalizationService

}
