/*
 * Builds the table of runtime permission groups for PermissionManager and installs a handler that
 * routes the QR scanner's permission requests through PermissionManager. Each group is keyed by an
 * integer request code and holds the permissions to ask for plus a localized title and
 * description. setupPermissions must run before any code looks up one of these codes or the
 * scanner asks for permissions, because that is when the table and the handler are installed.
 * Texts are formatted with the app's short name during the call, so they follow the locale the
 * resources have at that moment.
 */
package ch999.app.UI.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import ch999.app.UI.R
import cn.bingoogolapple.qrcode.utils.QRCodePermission
import com.ch999.baseres.permission.PermissionInfo
import com.ch999.baseres.permission.PermissionManager
import com.ch999.util.AndroidVersionCompact
import com.luck.picture.lib.config.SelectMimeType
import media.MediaPermissionConfig

/**
 * All of its work happens in setupPermissions; calling it again builds a fresh table from the
 * given context and registers it again.
 */
object PermissionHelper {

    /**
     * Uses context both for resource strings and for the version-dependent permission lists
     * computed below, so all values are fixed at call time.
     */
    fun setupPermissions(context: Context) {
        val resources = context.resources
        val appName = resources.getString(R.string.comp_pririlix_short_name)

        // 以请求码为键登记各权限的申请列表与说明文案
        PermissionManager.setPermissionConfigs(
            mutableMapOf<Int, PermissionInfo>().apply {
                // Camera alone; the title and the description each take the app name as their
                // format argument.
                put(
                    4097,
                    PermissionInfo(
                        listOf(Manifest.permission.CAMERA,),
                        resources.getString(R.string.permission_camera_title, appName),
                        resources.getString(R.string.permission_camera_desc, appName),
                    ),
                )
                // Contacts read access, following the same single-permission pattern.
                put(
                    4098,
                    PermissionInfo(
                        listOf(Manifest.permission.READ_CONTACTS,),
                        resources.getString(R.string.permission_read_contact_title, appName),
                        resources.getString(R.string.permission_read_contact_desc, appName),
                    ),
                )
                // Coarse and fine location are requested together under one code, so one title and
                // one description cover both.
                put(
                    4099,
                    PermissionInfo(
                        listOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        ),
                        resources.getString(R.string.permission_location_title, appName),
                        resources.getString(
                            R.string.permission_location_desc,
                            appName,
                        ),
                    ),
                )
                // Audio recording, following the same pattern as camera and contacts.
                put(
                    4100,
                    PermissionInfo(
                        listOf(Manifest.permission.RECORD_AUDIO,),
                        resources.getString(R.string.permission_record_audio_title, appName),
                        resources.getString(R.string.permission_record_audio_desc, appName),
                    ),
                )
                // The read and write storage pair is listed directly, unlike the later entries
                // whose lists are computed for the running device.
                put(
                    4101,
                    PermissionInfo(
                        listOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ),
                        resources.getString(
                            R.string.permission_read_write_storage_title,
                            appName,
                        ),
                        resources.getString(
                            R.string.permission_read_write_storage_desc,
                            appName,
                        ),
                    ),
                )
                // The list comes from AndroidVersionCompact with the camera permission passed in,
                // so its contents depend on the running platform; this entry uses the combined
                // title and the camera-storage description.
                put(
                    4103,
                    PermissionInfo(
                        AndroidVersionCompact.getStoragePermissionCompact13(
                            context,
                            Manifest.permission.CAMERA,
                        ),
                        resources.getString(R.string.permission_combine_title, appName),
                        resources.getString(R.string.permission_camera_storage_desc, appName),
                    ),
                )
                // Same as the previous entry but with both camera and audio passed in; the
                // description is given appName three times to fill its format placeholders.
                put(
                    4104,
                    PermissionInfo(
                        AndroidVersionCompact.getStoragePermissionCompact13(
                            context,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                        ),
                        resources.getString(R.string.permission_combine_title, appName),
                        resources.getString(
                            R.string.permission_audio_camera_storage_desc,
                            appName,
                            appName,
                            appName,
                        ),
                    ),
                )
                // Image read permissions come from MediaPermissionConfig as an array and are
                // turned into a list, the form PermissionInfo is built from everywhere here; the
                // entry reuses the storage title and description.
                put(
                    4105,
                    PermissionInfo(
                        MediaPermissionConfig.getReadPermissionArray(
                            context,
                            SelectMimeType.ofImage(),
                        ).toList(),
                        resources.getString(
                            R.string.permission_read_write_storage_title,
                            appName,
                        ),
                        resources.getString(
                            R.string.permission_read_write_storage_desc,
                            appName,
                        ),
                    ),
                )
                // Video variant of the previous entry, with the same texts.
                put(
                    4112,
                    PermissionInfo(
                        MediaPermissionConfig.getReadPermissionArray(
                            context,
                            SelectMimeType.ofVideo(),
                        ).toList(),
                        resources.getString(
                            R.string.permission_read_write_storage_title,
                            appName,
                        ),
                        resources.getString(
                            R.string.permission_read_write_storage_desc,
                            appName,
                        ),
                    ),
                )
                // Audio-file variant, again with the storage texts.
                put(
                    4113,
                    PermissionInfo(
                        MediaPermissionConfig.getReadPermissionArray(
                            context,
                            SelectMimeType.ofAudio(),
                        ).toList(),
                        resources.getString(
                            R.string.permission_read_write_storage_title,
                            appName,
                        ),
                        resources.getString(
                            R.string.permission_read_write_storage_desc,
                            appName,
                        ),
                    ),
                )

                // All media types at once, through SelectMimeType.ofAll().
                put(
                    4114,
                    PermissionInfo(
                        MediaPermissionConfig.getReadPermissionArray(
                            context,
                            SelectMimeType.ofAll(),
                        ).toList(),
                        resources.getString(
                            R.string.permission_read_write_storage_title,
                            appName,
                        ),
                        resources.getString(
                            R.string.permission_read_write_storage_desc,
                            appName,
                        ),
                    ),
                )

                // Notification permission is registered with empty title and description, unlike
                // every other entry.
                put(
                    4102,
                    PermissionInfo(
                        listOf(
                            Manifest.permission.POST_NOTIFICATIONS,
                        ),
                        "",
                        "",
                    ),
                )

                // The value is built inside buildList and then taken with first(); each branch
                // adds exactly one element, so first() always finds it.
                put(
                    4115,
                    buildList {
                        // The camera-plus-storage list is computed for this context, and its
                        // length decides which texts go with it.
                        val perms =
                            AndroidVersionCompact.getCameraAndStoragePermissionCompact10(context)
                        // With two or more entries the combined title and camera-storage
                        // description are used; a one-element list falls to the else branch.
                        if (perms.size > 1) {
                            add(
                                PermissionInfo(
                                    perms,
                                    resources.getString(R.string.permission_combine_title, appName),
                                    resources.getString(
                                        R.string.permission_camera_storage_desc,
                                        appName,
                                    ),
                                ),
                            )
                        } else {
                            // A list of one (or zero) permissions gets the camera-only title and
                            // description.
                            add(
                                PermissionInfo(
                                    perms,
                                    resources.getString(R.string.permission_camera_title, appName),
                                    resources.getString(
                                        R.string.permission_camera_desc,
                                        appName,
                                    ),
                                ),
                            )
                        }
                    }.first(),
                )
            },
        )
        // Installed after the table is registered, so from here on the scanner's permission
        // requests go through PermissionManager.
        QRCodePermission.setPermissionHandler(PermissionHandler())
    }

    /**
     * Adapter that hands the QR library's permission requests to PermissionManager.
     */
    class PermissionHandler : QRCodePermission.PermissionHandler {
        override fun requestPermissions(
            activity: Activity,
            perms: List<String>,
            callback: (Boolean) -> Unit,
        ): Boolean {
            // A new PermissionManager is created for each request and bound to the calling
            // activity; the grant outcome reaches the library only through callback.
            PermissionManager(activity)
                .requestPermissions(perms, callback)

            // Returns true right after starting the request, whatever the user later decides.
            return true
        }
    }
}
