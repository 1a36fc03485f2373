/*
 * Extends DomainMatcher with a check for whether a path matches any excluded pattern. Results are
 * cached per path in a map separate from the domain cache.
 */
package app.urlmatch

import app.checkout.util.UrlPathUtils

internal abstract class ExcludedPathMatcher(
    domains: List<String>,
    private val excludedPaths: List<String>
) : DomainMatcher(domains) {
    private val cache2 by lazy { hashMapOf<String, Boolean>() }

    protected fun isExcludedPath(path: String): Boolean {
        // With no excluded patterns nothing is excluded, and the cache is never touched.
        if (excludedPaths.isEmpty()) {
            return false
        }
        var isExcludedPath = cache2[path]
        if (isExcludedPath == null) {
            isExcludedPath = excludedPaths.any { excludedPath ->
                UrlPathUtils.matchesPath(excludedPath, path)
            }
            cache2[path] = isExcludedPath
        }
        return isExcludedPath
    }
}
