/*
 * Builds each IM service request with HttpManager and hands the response to the caller's
 * DataCallback; nothing is cached or parsed here. Every URL hangs off imApi and is tagged with a
 * context.
 */
package com.ch999.imjiuji.helper

import android.content.Context
import com.ch999.imjiuji.activity.model.repository.ImApi
import com.ch999.imjiuji.model.IMMyConversation
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.ch999.jiujibase.util.DataCallback
import com.scorpio.baselib.http.HttpManager
import com.torvinor.bauhinia.db.message.Text

/** The chat's requests to the IM service. */
class ChatHelper(private val context: Context) : ImApi {

    /**
     * GET of the conversation history, tagged with the helper's context.
     */
    fun getHistoryConversations(callback: DataCallback<List<IMMyConversation>>) {
        HttpManager().get().url("$imApi/conversation/getHistoryConversations/v1").tag(context).build().execute(callback)
    }

    /**
     * The context parameter shadows the property, so this request is tagged with the context the
     * caller passes in.
     */
    fun getUserInfoByUsername(context: Context, userName: String, pwd: String, callback: DataCallback<IMUserInfo>) {
        HttpManager().post()
            .url("$imApi/user/getUserInfoByUsername/v1")
            .addParam("userName", userName)
            .addParam("password", pwd)
            .tag(context)
            .build()
            .execute(callback)
    }

    /** The welcome config; its lists are read with the controller's type tokens. */
    fun getWelcomeInfo(callback: DataCallback<String>) {
        // The result is the raw JSON string; the chat screen parses each list from it.
        HttpManager().get().url("$imApi/welcome/getWelcomeInfo/v1").tag(context).build().execute(callback)
    }

    fun getHistoryMessages(callback: DataCallback<List<Text>>) {
        HttpManager().get().url("$imApi/message/getHistoryMessages/v1").tag(context).build().execute(callback)
    }

    /**
     * POST with the text as the single parameter.
     */
    fun sendText(text: String, callback: DataCallback<String>) {
        HttpManager().post().url("$imApi/message/sendText/v1").addParam("text", text).tag(context).build().execute(callback)
    }
}
