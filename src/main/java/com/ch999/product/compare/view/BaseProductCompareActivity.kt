/*
 * Base activity for a product comparison screen that shows tabbed fragments in a ViewPager2, a
 * compare dialog and an AI response dialog. onCreate builds the view model from the factory lambda
 * and inflates the binding. It then calls refreshView, which wires the buttons and the LiveData
 * observers, and finally setUp, which checks the "id" extra. setupViewPager reads titleList and
 * fragments, so both must be filled in the same order before it is called. View model events open
 * the compare dialog and jump to the last tab.
 */
package com.ch999.product.compare.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ch999.View.LoadingDialog
import com.ch999.jiujibase.util.PriceFormatter
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.lib.view.markdown.MarkdownHelper
import com.ch999.lib.view.markdown.createVideoHelper
import com.ch999.lib.view.markdown.video.MarkdownVideoHelper
import com.ch999.lib.view.markdown.video.MarkdownVideoHelperOwner
import com.ch999.product.compare.model.data.ProductCompareSourceData
import com.ch999.product.compare.view.adapter.ProductCompareViewPager2Adapter
import com.ch999.product.compare.view.widget.BaseProductCompareDialog
import com.ch999.product.compare.view.widget.CustomTabTextView
import com.ch999.product.compare.view.widget.ProductCompareDialog
import com.ch999.product.compare.view.widget.TabLayoutMediators
import com.ch999.product.compare.viewmodel.BaseProductCompareViewModel
import com.ch999.product.compare.viewmodel.GenericViewModelFactory
import com.ch999.product.databinding.ActivityProductCompareBinding
import com.ch999.product.detail.ai.view.dialog.AIResponseDialogManager
import com.ch999.product.detail.ai.view.dialog.DefaultAIResponseDialogFragmentParam
import com.google.android.material.tabs.TabLayout
import toast.ToastUtils

/**
 * The factory lambda both builds the view model and, through the class of the instance it returns,
 * picks the ViewModelProvider key.
 */
