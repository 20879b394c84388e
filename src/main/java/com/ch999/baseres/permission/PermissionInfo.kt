package com.ch999.baseres.permission

/**
 * The permissions of one request code, with the title and text that explain them.
 */
data class PermissionInfo(val permissions: List<String>, val title: String, val desc: String)
