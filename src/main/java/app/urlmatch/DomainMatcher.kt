/*
 * Base class for matchers that test a domain against a fixed list of patterns and remember each
 * answer per domain string.
 */
package app.urlmatch

import app.checkout.util.UrlPathUtils

internal abstract class DomainMatcher(private val domains: List<String>) {
    private val cache by lazy { hashMapOf<String, Boolean>() }

    protected fun matchesDomain(domain: String): Boolean {
        var isDomainMatch = cache[domain]
        if (isDomainMatch == null) {
            // Each pattern is tried against the domain and against the domain with a slash
            // appended. A match on either form counts.
            isDomainMatch =
                domains.any { matchDomain ->
                    UrlPathUtils.matchesPath(matchDomain, domain) ||
                        UrlPathUtils.matchesPath(matchDomain, "$domain/")
                }
            cache[domain] = isDomainMatch
        }
        return isDomainMatch
    }
}
