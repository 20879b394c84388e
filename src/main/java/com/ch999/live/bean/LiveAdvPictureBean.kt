package com.ch999.live.bean

/** A small advertising picture shown over the live video, and the link it opens. */
class LiveAdvPictureBean {
    /**
     * Both start null and stay so unless set.
     */
    var imageUrl: String? = null
    var link: String? = null
}
