/*
 * The implementing class supplies the storage for every property. The setter defaults below only
 * turn each FloatingActivityConfiguration call into a single property write.
 */
package com.ch999.lib.view.activity

/**
 * The swipe-back and floating list settings. The setter-style FloatingActivityConfiguration is
 * written onto these properties, so one configuration lambda serves both forms.
 */
interface SwipeBackConfigurable : FloatingActivityConfiguration {
    var homeActivityClassName: String?
    var tryUseSeparatedTask: Boolean
    var longPressScaleUp: Boolean
    var allowDuplicate: Boolean
    var maxActivityCount: Int
    var longPressAddActivityTimeout: Long
    var longPressStartThreshold: Long
    var emptyViewResId: Int
    var checkCachedShowStateTargetActivity: String?
    var floatingActivityLayoutMaxShowItemCount: Int
    var floatingActivityLayoutMaxHeightRatio: Float
    var floatingActivityLayoutMaxWidthRatio: Float
    var floatingActivityDataHelper: FloatingActivityHandler?
    var animationDuration: Long
    val excludedActivityClassNames: MutableSet<String>

    override fun setEmptyViewLayout(layoutResId: Int) { emptyViewResId = layoutResId }
    /**
     * The ratio sets only the maximum height ratio; floatingActivityLayoutMaxWidthRatio is left
     * unchanged.
     */
    override fun setSizeRatio(ratio: Float) { floatingActivityLayoutMaxHeightRatio = ratio }
    /**
     * The Int is widened to Long, so 300 becomes 300L with the same value.
     */
    override fun setAnimationDuration(duration: Int) { animationDuration = duration.toLong() }
    /**
     * The delay sets the long-press add timeout, not the animation duration.
     */
    override fun setDelayTime(delay: Int) { longPressAddActivityTimeout = delay.toLong() }
    override fun setMaxCount(count: Int) { maxActivityCount = count }
    override fun setHomeActivity(className: String) { homeActivityClassName = className }
    /**
     * Adds to a set, so excluding the same class twice has no further effect.
     */
    override fun addExcludedActivity(className: String) { excludedActivityClassNames.add(className) }
    override fun setHandler(handler: FloatingActivityHandler) { floatingActivityDataHelper = handler }
}
