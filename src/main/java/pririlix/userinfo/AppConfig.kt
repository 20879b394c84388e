package pririlix.userinfo

object AppConfig {

    /** The app id registered with WeChat's open platform. */
    @JvmField
    var WX_APP_ID: String = "wx0000000000000000"
}
