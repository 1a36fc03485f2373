/*
 * Converts a revocation response into the domain Revocation by passing its identifier and status
 * positionally and unchanged, identifier first.
 */
package com.valvirex.velmedex.framework.home.profile.account.devices.model

import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation

class RevocationMapper {
    fun convertToDomain(revocationResponse: RevocationResponse): Revocation {
        return Revocation(
            revocationResponse.externalCustomerId,
            revocationResponse.status
        )
    }
}
