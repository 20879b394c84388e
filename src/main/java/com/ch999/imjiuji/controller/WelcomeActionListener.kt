/*
 * Callback contract for welcome interactions: handling a bot action with a Boolean result, and a
 * selected question item.
 */
package com.ch999.imjiuji.controller

import com.torvinor.bauhinia.db.message.EBBot
import com.ch999.im.imui.model.IMWelcomeInfoBean

interface WelcomeActionListener {
    fun handleAction(action: EBBot.ActionBean):Boolean
    fun onQuestionItemSelected(item: IMWelcomeInfoBean.QuestionsBean.QuestionItemsBean)
}
