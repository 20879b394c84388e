package com.yy.mobile.rollingtextview.strategy

/**
 * 各种 [CharOrderStrategy] 的工厂方法。
 */
object Strategy {

    /**
     * Returns [NonZeroFirstAnimation] wrapping a [CarryBitStrategy], so that result also passes
     * through the wrapper built by [NonZeroFirstAnimation].
     */
    @JvmStatic
    fun CarryBitAnimation(direction: Direction = Direction.SCROLL_DOWN): CharOrderStrategy {
        // Java callers must pass the direction; without @JvmOverloads the default exists only for
        // Kotlin.
        return NonZeroFirstAnimation(CarryBitStrategy(direction))
    }

    @JvmStatic
    fun NoAnimation(): CharOrderStrategy {
        // Ignores start, index and roller, so the list holds only the end char and no rolling
        // sequence is built.
        return object : SimpleCharOrderStrategy() {
            override fun findCharOrder(
                start: Char,
                end: Char,
                index: Int,
                roller: Iterable<Char>?
            ): Pair<List<Char>, Direction> {
                // The direction is always SCROLL_DOWN here, whatever is requested.
                return listOf(end) to Direction.SCROLL_DOWN
            }

        }
    }

    /**
     * 包装另一个 [CharOrderStrategy] 到 [NonZeroFirstStrategy] 中。
     */
    @JvmStatic
    fun NonZeroFirstAnimation(orderStrategy: CharOrderStrategy): CharOrderStrategy {
        return NonZeroFirstStrategy(orderStrategy)
    }

    /**
     * 使用内置的 [NormalStrategy]
     */
    @JvmStatic
    fun NormalAnimation(): CharOrderStrategy {
        // Each call gives a new strategy, so nothing is shared between views.
        return NormalStrategy()
    }

    /**
     * 使用内置的 [SameDirectionStrategy]
     */
    @JvmStatic
    fun SameDirectionAnimation(direction: Direction): CharOrderStrategy {
        return SameDirectionStrategy(direction)
    }

    /**
     * 使用内置的 [StickyStrategy]
     */
    @JvmStatic
    fun StickyAnimation(factor: Double): CharOrderStrategy {
        // factor goes to StickyStrategy unchanged.
        return StickyStrategy(factor)
    }
}