abstract class BaseProductCompareActivity<VM : BaseProductCompareViewModel>(
    private val viewModelFactory: () -> VM
) : PririlixBaseActivity(), MarkdownVideoHelperOwner {

    /**
     * Lazy, so the dialog is created and its listener attached on first show, after onCreate has
     * set viewModel.
     */
    private val productCompareDialog: BaseProductCompareDialog by lazy {
        createCompareDialog().apply {
            setListener(object : BaseProductCompareDialog.OnCompareDialogListener {
                override fun onAiCompare(view: View, sessionCode: String?, markdown: String?) {

                    // sessionCode goes in twice: once with null turned into an empty string, once
                    // unchanged.
                    aiCompareDialog.show(DefaultAIResponseDialogFragmentParam(3, sessionCode.orEmpty(), sessionCode, markdown))
                }

                override fun onFeedback(feedBackType: Int, id: String?) {
                    viewModel.productFeedback(feedBackType,id)
                }
            })
        }
    }

    abstract fun createCompareDialog(): BaseProductCompareDialog



    /**
     * The dialog is created with cacheDialog = true, and activityProvider returns this activity.
     */
    protected val aiCompareDialog by lazy {
        AIResponseDialogManager(
            activityProvider = { this@BaseProductCompareActivity },
            cacheDialog = true
        )
    }

    /**
     * 开始AI对比 项目特有实现
     * 子类实现
     */
    abstract fun startAiCompare()

    /**
     * 加载框
     */
    protected val loading by lazy {
        LoadingDialog(this)
    }

    protected val titleList : MutableList<String> = mutableListOf()

    /**
     * A missing extra becomes an empty string, which setUp treats as having no product.
     */
    protected val id by lazy { intent.getStringExtra("id")?:"" }

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: VM

    /**
     * 设置ViewPager中的Tab配置
     */
    protected fun setupViewPager() {
        // 1. 设置适配器
        binding.viewPager.apply {
            //创建适配器
            adapter =  ProductCompareViewPager2Adapter(this@BaseProductCompareActivity,fragments)
            //关闭滑动
            isUserInputEnabled = false
        }


        // 2. 设置预加载数量
        binding.viewPager.offscreenPageLimit = fragments.size

        // 3. 配置TabLayout和ViewPager2的联动
        TabLayoutMediators(
            tabLayout = binding.tabLayout,
            viewPager = binding.viewPager
        ) { tab, position ->
            // 创建自定义Tab视图
            val tabView = CustomTabTextView(this)

            // 设置文本和样式
            tabView.apply {
                // Throws if titleList has fewer entries than fragments, because the mediator asks
                // for a title at every adapter position.
                setText(titleList[position])
                gravity = Gravity.CENTER
                // Bold is layered on the view's current typeface rather than replacing the font
                // family.
                typeface = Typeface.create(typeface, Typeface.BOLD) // 标题加粗
            }

            // 设置自定义视图
            tab.customView = tabView
        }.attach () // 绑定联动

        // 4. 设置第一个Tab的初始状态
        val initialTab = binding.tabLayout.getTabAt(0)
        (initialTab?.customView as? CustomTabTextView)?.setTabSelected(true)

        // 5. 添加Tab选择监听器来更新样式
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The listener is added after attach, so the first tab's selected style is set by hand
            // beforehand, and later changes are handled here.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 设置选中状态
                (tab?.customView as? CustomTabTextView)?.setTabSelected(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 设置未选中状态
                (tab?.customView as? CustomTabTextView)?.setTabSelected(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不需要处理
            }
        })
    }

    /**
     * 片段列表
     */
    protected val fragments = mutableListOf<Fragment>()


    protected fun showProductCompareDialog(){
        // The isAdded check keeps repeated true emissions from showing the same fragment twice.
        if (!productCompareDialog.isAdded) productCompareDialog.show(supportFragmentManager,ProductCompareDialog::class.java.simpleName)
    }

    /**
     * 初始化MarkdownHelper
     */
    override val markdownVideoHelper: MarkdownVideoHelper = MarkdownHelper.createVideoHelper(this) {
        finish()
    }

    protected lateinit var binding : ActivityProductCompareBinding

    /**
     * 资源数据变化回调
     */
    abstract fun onSourceDataLoaded(list: List<ProductCompareSourceData>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory() is also called to read the runtime class. That instance is only used
        // as the key and is not kept.
        viewModel = ViewModelProvider(
            this,
            GenericViewModelFactory(this.viewModelFactory)
        )[this.viewModelFactory()::class.java]
        binding = ActivityProductCompareBinding.inflate(layoutInflater)
        setbInterceptFastClick(false)
        setContentView(binding.root)
        // binding and viewModel must both be set before this, because refreshView uses the binding
        // and observes the view model.
        refreshView()
        setUp()
    }

    override fun refreshView() {
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            llAiCompare.setOnClickListener {
                startAiCompare()
            }

            // The AI compare entry is shown only when PriceFormatter.isAiCompareEnabled() returns
            // true.
            llAiCompare.visibility = if(PriceFormatter.isAiCompareEnabled()) View.VISIBLE else View.GONE
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.showCompareDialog().observe(this@BaseProductCompareActivity){show->
            if(show) showProductCompareDialog() //打开弹窗
        }

        // Each emission selects the last tab. For example, with three titles it moves to index 2.
        viewModel.compareItemAdded().observe(this@BaseProductCompareActivity){ _->
            binding.viewPager.setCurrentItem(titleList.size - 1)
        }
    }

    override fun setUp() {

        // This runs after refreshView, so the observers are already registered when an empty id
        // shows the toast and finishes.
        if(id.isEmpty()){
            ToastUtils.show("未获取到对比的商品!")
            finish()
        }
    }
}
