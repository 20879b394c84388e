package com.torvinor.bauhinia.db.message

/** Extras of the "order you may ask about" card. */
class EBOrderReadySend {
    /**
     * Each field stays null when the extras JSON lacks it.
     */
    var id: String? = null
    var name: String? = null
    var image: String? = null
    var orderTypeName: String? = null
    var price: String? = null
}
