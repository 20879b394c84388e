package com.ch999.upgrade

/** How the upgrade check runs: the server path asked. */
class UpgradeConfig(val path: String)
