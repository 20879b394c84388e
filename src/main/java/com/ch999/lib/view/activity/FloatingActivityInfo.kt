package com.ch999.lib.view.activity

/**
 * Activity浮动列表信息
 */
interface FloatingActivityInfo : TitleProvider, LinkProvider, NameProvider, TypeProvider
