package annotations

/**
 * Marks a Retrofit call whose request VelmedexRefreshTokenInterceptor reads, through the request's
 * Invocation tag, when it refreshes the access token.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Refresh
