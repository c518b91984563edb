/*
 * Runs the splash screen: it creates SplashViewModel, binds the layout, and subscribes observers
 * to theme readiness, config readiness, the dev-mode flag and status messages. The SplashObserver
 * and SplashStatusObserver instances are told apart by an index. If dev mode is already on when
 * the view is created, restartSplash hides the action button, resets the retry count and reruns
 * the remote config. onResume hides the action bar.
 */
package com.fennotor.ui.startup

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity
import app.databinding.BaseStatusBinding
import app.onboarding.SplashObserver
import onboarding.SplashStatusObserver
import app.settings.AppSettings
import app.startup.splash.SplashViewModel
import base.BaseFragment
import winners.IndexedViewModelFactory

class SplashFragment(private val fullScreen: Boolean = true) : BaseFragment() {

    @JvmField
    var splashShown = false

    val viewModel by lazy {
        ViewModelProvider(
            this,
            IndexedViewModelFactory(2)
        ).get(
            SplashViewModel::class.java
        )
    }

    lateinit var binding: BaseStatusBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View  {
        Analytics.getInstance().log("Is EMULATOR: ${AppSettings.instance.isProbablyRunningOnEmulator()} ")
        Analytics.getInstance().log("On SplashFragment onCreate")
        wasDetached = false

        binding = BaseStatusBinding.inflate(inflater)

        binding.setLifecycleOwner(viewLifecycleOwner)
        // Creates the view model before the binding is updated
        viewModel
        binding.onUpdate();

        // Each observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and registered again on recreation.
        viewModel.isThemeReady.observe(viewLifecycleOwner,SplashObserver(this, 0))

        viewModel.isConfigReady.observe(viewLifecycleOwner, SplashStatusObserver(this, 0))

        AppSettings.devModeLiveData.observe(viewLifecycleOwner, SplashObserver(this, 1))

        viewModel.statusMessage.observe(viewLifecycleOwner, SplashStatusObserver(this, 1))


        // This check runs after the observers are registered and reads the current flag directly.
        if(AppSettings.devModeLiveData.value == true) {
            restartSplash()
        }

        return binding.root
    }


    /**
     * This reads binding, so it may only be called after onCreateView. The retry count is reset
     * before runRemoteConfig, so the new run starts counting from zero.
     */
    fun restartSplash() {
        binding.actionButton.visibility = View.GONE
        viewModel.retryCount = 0
        viewModel.runRemoteConfig()
    }

    override fun isFullScreen(): Boolean {
        return fullScreen;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as FennotorHomeActivity).apply {
            // The host must be a FennotorHomeActivity for this cast to succeed.
            supportActionBar?.hide();
        }
        Analytics.getInstance().log("Splash Resume")
    }

    override fun onStop() {
        super.onStop()
        Analytics.getInstance().log("Splash onStop")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
