/*
 * Compares exact runtime classes, so a subclass never matches its parent.
 */
package layout

fun haveSameClass(a: Any, b: Any) = a.javaClass == b.javaClass
