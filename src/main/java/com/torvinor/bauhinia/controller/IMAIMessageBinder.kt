/*
 * Binds the solved/unsolved feedback buttons under AI bot replies in a chat list.
 * onReceiveGroupMessage marks text answers as needing these buttons; bindAIMessage shows the row
 * only for marked bots, renders it from resolvedState, and wires clicks. A click writes
 * resolvedState (1 solved, 2 unsolved), re-renders both buttons, then passes the message and bot
 * to the implementer's onAIMessageAnswerResolveStateChanged. Any other resolvedState value counts
 * as undecided, with both buttons active.
 */
package com.torvinor.bauhinia.controller

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBBot
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.imkit.R
import com.ch999.im.imui.databinding.ImChatItemReceiveAimsgBinding
import com.ch999.im.util.LogUtil

public interface IMAIMessageBinder {
    public fun bindAIMessage(
        msg: IMessage,
        bot: EBBot,
        binding: ImChatItemReceiveAimsgBinding,
    ) {

        binding.llSolved.apply {
            visibility = if (bot.isShouldShowResolvedState) View.VISIBLE else View.GONE
        }
        // Listeners are set only for a visible row, capturing this bind's msg and bot.
        if (binding.llSolved.visibility == View.VISIBLE) {
            val tvSolved = binding.tvSolved
            val tvUnsolved = binding.tvUnsolved
            updateUiByResolveState(bot, tvSolved, tvUnsolved)
            binding.tvSolved.setOnClickListener {
                // State changes before re-render and callback so both see the new value.
                bot.setResolved()
                updateUiByResolveState(bot, tvSolved, tvUnsolved)
                onAIMessageAnswerResolveStateChanged(msg, bot)
            }
            binding.tvUnsolved.setOnClickListener {
                bot.setUnresolved()
                updateUiByResolveState(bot, tvSolved, tvUnsolved)
                onAIMessageAnswerResolveStateChanged(msg, bot)
            }
        }

    }

    public val EBBot.isResolved: Boolean
        get() = this.resolvedState == 1

    public val EBBot.isUnresolved: Boolean
        get() = this.resolvedState == 2

    /**
     * 解决状态点击回调
     * **[bot]** 当前消息解决状态对象
     * **[msg]** 承载的消息体
     */
    public fun onAIMessageAnswerResolveStateChanged(msg: IMessage, bot: EBBot)

    private fun EBBot.setResolved() {
        this.resolvedState = 1
    }

    private fun EBBot.setUnresolved() {
        this.resolvedState = 2
    }

    private fun updateUiByResolveState(
        bot: EBBot,
        tvSolved: AppCompatTextView,
        tvUnsolved: AppCompatTextView,
    ) {
        // Either decision uses the primary colour; undecided stays grey.
        val textColor = if (bot.isResolved || bot.isUnresolved) {
            ContextCompat.getColor(tvSolved.context, R.color.colorPrimary)
        } else {
            Color.parseColor("#666666")
        }
        // E.g. resolvedState 1 leaves only tvSolved, shown but disabled, so the choice cannot be
        // repeated or switched from this row.
        if (bot.isResolved) {
            tvSolved.visibility = View.VISIBLE
            tvSolved.isEnabled = false
            tvUnsolved.visibility = View.GONE
        } else if (bot.isUnresolved) {
            tvSolved.visibility = View.GONE
            tvUnsolved.visibility = View.VISIBLE
            tvUnsolved.isEnabled = false
        } else {
            tvSolved.visibility = View.VISIBLE
            tvSolved.isEnabled = true
            tvUnsolved.visibility = View.VISIBLE
            tvUnsolved.isEnabled = true

        }
        tvSolved.setTextColor(textColor)
        tvUnsolved.setTextColor(textColor)
        // Icons get the same colour as the text so each button reads as one state.
        val tintList = ColorStateList.valueOf(textColor)
        TextViewCompat.setCompoundDrawableTintList(tvSolved, tintList)
        TextViewCompat.setCompoundDrawableTintList(tvUnsolved, tintList)


    }

    public companion object {
        /**
         * 收到推送的群消息时，若为智能客服文本回复则设置展示解决状态
         */
        public fun onReceiveGroupMessage(msg: IMessage) {
            // Returns silently when the extras cannot be parsed into an EBBot.
            val bot = Text.tryParseExtras<EBBot>(msg, EBBot::class.java) ?: return
            // Only isTextAnswer equal to 1 turns the buttons on; other values leave the flag
            // untouched.
            if (bot.isTextAnswer == 1) {
                bot.isShouldShowResolvedState = true
                LogUtil.log("收到一条智能客服消息，文本回复，设置展示解决状态")
            } else LogUtil.log("收到一条智能客服消息，非文本回复")

        }
    }
}
