package app.marker

// Opt-in requirement marker that is applied to annotation classes.
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@RequiresOptIn
annotation class PublicMarker
