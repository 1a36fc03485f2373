/*
 * Decides whether a request's domain belongs to a fixed list of supported domains, so subclasses
 * can base header logic on it. isSupportedDomain is the only entry point. It checks a per-instance
 * cache before matching, so each distinct input is matched against the list only once.
 */
package com.valvirex.velmedex.framework.network.headers.verifier

import com.valvirex.velmedex.domain.extensions.matchesWithNoSensitiveSubstringRegex

/**
 * Abstract class [VelmedexDomainVerifier] provides a mechanism to verify if a given domain is supported.
 * It uses a list of domains and a memoization cache to optimize the verification process.
 *
 * @param domains A list of domains to be verified.
 */
abstract class VelmedexDomainVerifier(private val domains: List<String>) {

    // Lazy-initialized memoization map to cache domain verification results
    private val domainsMemoizer: HashMap<String, Boolean> by lazy { HashMap() }

    /**
     * Determines if a given domain is supported.
     *
     * This function checks the domain against a predefined list of supported domains.
     * It first looks up the domain in a memoization map to avoid redundant checks.
     * If the domain is not found in the memoization map, it checks if the domain matches
     * any of the supported domains, either directly or with a trailing slash.
     *
     * @param domain The domain to be checked.
     * @return `true` if the domain is supported, `false` otherwise.
     */
    protected fun isSupportedDomain(domain: String): Boolean {
        // Cache hits, including stored false results, skip matching entirely; keys are the exact
        // input string.
        val isSupportedRoute = domainsMemoizer[domain]
        return if (isSupportedRoute != null) {
            isSupportedRoute
        } else {
            domains.any {
                // Tries the input as given and again with SLASH appended, so an entry that matches
                // only the slash-terminated form still counts.
                it.matchesWithNoSensitiveSubstringRegex(domain) ||
                        it.matchesWithNoSensitiveSubstringRegex(domain + SLASH)
            }.also { domainsMemoizer[domain] = it }
        }
    }
}
