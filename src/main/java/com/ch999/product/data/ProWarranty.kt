package com.ch999.product.data

/** The warranty floor, shown when there is a maintenance quotation. */
class ProWarranty(
    val maintenanceQuotationBO: DetailStaticEntity.MaintenanceQuotationBO? = null,
    val extra: Any? = null
) {
    /**
     * Visible with a quotation even if its title is null; extra does not count.
     */
    fun isVisible() = maintenanceQuotationBO != null
}
