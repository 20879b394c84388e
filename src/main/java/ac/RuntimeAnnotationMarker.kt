/*
 * Annotation usable only on other annotation classes, retained so reflection can read it at
 * runtime.
 */
package ac

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeAnnotationMarker
