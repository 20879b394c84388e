package pririlix.im

import com.ch999.im.util.AppVariantProvider
import com.ch999.im.util.AppVariantProviderImpl
import com.ch999.im.util.ImSceneProvider
import com.ch999.im.util.ImSceneProviderImpl

/**
 * 提供IM模块所需的方法
 */
object ImSceneHelper : ImSceneProvider by ImSceneProviderImpl, AppVariantProvider {

    /**
     * isPririlix is forwarded by hand to this instance, not by interface delegation.
     */
    private val appVariantProvider = AppVariantProviderImpl

    override val isPririlix: Boolean
        get() = appVariantProvider.isPririlix
}
