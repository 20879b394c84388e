/*
 * Captures a mutable list type with non-null function-config elements for Gson.
 */
package com.ch999.imjiuji.controller

import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.google.gson.reflect.TypeToken

class FunctionConfigsTypeToken :TypeToken<MutableList<IMWelcomeInfoBean.FunctionConfigsBean>>()
