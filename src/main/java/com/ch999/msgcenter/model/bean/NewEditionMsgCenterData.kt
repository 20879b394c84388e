package com.ch999.msgcenter.model.bean

/** The message centre's data in its new edition. */
class NewEditionMsgCenterData
