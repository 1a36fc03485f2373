package app.collections

import app.scope.Filters
import app.util.CompactList

/**
 * Merges two collections of the same type. The result may be one of the input collections
 * itself; a [LinkedHashSet] first collection is extended in place.
 */
fun <T> mergeCollections(
    collection1: Collection<T>?,
    collection: Collection<T>,
): Collection<T>? {
    return when {
        // An empty second input returns the first as is, even when it is null.
        collection.isEmpty() -> collection1
        collection1 == null -> collection
        // Extends the caller's own set in place; any other type is copied first.
        collection1 is LinkedHashSet -> collection1.also { it.addAll(collection) }
        else -> LinkedHashSet(collection1).also { it.addAll(collection) }
    }
}

/**
 * Collects the non-null scopes other than [Filters.Empty].
 */
fun filterActiveScopes(scopes: Iterable<Filters?>): CompactList<Filters> =
    scopes.mapNotNullTo(CompactList<Filters>()) { it.takeIf { scope -> scope !== Filters.Empty } }
