package signin.postlogin

import com.valvirex.wallet.authentication.domain.utils.AuthenticationType

/**
 * Decides whether a given authentication type is accepted.
 */
interface AuthTypeFilter {
    /**
     * Returns true when the given authentication type is accepted by this filter.
     */
    fun accepts(authenticationType: AuthenticationType): Boolean
}
