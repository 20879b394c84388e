package com.yy.mobile.rollingtextview.strategy

/**
 * 各种 [d] 的工厂方法。
 */
object l {

    /**
     * Returns d wrapping the strategy from c, so that result also passes through the wrapper built
     * by d.
     */
    @JvmStatic
    fun a(direction: f = f.SCROLL_DOWN): d {
        return d(c(direction))
    }

    @JvmStatic
    fun c(): d {
        // Ignores start, index and roller, so the list holds only the end char and no rolling
        // sequence is built.
        return object : j() {
            override fun e(
                start: Char,
                end: Char,
                index: Int,
                roller: Iterable<Char>?
            ): Pair<List<Char>, f> {
                // The direction is always SCROLL_DOWN here, whatever is requested.
                return listOf(end) to f.SCROLL_DOWN
            }

        }
    }

    /**
     * 包装另一个 [d] 到 [g] 中。
     */
    @JvmStatic
    fun d(orderStrategy: d): d {
        return g(orderStrategy)
    }

    /**
     * 使用内置的 [h]
     */
    @JvmStatic
    fun e(): d {
        return h()
    }

    /**
     * 使用内置的 [i]
     */
    @JvmStatic
    fun f(direction: f): d {
        return i(direction)
    }

    /**
     * 使用内置的 [k]
     */
    @JvmStatic
    fun g(factor: Double): d {
        return k(factor)
    }
}
