/*
 * Supplies a video tab whose base class takes its root view from bindFragment; the cleanup and
 * setup hooks are empty.
 */
package mam.reader.ilibrary.donation.donation_program.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.zalvivio.core.view.BaseBindingFragment

import mam.reader.ilibrary.databinding.FragmentDonationProgramVideoBinding

class DonationProgramVideoFragment : BaseBindingFragment() {
    /**
     * The delegate inflates this binding itself on first access, so bindFragment needs neither the
     * inflater nor the container passed in.
     */
    private val binding: FragmentDonationProgramVideoBinding by viewBinding(CreateMethod.INFLATE)

    override fun bindFragment(inflater: LayoutInflater, container: ViewGroup?): View {
        return binding.root
    }

    override fun unbindFragment() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }
}
