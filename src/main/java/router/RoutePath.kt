package router

/**
 * The route paths that open the annotated activity through the router.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RoutePath(val value: Array<String>)
