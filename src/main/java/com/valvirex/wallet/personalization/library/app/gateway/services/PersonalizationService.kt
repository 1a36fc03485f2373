/*
 * Declares the suspend entry point for personalization data; flushCache defaults to false, which
 * lets an unexpired cache answer.
 */
package com.valvirex.wallet.personalization.library.app.gateway.services

import com.valvirex.wallet.personalization.library.domain.personalization.model.PersonalizationInfo

interface PersonalizationService {

    suspend fun getPersonalizationInformation(flushCache: Boolean = false) : PersonalizationInfo

}
