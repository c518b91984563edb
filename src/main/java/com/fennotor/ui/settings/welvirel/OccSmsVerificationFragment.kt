package com.fennotor.ui.settings.welvirel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.databinding.LoginSmsBindingBase
import app.syrador.SyraDorViewModel
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import com.fennotor.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import ui.browser.listeners.FragmentClickListener

/**
 * Second step of the rewards registration: the six digits of the text message sent to the number
 * typed on the register screen. Verify registers with them; "send again" is enabled after a
 * countdown. The registration's answer goes back to the register screen, which shows it.
 */
class OccSmsVerificationFragment : BaseFragment() {
    val viewModel: SyraDorViewModel by navGraphViewModels(R.id.homenavigation)
    lateinit var binding: LoginSmsBindingBase

    @JvmField
    var countdownSeconds: Int = INITIAL_VALUE
    private var countdownJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_occ_sms_verification, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.btnNext.setOnClickListener(FragmentClickListener(this, 11))
        binding.btnResend.setOnClickListener(ActionClickListener(this, 10))
        startCountdown()
        // A new code: the answer to an earlier attempt no longer counts.
        viewModel.errorMessage.value = null
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) findNavController().popBackStack()
        }
        return binding.root
    }

    /** Disables "send again" and shows the seconds left (mm:ss) until it is enabled again. */
    fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = viewLifecycleOwner.lifecycleScope.launch {
            binding.btnResend.isEnabled = false
            while (countdownSeconds > 0) {
                binding.btnResend.text = String.format("%02d:%02d", countdownSeconds / 60, countdownSeconds % 60)
                delay(1000)
                countdownSeconds--
            }
            binding.btnResend.text = getString(R.string.occ_sms_send_again)
            binding.btnResend.isEnabled = true
        }
    }

    companion object {
        const val INITIAL_VALUE = 120
    }
}
