/*
 * Shows a phone-number login dialog that sends an SMS code through Firebase phone authentication,
 * then signs in with the six digits the user types. The dialog starts on the phone-number layout.
 * When Firebase reports the code as sent, showOtpInput switches to the code layout and starts a
 * countdown that keeps the send-again button disabled. The verification id from onCodeSent is kept
 * in the view model and joined with the six input fields when Verify is pressed. A successful
 * sign-in hands over to the backend login, and a true loginCompleted from the view model closes
 * the dialog.
 */
package com.fennotor.ui.settings.welvirel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics.Analytics
import com.fennotor.R
import com.fennotor.core.FennotorApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.gson.internal.y_2
import app.databinding.ImportWalletBindingBase
import downloads.ViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.BaseDialogFragment
import app.logging.AppLogger
import app.syrador.ImportFormState
import java.util.concurrent.TimeUnit

class OccLoginDialogFragment : BaseDialogFragment(){

    /**
     * Assigning a non-null value here also fills the lateinit binding, so onCreateView can use
     * binding right after inflating into this property; assigning null leaves the old binding in
     * place.
     */
    private var _binding: ImportWalletBindingBase? = null
        set(value) { field = value; if (value != null) binding = value }
    lateinit var binding: ImportWalletBindingBase
    // Its JVM getter is renamed so that getViewModel() below can be called from Kotlin and Java.
    @get:JvmName("lazyViewModel")
    private val viewModel: ImportFormState by lazy {
        // Built on first access and scoped to this fragment, so the listeners and the Firebase
        // callbacks all share one form state.
        ViewModelProvider(this, ViewModelFactory(4)).get(
            ImportFormState::class.java
        )
    }

    /**
     * Remaining seconds of the send-again countdown; the timer reads and decrements it, while
     * startResendTimer and the send-again button reset it.
     */
    private var secondsLeft: Int = 120
    /**
     * Holds the running countdown so that each restart cancels the previous one, leaving only one
     * countdown writing to the button.
     */
    private var timerJob: Job? = null

    /** The view model, for the dialog's listeners and the country menu. */
    fun getViewModel(): ImportFormState = viewModel

    /** Seconds the next countdown starts from; the resend listener sets it before startResendTimer. */
    @JvmField
    var resendSeconds: Int = 120

    /**
     * Unlike the send-again button, which resets to a fixed 120, this starts the countdown from
     * resendSeconds.
     */
    fun startResendTimer() {
        secondsLeft = resendSeconds
        restartSendAgainTimer()
    }

    fun sendVerificationCode() = requestOtpSend()


    /**
     * Firebase answers through one of the three callbacks below, waiting up to 90 seconds for the
     * code; requireActivity throws if the fragment is not attached.
     */
    private fun requestOtpSend() {
         Analytics.getInstance().log("OccLoginDialogFragment - requestOTPSend - " + viewModel.formattedPhoneNumber())

         val options = PhoneAuthOptions.newBuilder()
             .setPhoneNumber(viewModel.formattedPhoneNumber())
             .setTimeout(90L, TimeUnit.SECONDS)
             .setActivity(requireActivity())
             .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                 override fun onCodeSent(verificationId: String, resendToken: PhoneAuthProvider.ForceResendingToken) {
                     AppLogger.logError("onCodeSent:$verificationId")
                     AppLogger.logError("resendToken: $resendToken")

                     // Kept in the view model because the Verify button needs it to build the
                     // credential from the typed code.
                     viewModel.storedVerificationId = verificationId
                     // The toast is wrapped so that a failure to show it does not stop the view
                     // updates below.
                     try {
                         Toast.makeText(FennotorApp.instance, "SMS sent", Toast.LENGTH_SHORT).show()
                     }catch (ex: Exception){
                         ex.printStackTrace()
                     }
                     binding.btnSendSms.isEnabled = true
                     binding.tilPhoneNumber.error = null
                     Analytics.getInstance().log("SMS SENT - resendToken: $resendToken - storedVerificationId: $verificationId")
                     // On a resend this runs again, so the countdown restarts from whatever
                     // secondsLeft holds at that moment and the send-again listener is set anew.
                     showOtpInput()
                 }

                 // Firebase calls this when it can verify without the typed code, for example by
                 // reading the SMS itself; the dialog then signs in directly and closes only if
                 // sign-in succeeds.
                 override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                     AppLogger.logError("onVerificationCompleted:$credential")
                     FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(requireActivity()) { task ->
                         if (task.isSuccessful) {
                             dismiss()
                         }
                     }
                 }

