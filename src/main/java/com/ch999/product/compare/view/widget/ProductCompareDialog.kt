package com.ch999.product.compare.view.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

/** Offers the AI compare of the compared products, and feedback on the compare (type 1). */
class ProductCompareDialog : BaseProductCompareDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The compare id from the arguments; null when none was given.
        val id = arguments?.getString("id")
        // The AI compare gets the activity's decor view and no markdown; feedback is sent as type
        // 1.
        return AlertDialog.Builder(requireContext())
            .setTitle("商品对比")
            .setMessage("让AI帮你对比这些商品？")
            .setPositiveButton("AI对比") { _, _ -> compareListener?.onAiCompare(requireActivity().window.decorView, id, null) }
            .setNeutralButton("反馈") { _, _ -> compareListener?.onFeedback(1, id) }
            .create()
    }
}
