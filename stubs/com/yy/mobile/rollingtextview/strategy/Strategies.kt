/*
 * Stand-in for the RollingText library's character-order strategies (the library is not served
 * here): the strategy types the app's strategy factory (Strategy.kt) builds, each working out which
 * characters a rolling position passes through on its way from the old to the new character.
 */
package com.yy.mobile.rollingtextview.strategy

import kotlin.math.ceil

enum class Direction { SCROLL_UP, SCROLL_DOWN }

interface CharOrderStrategy {
    /** The characters shown from [sourceChar] to [targetChar] at [index], along [order]. */
    fun findCharOrder(sourceChar: Char, targetChar: Char, index: Int, order: Iterable<Char>?): Pair<List<Char>, Direction>
}

/** Rolls the shortest way along the order: down when the target comes later, else up. */
abstract class SimpleCharOrderStrategy : CharOrderStrategy {
    override fun findCharOrder(sourceChar: Char, targetChar: Char, index: Int, order: Iterable<Char>?): Pair<List<Char>, Direction> {
        val chars = order?.toList().orEmpty()
        val from = chars.indexOf(sourceChar)
        val to = chars.indexOf(targetChar)
        return when {
            from < 0 || to < 0 -> listOf(sourceChar, targetChar) to Direction.SCROLL_DOWN
            from <= to -> chars.subList(from, to + 1) to Direction.SCROLL_DOWN
            else -> chars.subList(to, from + 1).reversed() to Direction.SCROLL_UP
        }
    }
}

class NormalStrategy : SimpleCharOrderStrategy()

/** Always rolls in [direction], wrapping round the end of the order. */
open class SameDirectionStrategy(private val direction: Direction) : SimpleCharOrderStrategy() {
    override fun findCharOrder(sourceChar: Char, targetChar: Char, index: Int, order: Iterable<Char>?): Pair<List<Char>, Direction> {
        val chars = order?.toList().orEmpty()
        val from = chars.indexOf(sourceChar)
        val to = chars.indexOf(targetChar)
        if (from < 0 || to < 0) return listOf(sourceChar, targetChar) to direction
        val n = chars.size
        val down = direction == Direction.SCROLL_DOWN
        val steps = if (down) (to - from + n) % n else (from - to + n) % n
        return (0..steps).map { chars[if (down) (from + it) % n else (from - it + n) % n] } to direction
    }
}

/** Rolls each position like a counter's wheel: one way only, through the wrap. */
class CarryBitStrategy(direction: Direction) : SameDirectionStrategy(direction)

/** Delegates to [inner], but a roll never starts on leading zeros unless it ends on one. */
class NonZeroFirstStrategy(private val inner: CharOrderStrategy) : CharOrderStrategy {
    override fun findCharOrder(sourceChar: Char, targetChar: Char, index: Int, order: Iterable<Char>?): Pair<List<Char>, Direction> {
        val (chars, direction) = inner.findCharOrder(sourceChar, targetChar, index, order)
        if (targetChar == '0') return chars to direction
        return chars.dropWhile { it == '0' }.ifEmpty { listOf(targetChar) } to direction
    }
}

/** Like the normal roll, cut to the last [factor] share of its characters (at least the target). */
class StickyStrategy(private val factor: Double) : SimpleCharOrderStrategy() {
    override fun findCharOrder(sourceChar: Char, targetChar: Char, index: Int, order: Iterable<Char>?): Pair<List<Char>, Direction> {
        val (chars, direction) = super.findCharOrder(sourceChar, targetChar, index, order)
        val keep = ceil(chars.size * factor).toInt().coerceIn(1, chars.size)
        return chars.takeLast(keep) to direction
    }
}