                 override fun onVerificationFailed(exception: com.google.firebase.FirebaseException) {
                     // Re-enabled so the user can correct the number and send again.
                     binding.btnSendSms.isEnabled = true
                     // An invalid number and too many requests set their own error text. Any other
                     // failure shows the exception's message.
                     when (exception) {
                         is com.google.firebase.auth.FirebaseAuthInvalidCredentialsException -> binding.tilPhoneNumber.error = getString(R.string.occ_sms_number_invalid_error_message)
                         is com.google.firebase.FirebaseTooManyRequestsException -> {
                             binding.tilPhoneNumber.error = getString(R.string.occ_sms_too_many_requests_error_message)
                         }
                         else -> binding.tilPhoneNumber.error = exception.localizedMessage
                     }
                 }
             })
         PhoneAuthProvider.verifyPhoneNumber(options.build())
    }

    /**
     * Disables send-again, waits one second, then shows the remaining time as mm:ss once a second
     * while counting down: 120 shows 02:00, 65 shows 01:05, 60 shows 01:00 and 9 shows 00:09, and
     * a value above 120 shows "...". At 1 the text 00:01 is shown, the count reaches 0 without a
     * further wait, and the button gets its send-again text back and is enabled. If secondsLeft is
     * already 0 or less, the button is enabled at once.
     */
    private fun restartSendAgainTimer() {
        timerJob?.cancel()
        // Runs on the main thread because it writes to views; this scope is not tied to the
        // fragment's lifecycle, which is why onDestroy cancels the job.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            binding.btnSendAgain.isEnabled = false
            if (secondsLeft > 0) {
                delay(1000)
                do {
                    val minutes = if (secondsLeft == 120) {
                        "02:00"
                    } else if(secondsLeft < 120 && secondsLeft >= 60) {
                        ("01:${if ( secondsLeft - 60 > 9 ) secondsLeft - 60 else "0${secondsLeft - 60}"}")
                    } else if(secondsLeft < 60) {
                        ("00:${if ( secondsLeft > 9 ) secondsLeft else "0${secondsLeft}"}")
                    } else {
                        "..."
                    }

                    AppLogger.logError(minutes)
                    binding.btnSendAgain.text = minutes
                    secondsLeft--
                    if(secondsLeft > 0) {
                        delay(1000)
                    }
                } while (secondsLeft > 0)
            }
            binding.btnSendAgain.text = getString(R.string.occ_sms_send_again)
            binding.btnSendAgain.isEnabled = true
        }
    }

    private fun showOtpInput() {
        binding.layoutPhoneNumber.visibility = View.GONE
        binding.layoutSmsVerification.visibility = View.VISIBLE
        restartSendAgainTimer()

        // Clearing the fields fires their watchers, which move focus back one field at a time, so
        // focus is set on the first field after all six are cleared.
        binding.btnSendAgain.setOnClickListener {
            // start resend timer again
            binding.etSmsVerificationInput1.text = ""
            binding.etSmsVerificationInput2.text = ""
            binding.etSmsVerificationInput3.text = ""
            binding.etSmsVerificationInput4.text = ""
            binding.etSmsVerificationInput5.text = ""
            binding.etSmsVerificationInput6.text = ""
            binding.etSmsVerificationInput1.requestFocus()
            // Resets to a fixed 120 rather than resendSeconds, and the countdown starts before the
            // new code is requested.
            secondsLeft = 120
            restartSendAgainTimer()
            requestOtpSend()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_occ_login, container, false)
        binding.setWallet(viewModel)
        setDismissible(true)

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // The country code opens the country menu.
        binding.importWalletContainerFirst.setOnClickListener(app.pridenex.OccClickListener(this, 0))

        // The six code fields move focus forward when they get text. From the second field on, an
        // emptied field moves focus back to the previous one; the first field only moves forward.
        binding.etSmsVerificationInput1.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    binding.etSmsVerificationInput2.requestFocus()
                }
            }
        })

        binding.etSmsVerificationInput2.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.etSmsVerificationInput1.requestFocus()
                } else {
                    binding.etSmsVerificationInput3.requestFocus()
                }
            }
        })

        binding.etSmsVerificationInput3.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.etSmsVerificationInput2.requestFocus()
                } else {
                    binding.etSmsVerificationInput4.requestFocus()
                }
            }
        })

        binding.etSmsVerificationInput4.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.etSmsVerificationInput3.requestFocus()
                } else {
                    binding.etSmsVerificationInput5.requestFocus()
                }
            }
        })

        binding.etSmsVerificationInput5.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.etSmsVerificationInput4.requestFocus()
                } else {
                    binding.etSmsVerificationInput6.requestFocus()
                }
            }
        })

        binding.etSmsVerificationInput6.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.etSmsVerificationInput5.requestFocus()
                } else {
                    // Once the sixth field holds text, y_2.f receives this dialog.
                    y_2.f(this@OccLoginDialogFragment)
                }
            }
        })

        // The number is checked (a country and 10 digits) before the code is sent.
        binding.btnSendSms.setOnClickListener(app.pridenex.OccLoginDialogClickListener(this, 0))

        // Any edit to the number clears an error left by a failed send; the !! throws if the
        // layout has no edit text.
        binding.tilPhoneNumber.editText!!.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                 binding.tilPhoneNumber.error = null
            }
        })

        // The code is the six fields joined in order, so 1, 2, 3, 4, 5 and 6 give "123456";
        // storedVerificationId must first have been set by onCodeSent.
        binding.btnVerify.setOnClickListener {
            val credential = PhoneAuthProvider.getCredential(viewModel.storedVerificationId,
                "${binding.etSmsVerificationInput1.text}${binding.etSmsVerificationInput2.text}" +
                        "${binding.etSmsVerificationInput3.text}${binding.etSmsVerificationInput4.text}" +
                        "${binding.etSmsVerificationInput5.text}${binding.etSmsVerificationInput6.text}")

            FirebaseAuth.getInstance()
                .signInWithCredential(credential)
                .addOnCompleteListener(requireActivity(), object: com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult> {
                    override fun onComplete(task: com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult>) {
                        if (task.isSuccessful) {
                            Analytics.getInstance().log("OccLoginDialogFragment - signInWithCredential success")
                            // The rewards backend logs the user in with the same code (loginResult).
                            app.pridenex.OccClickListener(this@OccLoginDialogFragment, 1).onClick(binding.btnVerify)
                        } else {
                            // Only an invalid code is logged; any other failure leaves the dialog
                            // unchanged and shows no message.
                            if (task.exception is com.google.firebase.auth.FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                AppLogger.logError("CCC - ${task.exception?.message}")
                                Analytics.getInstance().log("OccLoginDialogFragment - signInWithCredential invalid code - " + task.exception?.message.toString())
                            }
                        }
                    }
                })
        }

        // Only true closes the dialog; false and null are ignored.
        viewModel.loginCompleted.observe(viewLifecycleOwner) { completed ->
            if (completed == true) {
                dismiss()
            }
        }
        // The backend's answer: the registered dashboard, or what went wrong.
        viewModel.loginResult.observe(viewLifecycleOwner, weltenex.ObserverDispatcher(this, 7))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown that would otherwise keep writing to the binding after the fragment is
        // gone.
        timerJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        Analytics.getInstance().log("OccLoginDialogFragment onPause")
    }

    override fun onResume() {
        super.onResume()
        Analytics.getInstance().log("OccLoginDialogFragment Resume")
    }
}
