package com.valvirex.velmedex.framework.network.headers.verifier

import com.valvirex.velmedex.domain.extensions.matchesWithNoSensitiveSubstringRegex

/**
 * Abstract class [VelmedexIncludedPathVerifier] extends [VelmedexDomainVerifier] and provides functionality
 * to verify if a given path is supported based on a list of included paths.
 *
 * @param domains A list of domains to be verified.
 * @param includedPaths An optional list of paths that are included for verification. Defaults to null.
 */
abstract class VelmedexIncludedPathVerifier(
    domains: List<String>,
    private val includedPaths: List<String>? = null
) : VelmedexDomainVerifier(domains) {

    // Lazy initialization of a HashMap to memoize the results of path verification
    private val pathsMemoizer: HashMap<String, Boolean> by lazy { HashMap() }

    /**
     * Checks if a given path is supported based on the included paths.
     *
     * @param path The path to be verified.
     * @return `true` if the path is supported, `false` otherwise.
     */
    protected fun isSupportedPath(path: String): Boolean {
        // If includedPaths is not null and not empty, proceed with the verification
        return if (!includedPaths.isNullOrEmpty()) {
            // Retrieve the previously memoized result if available
            pathsMemoizer[path] ?: run {
                // Check if any of the included paths match the given path
                includedPaths!!.any { it.matchesWithNoSensitiveSubstringRegex(path) }
                    // Memoize the result for future use
                    .also { pathsMemoizer[path] = it }
            }
        } else {
            // Return false if there are no included paths to check against
            false
        }
    }
}
