/*
 * Drives the AI answer dialog. setup picks a source in order: the provider's answer for the param,
 * then the param's own markdown, then a server request. show renders whichever one arrives. Only
 * server answers are saved to the provider. The like and dislike buttons act on the first answer,
 * and the like handler is reset on each render.
 */
package com.ch999.product.detail.ai.view.helper

import androidx.fragment.app.Fragment
import com.ch999.jiujibase.request.BaseRequest
import com.ch999.jiujibase.util.SimpleDataCallback
import com.ch999.product.databinding.AiResponseDialogBinding
import com.ch999.product.detail.ai.model.data.AIResponseData
import com.ch999.product.detail.ai.model.data.EBAIResponse
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogFragmentParam
import com.ch999.product.detail.ai.view.dialog.DefaultAIResponseDialogFragmentParam
import com.scorpio.baselib.http.HttpManager
import okhttp3.Call

/**
 * Fills the AI answer dialog: the saved answer of the param, else the markdown it carries, else
 * the server's answer; likes go through the like handler.
 */
class AIResponseViewHelper(
    private val param: AIResponseDialogFragmentParam,
    private val fragment: Fragment,
    private val binding: AiResponseDialogBinding,
    private val dataProvider: AIResponseDataProvider = AIResponseMemoryDataProvider,
    private val likeHandler: AIResponseLikeHandler = AIResponseLikeRequestHandler(binding.root.context)
) {
    fun setup() {
        val saved = dataProvider.loadResponseData(param)
        val markdown = (param as? DefaultAIResponseDialogFragmentParam)?.markdown
        when {
            saved != null -> show(saved)
            // A markdown answer is wrapped as a one-item list with the default id and is not saved
            // to the provider.
            !markdown.isNullOrEmpty() -> show(AIResponseData().apply { list = listOf(EBAIResponse().apply { content = markdown }) })
            else -> request()
        }
    }

    private fun request() {
        binding.tvAnswer.text = "AI思考中…"
        // The request is tagged with the fragment. sessionCode comes only from the default param
        // type and is null for any other.
        HttpManager().get().url(BaseRequest().baseUrl() + "/products/api/ai/response/v1")
            .addIntParam("type", param.type).addParam("cacheKey", param.cacheKey)
            .addParam("sessionCode", (param as? DefaultAIResponseDialogFragmentParam)?.sessionCode)
            .tag(fragment).build()
            .execute(object : SimpleDataCallback<AIResponseData>(binding.root.context) {
                override fun onSucc(response: AIResponseData, extra: String?, extraMsg: String?, id: Int) {
                    dataProvider.saveResponseData(param, response)
                    show(response)
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    binding.tvAnswer.text = e.message ?: "AI暂时无法回答"
                }
            })
    }

    private fun show(data: AIResponseData) {
        // Answers are joined with a blank line between them, and a null content counts as empty.
        binding.tvAnswer.text = data.list.joinToString("\n\n") { it.content.orEmpty() }
        val answer = data.list.firstOrNull()
        // Reset before rebinding, so ids judged in an earlier render do not block votes on this
        // one.
        likeHandler.reset()
        // With no answers both buttons do nothing. A successful vote redraws the selection from
        // the answer's updated likeStatus.
        binding.tvLike.setOnClickListener { answer?.let { a -> likeHandler.submitLikeStatus(a, 1) { showLike(a) } } }
        binding.tvDislike.setOnClickListener { answer?.let { a -> likeHandler.submitLikeStatus(a, 2) { showLike(a) } } }
        answer?.let { showLike(it) }
    }

    private fun showLike(answer: EBAIResponse) {
        binding.tvLike.isSelected = answer.likeStatus == 1
        binding.tvDislike.isSelected = answer.likeStatus == 2
    }
}
