/*
 * Captures the generic nullable activity-config list type for Gson deserialization.
 */
package com.ch999.imjiuji.controller

import com.ch999.imjiuji.model.IMWelcomeInfoBeanOld
import com.google.gson.reflect.TypeToken

class ActivityConfigsTypeToken :TypeToken<List<IMWelcomeInfoBeanOld.ActivityConfigsBean?>?>()
