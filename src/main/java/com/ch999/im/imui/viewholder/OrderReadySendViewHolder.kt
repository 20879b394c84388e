/*
 * Wraps the order-ready card's binding so the chat list's view type 3 rows can reach its views.
 */
package com.ch999.im.imui.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.ch999.im.imui.databinding.ImChatItemOrderReadySendBinding

class OrderReadySendViewHolder(val binding: ImChatItemOrderReadySendBinding) : RecyclerView.ViewHolder(binding.root)
