package annotations

/**
 * Marks the checkout Retrofit calls (gift card, gift message and promo code services).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiAnnotation
