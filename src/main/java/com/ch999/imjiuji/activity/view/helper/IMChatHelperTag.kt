package com.ch999.imjiuji.activity.view.helper

/**
 * 在线客服 Helper 标识接口。
 */
interface IMChatHelperTag
