/*
 * Interface whose two callbacks have empty defaults, so implementers override only what they need.
 */
package com.ch999.product.utils

interface ProductCallback {

    fun onCollapsed() {
    }

    fun onExpanded() {
    }
}
