package com.yy.mobile.rollingtextview.strategy

/**
 * 各种 [CharOrderStrategy] 的工厂方法。
 */
object l {

    /**
     * Returns d wrapping the strategy from c, so that result also passes through the wrapper built
     * by d.
     */
    @JvmStatic
    fun a(direction: Direction = Direction.SCROLL_DOWN): CharOrderStrategy {
        return d(CarryBitStrategy(direction))
    }

    @JvmStatic
    fun c(): CharOrderStrategy {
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
    fun d(orderStrategy: CharOrderStrategy): CharOrderStrategy {
        return NonZeroFirstStrategy(orderStrategy)
    }

    /**
     * 使用内置的 [NormalStrategy]
     */
    @JvmStatic
    fun e(): CharOrderStrategy {
        return NormalStrategy()
    }

    /**
     * 使用内置的 [SameDirectionStrategy]
     */
    @JvmStatic
    fun f(direction: Direction): CharOrderStrategy {
        return SameDirectionStrategy(direction)
    }

    /**
     * 使用内置的 [StickyStrategy]
     */
    @JvmStatic
    fun g(factor: Double): CharOrderStrategy {
        return StickyStrategy(factor)
    }
}
