package com.ch999.msgcenter.model.bean

/** The message centre's latest data. */
class MsgCenterNewData
