/*
 * Repeatable source-only marker for classes and properties, whose second type argument must be a
 * ValueAdapter taking T.
 */
package pririlix.annotations

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Repeatable
annotation class RepeatableMarker<T, P : ValueAdapter<in T>>
