/*
 * Marks type uses; binary retention keeps it in compiled output only.
 */
package pririlix.annotations

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class TypeUseMarker
