package com.ch999.baseres.permission

/** The permissions one request code asks for, with the texts that explain them. */
data class PermissionInfo(val perms: List<String>, val title: String, val desc: String)
