package com.ch999.imjiuji.model

/** The welcome config in its earlier form: actions and activity banners. */
class IMWelcomeInfoBeanOld {
    class ActionsBean {
        var title: String? = null
        var link: String? = null
    }

    /**
     * A banner row: the image shown, and the link opened on tap.
     */
    class ActivityConfigsBean {
        var image: String? = null
        var link: String? = null
    }
}
