package com.torvinor.bauhinia.db.message

/** Text content sent in a live studio. */
class Studio {
    @JvmField
    var content: String? = null
}
