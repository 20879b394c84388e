package com.ch999.imjiuji.activity

import androidx.lifecycle.LifecycleOwner

/** The chat screen as its helpers see it: the lifecycle they run in. */
interface ChatParamProvider : LifecycleOwner
