/*
 * Decides whether a request's base URL belongs to a configured domain, caching each answer per
 * domain string so it is matched only once.
 */
package com.valvirex.wallet.barclays.framework.network.headers.verifier

import com.valvirex.wallet.barclays.app.presentation.extensions.matchesWithNoSensitiveSubstringRegex

abstract class BarclaysDomainVerifier(private val domains: List<String>) {

    private val domainsMemoizer: HashMap<String, Boolean> by lazy { hashMapOf() }

    protected fun isSupportedDomain(domain: String): Boolean {
        return synchronized(domainsMemoizer) { domainsMemoizer[domain] } ?: run {
            // A domain counts if any entry matches it as given or with "/" appended. False results
            // are cached too, since false is non-null for the ?: check.
            domains.any { it.matchesWithNoSensitiveSubstringRegex(domain) || it.matchesWithNoSensitiveSubstringRegex(domain.plus(SLASH)) }
                .also { synchronized(domainsMemoizer) { domainsMemoizer[domain] = it } }
        }
    }
}

private const val SLASH = "/"
