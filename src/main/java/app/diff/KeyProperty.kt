/*
 * Runtime-retained property marker that KeyedDiffCallback looks up by reflection.
 */
package app.diff

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.RUNTIME)
annotation class KeyProperty
