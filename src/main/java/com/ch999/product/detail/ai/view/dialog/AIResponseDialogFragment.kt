/*
 * Shows an AI response in a full-height common dialog. The dialog param travels in the fragment
 * arguments, so a fragment the system re-creates still has it. The inner dialog config reads that
 * param to pick the title. Once the dialog exists, it binds the layout root and hands the param,
 * this fragment and the binding to the view helper, which sets up the content.
 */
package com.ch999.product.detail.ai.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.ch999.lib.view.dialog.common.CommonDialog
import com.ch999.lib.view.dialog.uiconfigurable.UIConfigurableDialogConfig
import com.ch999.product.R
import com.ch999.product.databinding.AiResponseDialogBinding
import com.ch999.product.detail.ai.view.helper.AIResponseViewHelper

class AIResponseDialogFragment : DialogFragment {

    /** Kept in the arguments, so a fragment that the system re-creates has it too. */
    val param: AIResponseDialogFragmentParam
        get() = requireArguments().getSerializable("param") as AIResponseDialogFragmentParam

    /** For the re-creation by the fragment manager. */
    constructor() : super()

    constructor(dialogParam: AIResponseDialogFragmentParam) : super() {
        // Stored under "param", the key the param getter reads and casts back to
        // AIResponseDialogFragmentParam.
        arguments = Bundle().apply { putSerializable("param", dialogParam) }
    }

    /**
     * Keeps the first dialog built, so showing this same fragment instance again returns that
     * dialog instead of creating another.
     */
    private var cachedDialog: Dialog? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return cachedDialog ?: CommonDialog(
            context,
            ResponseDialogConfig(context),
        ).also { cachedDialog = it }
    }

    /**
     * Inner so it can read param, which calls requireArguments(). It is built only in
     * onCreateDialog, after the arguments are set.
     */
    inner class ResponseDialogConfig(context: Context) : UIConfigurableDialogConfig() {
        init {
            setLayoutId(R.layout.ai_response_dialog)
            // Type 1 gets the review title, types 3 and 5 the comparison title, and any other type
            // the general assistant title.
            setTitle(
                when (param.type) {
                    1 -> "AI点评"
                    3, 5 -> "AI对比"
                    else -> "智能AI助手"
                }
            )
            // -1 = MATCH_PARENT
            setDialogSize(context, height = -1)
        }

        override fun onDialogCreated(dialog: Dialog?) {
            super.onDialogCreated(dialog)
            // If the dialog is null or has no root view, the helper is never set up.
            dialog?.findViewById<View>(R.id.root)?.also { rootView ->
                AIResponseViewHelper(
                    param,
                    this@AIResponseDialogFragment,
                    AiResponseDialogBinding.bind(rootView)
                ).setup()
            }
        }

    }


}
