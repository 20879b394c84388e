/*
 * Builds its view in onCreate from the config. The content is a white vertical layout with an
 * optional title line, followed by the configured layout inflated below it. The window is then
 * sized from the config, and the config's onDialogCreated hook runs last. Without a config,
 * onCreate stops after the base setup.
 */
package com.ch999.lib.view.dialog.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.lib.view.dialog.uiconfigurable.UIConfigurableDialogConfig

/** A dialog with a title over the content layout that its config names; without a config its maker sets the content. */
class CommonDialog(context: Context, private val config: UIConfigurableDialogConfig? = null) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = config ?: return
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(0xFFFFFFFF.toInt()) }
        config.title?.let { title ->
            content.addView(TextView(context).apply {
                text = title
                textSize = 17f
                setPadding(40, 32, 40, 16)
            })
        }
        // A layout id of 0 means only the title is shown.
        if (config.layoutId != 0) LayoutInflater.from(context).inflate(config.layoutId, content, true)
        setContentView(content)
        window?.setLayout(config.width, config.height)
        // Runs after setContentView and the sizing, so the hook can find the inflated views.
        config.onDialogCreated(this)
    }
}
