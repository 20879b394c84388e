package com.ch999.live.bean

/** The anchor now on air in a room. */
class CurrentAnchorInfo {
    /**
     * Zero until set; nickName and title start null.
     */
    var staffId = 0
    var nickName: String? = null
    var title: String? = null
}
