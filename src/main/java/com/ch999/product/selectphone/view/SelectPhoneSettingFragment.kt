/*
 * Lets the user pick new or second-hand phones, shows the store name, and returns the choice to
 * the calling activity. The arguments are given to SelectPhoneFacade and refreshed before anything
 * is read from it. The chosen type is kept in one field that showType, the click handlers, OK and
 * the saved state all share.
 */
package com.ch999.product.selectphone.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.selectphone.SelectPhoneFacade
import com.ch999.product.databinding.SelectPhoneSettingFragmentBinding

/**
 * The select-phone setting: new or second-hand phones, and the store, read and handed on through
 * SelectPhoneFacade. OK hands both back to the caller as the result extras "type"
 * (CONFIG_TYPE_NEW_PHONE or CONFIG_TYPE_SECOND_HAND_PHONE), "storesName" and "dpId".
 */
class SelectPhoneSettingFragment : Fragment() {
    private lateinit var binding: SelectPhoneSettingFragmentBinding
    /**
     * Defaults to new phone until saved state, arguments or a tap change it.
     */
    private var type = SelectPhoneFacade.CONFIG_TYPE_NEW_PHONE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectPhoneSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        // Runs before every facade read below, so the store name, enabled state and dpId reflect
        // these arguments.
        SelectPhoneFacade.applyConfig(args, true)
        SelectPhoneFacade.refreshConfig()
        // Precedence is saved state, then the arguments' "type", then new phone; a null arguments
        // bundle falls through to new phone.
        type = savedInstanceState?.getInt("type")
            ?: args?.getInt("type", SelectPhoneFacade.CONFIG_TYPE_NEW_PHONE) ?: SelectPhoneFacade.CONFIG_TYPE_NEW_PHONE
        binding.toolbar.title = "选机设置"
        binding.toolbar.setNavigationIcon(com.ch999.product.R.mipmap.icon_back_black)
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.shopname.setText(SelectPhoneFacade.getStoresName(args))
        // The store name can be edited only when the facade allows selection.
        binding.shopname.isEnabled = SelectPhoneFacade.isSelectionEnabled()
        binding.llMachineNew.setOnClickListener { showType(SelectPhoneFacade.CONFIG_TYPE_NEW_PHONE) }
        binding.llMachineSecond.setOnClickListener { showType(SelectPhoneFacade.CONFIG_TYPE_SECOND_HAND_PHONE) }
        showType(type)
        binding.btnOk.setOnClickListener {
            val storesName = binding.shopname.text.toString()
            // dpId is read from the arguments at click time; only the store name comes from the
            // field.
            val dpId = SelectPhoneFacade.getDpId(args)
            SelectPhoneFacade.onStoreSelected(storesName, dpId, type)
            val result = Bundle().apply {
                putInt("type", type)
                SelectPhoneFacade.bindStoresName(this, storesName)
                SelectPhoneFacade.setDpId(this, dpId)
            }
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(result))
            requireActivity().finish()
        }
    }

    private fun showType(type: Int) {
        this.type = type
        // Second-hand maps to facade index 1 and any other type to 0; the two check marks follow
        // the same comparison.
        SelectPhoneFacade.setSelectedIndex(if (type == SelectPhoneFacade.CONFIG_TYPE_SECOND_HAND_PHONE) 1 else 0)
        binding.ivNewCheck.isSelected = type == SelectPhoneFacade.CONFIG_TYPE_NEW_PHONE
        binding.ivSecondCheck.isSelected = type == SelectPhoneFacade.CONFIG_TYPE_SECOND_HAND_PHONE
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under "type", the same key read back when the view is created again.
        outState.putInt("type", type)
    }
}
