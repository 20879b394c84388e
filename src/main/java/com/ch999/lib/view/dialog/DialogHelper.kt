package com.ch999.lib.view.dialog

/**
 * Receiver of the dialog extension functions (dialog.extension).
 */
object DialogHelper
