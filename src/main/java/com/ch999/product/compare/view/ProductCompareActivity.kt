package com.ch999.product.compare.view

import com.ch999.product.compare.model.data.ProductCompareSourceData
import com.ch999.product.compare.view.widget.BaseProductCompareDialog
import com.ch999.product.compare.view.widget.ProductCompareDialog
import com.ch999.product.compare.viewmodel.ProductCompareViewModel
import com.ch999.product.detail.ai.view.dialog.DefaultAIResponseDialogFragmentParam
import router.Route

/** The compare of the products of extra "id": a tab for each product. */
@Route("productCompare")
class ProductCompareActivity : BaseProductCompareActivity<ProductCompareViewModel>({ ProductCompareViewModel() }) {

    /** A recreated screen takes back the dialog that it showed, so that only one shows. */
    override fun createCompareDialog(): BaseProductCompareDialog =
        supportFragmentManager.findFragmentByTag(ProductCompareDialog::class.java.simpleName) as? ProductCompareDialog
            ?: ProductCompareDialog().apply { arguments = android.os.Bundle().apply { putString("id", this@ProductCompareActivity.id) } }

    // The same compare id fills both id arguments of the AI dialog.
    override fun startAiCompare() = aiCompareDialog.show(DefaultAIResponseDialogFragmentParam(3, id, id))

    override fun onSourceDataLoaded(list: List<ProductCompareSourceData>) {
        // Tabs and pages are cleared first, so a second result replaces them instead of appending.
        loading.dismiss()
        titleList.clear()
        fragments.clear()
        list.forEach {
            // A null title or content becomes an empty tab title or an empty page.
            titleList.add(it.title.orEmpty())
            fragments.add(ProductCompareFragment.newInstance(it.content.orEmpty()))
        }
        // With no products the pager is never set up and the screen stays empty.
        if (fragments.isNotEmpty()) setupViewPager()
    }

    override fun setUp() {
        super.setUp()
        // Without an id nothing is observed or loaded.
        if (id.isEmpty()) return
        // A result without data dismisses the loading and shows its message as a toast.
        viewModel.sources.observe(this) { result ->
            result.data?.let { onSourceDataLoaded(it) } ?: run { loading.dismiss(); toast.ToastUtils.show(result.msg) }
        }
        // A recreated screen keeps what its view model loaded: it is not loaded again.
        if (viewModel.sources.value != null) return
        // The loading stays until the observer gets a result, success or failure.
        loading.show()
        viewModel.load(this, id)
    }
}
