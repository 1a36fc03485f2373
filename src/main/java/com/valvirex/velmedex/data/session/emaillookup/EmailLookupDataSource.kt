package com.valvirex.velmedex.data.session.emaillookup

import com.valvirex.common.utils.domain.Error
import app.result.Result

/**
 * Interface defining the contract for accessing email lookup data from a data source.
 * It provides methods to look up emails to assist with triaging accounts
 */
interface EmailLookupDataSource {

    /**
     * Triggers the lookup for the provided email to triage an account accordingly .
     *
     * @param email A string of the user email to search.
     * @return A [Result] containing [Unit] on success, or an [Error] on failure.
     */
    fun emailLookup(email: String): Result<Unit, Error>

}
