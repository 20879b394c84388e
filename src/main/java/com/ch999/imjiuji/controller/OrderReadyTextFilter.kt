/*
 * Message predicate: true only for text messages with extras whose parsed extras are this exact
 * order-ready object.
 */
package com.ch999.imjiuji.controller

import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.EBOrderReadySend
import com.torvinor.bauhinia.db.message.Text

internal class OrderReadyTextFilter(private val item: EBOrderReadySend) :
    Function1<IMessage, Boolean> {
    override fun invoke(msg: IMessage): Boolean {
        // Uses identity (===), so an equal but distinct object fails.
        return Text.checkIsTextAndExtraNotNull(msg) && Text.parserExtras(msg) === item
    }

}
