/*
 * Empty open class with no members, serving as NumberMath's superclass.
 */
package mathutil

open class NumberBase
