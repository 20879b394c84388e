package com.ch999.msgcenter.model.bean

/** A message of the message centre. */
class MsgCenterDataModel
