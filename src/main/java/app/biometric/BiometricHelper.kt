package app.biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

/** The settings' names for the app-lock prompt of biometric.BiometricHelper; the callbacks are function references. */
object BiometricHelper {
    @Suppress("UNCHECKED_CAST")
    fun createBiometricPrompt(activity: FragmentActivity, onSuccess: Function1<*, *>, onError: Function1<*, *>): BiometricPrompt =
        biometric.BiometricHelper.createPrompt(
            activity,
            onSuccess as (BiometricPrompt.AuthenticationResult) -> Unit,
            onError as (Int) -> Unit
        )

    fun createPromptInfo(activity: FragmentActivity): BiometricPrompt.PromptInfo = biometric.BiometricHelper.buildPromptInfo(activity)
}
