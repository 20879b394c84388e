package router

/**
 * The route path that opens the annotated activity through the router.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Route(val value: String)
