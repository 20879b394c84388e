package com.ch999.cart.helper.bottom

import android.view.ViewGroup
import com.ch999.jiujibase.data.BottomSuspensionData

/**
 * Contract for putting one bottom suspension view inside a caller-owned container; returning false
 * means nothing is shown.
 */
interface BottomSuspensionHelper {

    /**
     * 显示底部悬停窗
     * @param bottomSuspension 数据
     * @param parent 悬停窗的容器，用于在其中创建悬停窗View
     * @param onButtonClick 按钮点击回调，为空则跳转对应的链接
     * @return 是否显示成功
     */
    fun show(
        bottomSuspension: BottomSuspensionData?,
        parent: ViewGroup?,
        onButtonClick: ((BottomSuspensionData) -> Unit)?,
    ): Boolean

}
