/*
 * Adds a path exclusion check to the domain check, matching a request path against a fixed list of
 * excluded patterns. When that list is empty, isExcludedPath returns false at once and never
 * touches the cache. Otherwise each distinct path is matched once, and the true or false answer is
 * kept in a cache separate from the domain cache.
 */
package com.valvirex.velmedex.framework.network.headers.verifier

import com.valvirex.velmedex.domain.extensions.matchesWithNoSensitiveSubstringRegex

/**
 * Abstract class [VelmedexExcludedPathVerifier] extends [VelmedexDomainVerifier] and provides functionality
 * to verify if a given path is excluded based on a list of excluded paths.
 *
 * @param domains A list of domains to be used for verification.
 * @param excludedPaths A list of paths that should be excluded.
 */
abstract class VelmedexExcludedPathVerifier(
    domains: List<String>,
    private val excludedPaths: List<String>,
) : VelmedexDomainVerifier(domains) {

    // Lazy-initialized memoizer for storing previously checked paths and their exclusion status.
    private val excludedPathsMemoizer: HashMap<String, Boolean> by lazy { HashMap() }

    /**
     * Checks if the provided path is excluded based on the predefined list of excluded paths.
     *
     * @param path The path to be checked.
     * @return `true` if the path is excluded, `false` otherwise.
     */
    protected fun isExcludedPath(path: String): Boolean {
        // If there are no excluded paths, return false immediately.
        if (excludedPaths.isEmpty()) return false

        // Check if the path has already been evaluated and is in the memoizer.
        val isRouteExcluded = excludedPathsMemoizer[path]
        // A stored false is returned just as a stored true is, because the null check tells a
        // cache miss apart from a negative result.
        return if (isRouteExcluded != null) {
            // Return the cached result if available.
            isRouteExcluded
        } else {
            // Otherwise, check if the path matches any excluded path.
            excludedPaths.any {
                // The path is matched alone, with no slash variant, unlike the domain check.
                it.matchesWithNoSensitiveSubstringRegex(path)
            }.also { excluded ->
                // Cache the result in the memoizer for future use.
                excludedPathsMemoizer[path] = excluded
            }
        }
    }
}
