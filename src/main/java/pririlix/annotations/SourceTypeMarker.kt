/*
 * Source-only marker on type uses, parameterized by any ValueAdapter type.
 */
package pririlix.annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceTypeMarker<P : ValueAdapter<*>>
