package animation

/**
 * Adapts a pair of lambdas to ImageSection without writing a dedicated subclass.
 */
internal class FunctionTwoWayConverter<T, V : AnimationVector>(
    override val convertToVector: (T) -> V,
    override val convertFromVector: (V) -> T,
) : ImageSection<T, V>
