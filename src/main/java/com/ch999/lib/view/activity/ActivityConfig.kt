/*
 * Plain mutable holder of the swipe-back and floating list settings with their defaults; its
 * property names match those of SwipeBackConfigurable.
 */
package com.ch999.lib.view.activity

/**
 * The values behind SwipeBackConfigurable, held by SwipeBackFacade.
 */
class ActivityConfig {
    var homeActivityClassName: String? = null
    var tryUseSeparatedTask = false
    var longPressScaleUp = false
    var allowDuplicate = false
    /**
     * The largest number of pages the floating list keeps before it drops the oldest.
     */
    var maxActivityCount = 10
    var longPressAddActivityTimeout = 500L
    var longPressStartThreshold = 100L
    var emptyViewResId = 0
    var checkCachedShowStateTargetActivity: String? = null
    var floatingActivityLayoutMaxShowItemCount = 5
    var floatingActivityLayoutMaxHeightRatio = 0.6f
    var floatingActivityLayoutMaxWidthRatio = 1f
    var floatingActivityDataHelper: FloatingActivityHandler? = null
    var animationDuration = 300L
    /**
     * An insertion-ordered set, so a class name added twice is kept once.
     */
    val excludedActivityClassNames: MutableSet<String> = LinkedHashSet()
}
