/*
 * Declares a List type holding the constants of one enum.
 */
package enumentries

interface EnumEntries<E : Enum<E>> : List<E>
