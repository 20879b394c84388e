/*
 * Marks classes; kept in compiled class files but not visible to runtime reflection.
 */
package pririlix.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ClassMarker
