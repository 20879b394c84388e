package com.ch999.imjiuji.activity.view.helper

import androidx.lifecycle.LifecycleOwner
import com.ch999.imjiuji.activity.ChatParamProvider
import com.ch999.imjiuji.activity.model.repository.ImRepository

/** Base of the chat screen's helpers: they live in the screen's lifecycle. */
open class IMChatBaseHelper(paramProvider: ChatParamProvider) : IMChatHelperTag, LifecycleOwner by paramProvider {
    /**
     * Each helper makes its own repository; none is shared between helpers.
     */
    val imRepository = ImRepository()
}
