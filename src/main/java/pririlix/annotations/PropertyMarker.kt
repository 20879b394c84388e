/*
 * Marks Kotlin properties; source retention drops it from the compiled output.
 */
package pririlix.annotations

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class PropertyMarker
