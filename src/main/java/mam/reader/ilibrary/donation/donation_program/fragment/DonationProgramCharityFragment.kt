/*
 * Supplies the charity tab, taking its root view from the binding delegate and wiring its one
 * click handler in initView.
 */
package mam.reader.ilibrary.donation.donation_program.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.view.BaseBindingFragment

import mam.reader.ilibrary.databinding.FragmentDonationProgramCharityBinding
import mam.reader.ilibrary.donation.donation_program.DonationCrowdFundingAct

/**
 * Shows a static layout: the charity entry opens the crowd-funding page; no data or state is
 * restored in initView.
 */
class DonationProgramCharityFragment : BaseBindingFragment() {
    /**
     * The delegate inflates this binding on first access; bindFragment and initView both read it,
     * so they work on the same view tree.
     */
    private val binding: FragmentDonationProgramCharityBinding by viewBinding(CreateMethod.INFLATE)

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun unbindFragment() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.vEmptyData.setOnClickListener {
            // The intent carries no extras, so the crowd-funding screen starts without any data
            // from this tab.
            startActivity(Intent(requireActivity(), DonationCrowdFundingAct::class.java))
        }
    }
}
