package com.ch999.jiujibase.data

/** The WeChat account of a staff member. */
class StaffWechatInfo
