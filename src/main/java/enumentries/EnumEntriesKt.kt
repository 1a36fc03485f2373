/*
 * Builds an EnumEntries list backed by the given array of enum entries.
 */
package enumentries

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
