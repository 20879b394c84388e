/*
 * Stand-in for the ShanYan carrier one-key sign-in SDK, a sign-in service that can't be had here:
 * the sign-in page's look, built with a Builder. It only keeps what the app sets (each setter under
 * its name less "set", e.g. "navColor"), with the custom views in the order they were added; no
 * page is shown and no number is fetched.
 */
package com.chuanglan.shanyan_sdk.tool

import android.graphics.drawable.Drawable
import android.view.View
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface

class ShanYanUIConfig private constructor(private val values: Map<String, Any?>, val customViews: List<CustomView>) {

    /** What the app set under [name], null when it set nothing. */
    operator fun get(name: String): Any? = values[name]

    class CustomView(val view: View, val belowNavigation: Boolean, val finishOnClick: Boolean, val listener: ShanYanCustomInterface?)

    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        private val customViews = mutableListOf<CustomView>()

        private fun put(name: String, value: Any?) = apply { values[name] = value }

        fun setNavColor(value: Int) = put("navColor", value)
        fun setNavText(value: String) = put("navText", value)
        fun setLightColor(value: Boolean) = put("lightColor", value)
        fun setAuthBGImgPath(value: Drawable?) = put("authBGImgPath", value)
        fun setStatusBarColor(value: Int) = put("statusBarColor", value)
        fun setNavTextColor(value: Int) = put("navTextColor", value)
        fun setNavReturnImgPath(value: Drawable?) = put("navReturnImgPath", value)
        fun setNavReturnImgHidden(value: Boolean) = put("navReturnImgHidden", value)
        fun setNavReturnBtnWidth(value: Int) = put("navReturnBtnWidth", value)
        fun setNavReturnBtnHeight(value: Int) = put("navReturnBtnHeight", value)
        fun setNavReturnBtnOffsetX(value: Int) = put("navReturnBtnOffsetX", value)
        fun setAuthNavHidden(value: Boolean) = put("authNavHidden", value)
        fun setShanYanSloganHidden(value: Boolean) = put("shanYanSloganHidden", value)
        fun setLogoImgPath(value: Drawable?) = put("logoImgPath", value)
        fun setLogoWidth(value: Int) = put("logoWidth", value)
        fun setLogoHeight(value: Int) = put("logoHeight", value)
        fun setLogoOffsetY(value: Int) = put("logoOffsetY", value)
        fun setLogoHidden(value: Boolean) = put("logoHidden", value)
        fun setNumberColor(value: Int) = put("numberColor", value)
        fun setNumFieldOffsetY(value: Int) = put("numFieldOffsetY", value)
        fun setNumFieldOffsetX(value: Int) = put("numFieldOffsetX", value)
        fun setNumberSize(value: Int) = put("numberSize", value)
        fun setLogBtnText(value: String) = put("logBtnText", value)
        fun setLogBtnTextColor(value: Int) = put("logBtnTextColor", value)
        fun setLogBtnImgPath(value: Drawable?) = put("logBtnImgPath", value)
        fun setLogBtnOffsetY(value: Int) = put("logBtnOffsetY", value)
        fun setLogBtnTextSize(value: Int) = put("logBtnTextSize", value)
        fun setLogBtnWidth(value: Int) = put("logBtnWidth", value)
        fun setLogBtnHeight(value: Int) = put("logBtnHeight", value)
        fun setPrivacyState(value: Boolean) = put("privacyState", value)
        fun setPrivacyTextSize(value: Int) = put("privacyTextSize", value)
        fun setPrivacyOffsetX(value: Int) = put("privacyOffsetX", value)
        fun setPrivacyOffsetGravityLeft(value: Boolean) = put("privacyOffsetGravityLeft", value)
        fun setCheckBoxHidden(value: Boolean) = put("checkBoxHidden", value)
        fun setUncheckedImgPath(value: Drawable?) = put("uncheckedImgPath", value)
        fun setCheckedImgPath(value: Drawable?) = put("checkedImgPath", value)
        fun setPrivacyOffsetY(value: Int) = put("privacyOffsetY", value)
        fun setSloganTextColor(value: Int) = put("sloganTextColor", value)
        fun setSloganOffsetY(value: Int) = put("sloganOffsetY", value)
        fun setSloganOffsetX(value: Int) = put("sloganOffsetX", value)
        fun setSloganTextSize(value: Int) = put("sloganTextSize", value)
        fun setAppPrivacyOne(name: String, url: String) = put("appPrivacyOne", listOf(name, url))
        fun setAppPrivacyTwo(name: String, url: String) = put("appPrivacyTwo", listOf(name, url))
        fun setAppPrivacyColor(base: Int, highlight: Int) = put("appPrivacyColor", listOf(base, highlight))
        fun setCheckBoxWH(width: Int, height: Int) = put("checkBoxWH", listOf(width, height))
        fun setcheckBoxOffsetXY(x: Int, y: Int) = put("checkBoxOffsetXY", listOf(x, y))
        fun setCheckBoxMargin(left: Int, top: Int, right: Int, bottom: Int) = put("checkBoxMargin", listOf(left, top, right, bottom))
        fun setPrivacyText(before: String, and: String, and2: String, and3: String, after: String) = put("privacyText", listOf(before, and, and2, and3, after))

        fun addCustomView(view: View, belowNavigation: Boolean, finishOnClick: Boolean, listener: ShanYanCustomInterface?) = apply {
            customViews.add(CustomView(view, belowNavigation, finishOnClick, listener))
        }

        fun build() = ShanYanUIConfig(values.toMap(), customViews.toList())
    }
}
