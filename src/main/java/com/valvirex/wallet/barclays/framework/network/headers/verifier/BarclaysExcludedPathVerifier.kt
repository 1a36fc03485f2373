/*
 * Adds a path check on top of the domain check: a path is excluded when any configured pattern
 * matches it, and each answer is cached per path.
 */
package com.valvirex.wallet.barclays.framework.network.headers.verifier

import com.valvirex.wallet.barclays.app.presentation.extensions.matchesWithNoSensitiveSubstringRegex

abstract class BarclaysExcludedPathVerifier(
    domains: List<String>,
    private val excludedPaths: List<String>,
) : BarclaysDomainVerifier(domains) {

    private val excludedPathsMemoizer: HashMap<String, Boolean> by lazy { hashMapOf() }

    protected fun isExcludedPath(path: String): Boolean {
        // An empty exclusion list answers false at once and leaves the cache unused.
        if (excludedPaths.isEmpty()) return false

        return synchronized(excludedPathsMemoizer) { excludedPathsMemoizer[path] } ?: run {
            excludedPaths.any { it.matchesWithNoSensitiveSubstringRegex(path) }.also { synchronized(excludedPathsMemoizer) { excludedPathsMemoizer[path] = it } }
        }
    }
}
