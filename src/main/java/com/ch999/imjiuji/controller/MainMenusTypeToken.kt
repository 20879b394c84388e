/*
 * Captures the generic nullable main-menu list type for Gson deserialization.
 */
package com.ch999.imjiuji.controller

import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.google.gson.reflect.TypeToken

class MainMenusTypeToken :TypeToken<List<IMWelcomeInfoBean.MainMenusBean?>?>()
