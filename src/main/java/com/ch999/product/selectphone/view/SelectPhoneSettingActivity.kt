package com.ch999.product.selectphone.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.scorpio.mylib.ottoBusProvider.EventBus
import router.Route

@Route(value = "selectPhoneSetting")
open class SelectPhoneSettingActivity : PririlixBaseActivity() {

    protected open fun getContainerId(): Int = android.R.id.custom

    override fun setUp() {

    }

    override fun refreshView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getInstance().register(this)


        // The layout is built in code, so the container id comes from getContainerId(), which
        // subclasses can override.
        val contentFrameLayout = FrameLayout(this)
        contentFrameLayout.id = getContainerId()
        contentFrameLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        setContentView(contentFrameLayout)

        // The container must already be the content view before the fragment is added, since the
        // transaction resolves the container id against the view hierarchy.
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(getContainerId(), SelectPhoneSettingFragment().apply {
                // Extras go to the fragment as its arguments. With no extras the arguments stay
                // unset.
                intent?.extras?.let {
                    arguments = it
                }
            }, "")
            .commit()
    }

    override fun onDestroy() {
        EventBus.getInstance().unregister(this)
        super.onDestroy()
    }




}
