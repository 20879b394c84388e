package model

/** The GL strings of the device's GPU. */
data class GpuInfo(
    val renderer: String? = null,
    val vendor: String? = null,
    val version: String? = null,
    val extensions: String? = null
) {
    /**
     * Only the renderer decides validity. Vendor, version and extensions may still be null.
     */
    fun isValid(): Boolean = !renderer.isNullOrEmpty()
}
