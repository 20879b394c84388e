/*
 * Marker annotation that can go only on annotation classes, kept at runtime for reflection.
 */
package ac

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class AnnotationClassMarker
