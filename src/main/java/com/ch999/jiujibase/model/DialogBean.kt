package com.ch999.jiujibase.model

/** A server-given prompt: its title and the link its confirm button opens. */
class DialogBean : java.io.Serializable {
    /**
     * Every field starts null, and a prompt may carry any subset of them.
     */
    var title: String? = null
    var confirmLink: String? = null

    var content: String? = null
    var confirmText: String? = null
    var cancelText: String? = null

    var buttonText: String? = null
    var link: String? = null
}
