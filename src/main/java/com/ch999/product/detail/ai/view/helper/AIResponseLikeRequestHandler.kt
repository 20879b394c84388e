/*
 * Posts a like or dislike for one answer and updates the answer locally once the server succeeds.
 * The judged set blocks a second submission for the same id until the request fails or reset is
 * called, so a double tap sends one request.
 */
package com.ch999.product.detail.ai.view.helper

import android.content.Context
import com.ch999.jiujibase.request.BaseRequest
import com.ch999.jiujibase.util.SimpleDataCallback
import com.ch999.product.detail.ai.model.data.EBAIResponse
import com.scorpio.baselib.http.HttpManager
import okhttp3.Call

/** Sends a like (1) or dislike (2) of an answer to the server; an answer is judged once until reset. */
class AIResponseLikeRequestHandler(private val context: Context) : AIResponseLikeHandler {
    private val judged = mutableSetOf<String>()

    override fun submitLikeStatus(item: EBAIResponse, likeStatus: Int, onSuccess: () -> Unit) {
        // add returns false for an id already present, so a second vote on the same answer is
        // dropped, even an opposite one.
        if (!judged.add(item.id)) return
        HttpManager().post().url(BaseRequest().baseUrl() + "/products/api/ai/like/v1")
            .addParam("id", item.id).addIntParam("likeStatus", likeStatus).build()
            .execute(object : SimpleDataCallback<Boolean>(context) {
                override fun onSucc(response: Boolean, extra: String?, extraMsg: String?, id: Int) {
                    item.likeStatus = likeStatus
                    onSuccess()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    // A failed request frees the id so the user can vote again; likeStatus stays
                    // unchanged.
                    judged.remove(item.id)
                }
            })
    }

    override fun reset() = judged.clear()
}
