package com.valvirex.velmedex.framework.utils.common

/**
 * Intersects any number of possibly-null collections and returns the shared elements as a set.
 */
fun <T> collectionsIntersect(vararg collections: Collection<T>?): Set<T> {
    // Null arguments are skipped rather than emptying the result, so (listOf(1, 2), null,
    // listOf(2, 3)) gives {2}.
    val notNullCollections = collections.asList().filterNotNull()

    return when {
        notNullCollections.isEmpty() -> emptySet()
        else -> {
            var result = notNullCollections.first().toSet()

            notNullCollections.forEach {
                result = result.intersect(it.toSet())
            }

            result
        }
    }
}

fun <T> List<T>.validIndexMeetsPremise(index: Int, premise: T.() -> Boolean) =
    index < size && premise(get(index))
