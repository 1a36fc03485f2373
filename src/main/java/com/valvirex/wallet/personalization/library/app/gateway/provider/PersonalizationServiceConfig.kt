/*
 * Lets implementers get a PersonalizationConfig through a default property; the getter has no
 * backing field, so each read builds a new PersonalizationConfigImpl.
 */
package com.valvirex.wallet.personalization.library.app.gateway.provider

import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationConfig

interface PersonalizationServiceConfig {

    val personalizationConfig: PersonalizationConfig
        get() = PersonalizationConfigImpl()

}
