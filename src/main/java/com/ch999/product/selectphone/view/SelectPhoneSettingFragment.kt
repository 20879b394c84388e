package com.ch999.product.selectphone.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ch999.product.databinding.SelectPhoneSettingFragmentBinding

/**
 * The select-phone setting: new or second-hand phones, and the store. OK hands both back to the
 * caller as the result extras "type" (1 new, 2 second-hand) and "storesName".
 */
class SelectPhoneSettingFragment : Fragment() {
    private lateinit var binding: SelectPhoneSettingFragmentBinding
    private var type = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SelectPhoneSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        type = savedInstanceState?.getInt("type") ?: arguments?.getInt("type", 1) ?: 1
        binding.toolbar.title = "选机设置"
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.shopname.setText(arguments?.getString("storesName"))
        binding.llMachineNew.setOnClickListener { showType(1) }
        binding.llMachineSecond.setOnClickListener { showType(2) }
        showType(type)
        binding.btnOk.setOnClickListener {
            val result = Intent().putExtra("type", type).putExtra("storesName", binding.shopname.text.toString())
            requireActivity().setResult(Activity.RESULT_OK, result)
            requireActivity().finish()
        }
    }

    private fun showType(type: Int) {
        this.type = type
        binding.ivNewCheck.isSelected = type == 1
        binding.ivSecondCheck.isSelected = type == 2
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
    }
}
