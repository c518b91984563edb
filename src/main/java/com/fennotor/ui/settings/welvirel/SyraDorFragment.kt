/*
 * A registration form screen with three fields, backed by a view model scoped to the navigation
 * graph. Typing in the second and third fields is debounced by 500 ms with a java.util.Timer, then
 * passed on the main thread to the view model's referral-code or username check. LiveData
 * observers turn the view model's Boolean results, loading flags and error text into icons, field
 * errors and progress indicators. The second field's label is styled with spans. Two methods
 * navigate to the SMS verification destination.
 */
package com.fennotor.ui.settings.welvirel

import analytics.Analytics
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.map
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.ui.listeners.ActionClickListener
import base.BaseFragment
import com.fennotor.R
import com.fennotor.ui.FennotorHomeActivity
import databinding.FragmentOccRegisterBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.browser.listeners.FragmentClickListener
import app.logging.AppLogger
import app.syrador.SyraDorViewModel
import app.pridenex.SyraDorReferralObserver
import java.util.Timer
import java.util.TimerTask

/**
 * hideNav defaults to true and is returned unchanged by isNavHidden.
 */
class SyraDorFragment(private val hideNav: Boolean = true) : BaseFragment() {

    lateinit var binding: FragmentOccRegisterBinding
    /**
     * The view model belongs to the homenavigation graph, so other destinations in that graph
     * share the same instance and it outlives this fragment.
     */
    val viewModel: SyraDorViewModel by navGraphViewModels(R.id.homenavigation)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reset() runs once per fragment instance, before onCreateView attaches any observers.
        viewModel.reset()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOccRegisterBinding.inflate(inflater)
        // Binding expressions in the layout that read LiveData then follow the view's lifecycle,
        // not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.formState = viewModel
        binding.contentLayout.setOnClickListener(FragmentClickListener(fragment = this, clickId = 10))
        // The username check is debounced. Each non-empty edit cancels the pending timer and
        // schedules a new one, so only a 500 ms pause triggers a check. For example, typing "abc"
        // with 200 ms gaps sends one check for "abc", 500 ms after the "c".
        binding.thirdInputLayout.editText!!.addTextChangedListener(object :
            TextWatcher {
            private val delay: Long = 500 // 500 ms after user stops typing
            private var timer: Timer = Timer()
            init {
                // The observer reads the timer property when the event arrives, so it cancels
                // whichever timer is current when the view is destroyed.
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                })
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length != 0) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask.run executes on the Timer's own background thread.
                            // Launching on Dispatchers.Main moves the view model call back to the
                            // UI thread. The editable is read at that moment, not when the key was
                            // pressed.
                            CoroutineScope(Dispatchers.Main).launch {
                                val username = editable.toString()
                                viewModel.checkUsernameAvailability(username)
                            }
                        }
                   }, delay)
                } else {
                    // Empty text cancels any pending check and clears the icon and error here,
                    // without asking the view model.
                    timer.cancel()
                    binding.thirdIcon.visibility = View.GONE
                    binding.thirdInputLayout.error = null
                }
            }
        })
        binding.secondInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            private val delay: Long = 500
            private var timer: Timer = Timer()
            init {
                viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) timer.cancel()
                })
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Same debounce as the username field, but the 5-character rule is applied before any
            // server check.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length != 0) {
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            CoroutineScope(Dispatchers.Main).launch {
                                // The coroutine can start after the fragment is detached, and
                                // getString or the binding would then be unusable.
                                if (!isAdded) return@launch
                                // Only exactly 5 characters reach the view model. "AB12" (length
                                // 4) gets the local error message and triggers no check.
                                if(editable.length == 5){
                                    val referralUsed = editable.toString()
                                        viewModel.checkReferralCodeAvailability(referralUsed)
                                }else if(editable.length > 0){
                                    binding.secondInputLayout.error = getString(R.string.occ_referral_not_5_characters)
                                }else{
                                    binding.secondInputLayout.error = null
                                }
                            }
                        }
                   }, delay)
                } else {
                    binding.secondInputLayout.error = null

                }
            }
        })

        // The view model holds each check's result as a Boolean (null before a check); the
        // observers below show it as a message.
        viewModel.usernameAvailable.map { available -> available?.let { if (it) "Username available" else getString(R.string.occ_register_username_error_message) } }.observe(viewLifecycleOwner){
            if(it.isNullOrEmpty()){
                binding.thirdIcon.visibility = View.GONE
            }else{
                binding.thirdIcon.visibility = View.VISIBLE
                // The icon is chosen by matching the message prefix, so the literal in the map
                // above and this check must stay identical.
                val resIcon = if(it.startsWith("Username available")){
                    binding.thirdInputLayout.error = null
                    R.drawable.check_icon
                }else{
                    // A message starting with "Please" keeps the error text but shows no icon.
                    if(it.startsWith("Please")){
                        binding.thirdIcon.visibility = View.GONE
                    }
                    binding.thirdInputLayout.error = it
                    R.drawable.error_icon
                }
                // The themed getDrawable overload exists from API 21, and the older call is used
                // below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding.thirdIcon.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(resIcon, activity?.theme), null, null, null)
                }else{
                    binding.thirdIcon.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(resIcon), null, null, null)
                }
            }
        }
        // Only false produces a message. True and null both clear the field's error.
        viewModel.referralAvailable.map { available -> if (available == false) getString(R.string.occ_register_referral_code_error_message) else null }.observe(viewLifecycleOwner){
            if(it.isNullOrEmpty()){
                binding.secondInputLayout.error = null
            }else{
                binding.secondInputLayout.error = it
                if(it.startsWith("Error")){
                    binding.secondInputLayout.editText?.setText("")
                }
            }
        }


        binding.submitButton.setOnClickListener(ActionClickListener(this, 9))
        // Any edit to the first field clears its error, whatever the new text is.
        binding.firstInputLayout.editText!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                binding.firstInputLayout.error = null

            }
        })
        // INVISIBLE keeps the label's space in the layout while the progress bar shows. Both null
        // and false show the label.
        viewModel.loadingState.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.firstLabel.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE

            } else {
                binding.firstLabel.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
        // Same swap as loadingState, driven by the username check's progress.
        viewModel.isUsernameChecking.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.thirdLabel.visibility = View.INVISIBLE
                binding.thirdProgressBar.visibility = View.VISIBLE

            } else {
                binding.thirdLabel.visibility = View.VISIBLE
                binding.thirdProgressBar.visibility = View.GONE
            }
        }
        // A non-null message disables submitLayout and enables firstInputLayout. A later null only
        // hides the text and leaves both states as they are.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.errorMessage.visibility = View.GONE
            } else {
                binding.errorMessage.visibility = View.VISIBLE
                binding.errorMessage.text = it
                binding.submitLayout.isEnabled = false
                binding.firstInputLayout.isEnabled = true

            }
        }
        // The registration's answer, kept while the SMS code screen was on top.
        viewModel.errorMessage.observe(viewLifecycleOwner, SyraDorReferralObserver(this, 2))
        val text = binding.secondLabel.text
        val spannable = SpannableString(text)

        // Shrink, gray out and italicize the "(Optional)" part of the label
        val searchString = "(Optional)"
        // The label text must contain "(Optional)". Otherwise indexOf returns -1 and setSpan
        // rejects the range.
        val startIndex = spannable.toString().indexOf(searchString)
        spannable.setSpan(
            RelativeSizeSpan(1f-0.1f),
            startIndex,
            startIndex + searchString.length,
            0
        )
        // Passing a null theme resolves the color without theme attributes.
        var color = resources.getColor(R.color.gray, null)
        val gray = ForegroundColorSpan(color)
        spannable.setSpan(
            gray,
            startIndex,
            startIndex + searchString.length,
            0
        )
        spannable.setSpan(
            StyleSpan(Typeface.ITALIC),
            startIndex,
            startIndex + searchString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.secondLabel.setText(spannable)
        return binding.root
    }

    override fun isNavHidden(): Boolean {
        return hideNav
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The host must be a FennotorHomeActivity or the cast throws. The action bar is hidden
        // only while the lock screen is not showing.
        if(!(requireActivity() as FennotorHomeActivity).isLockScreenVisible)
            (requireActivity() as FennotorHomeActivity).actionBarHelper()?.hide()
        Analytics.instance().track("SyraDorFragment Resume")
    }

    override fun onPause() {
        super.onPause()
        Analytics.instance().track("SyraDorFragment onPause")
    }

    /**
     * Navigation errors are caught and logged rather than crashing. An example is the
     * IllegalArgumentException that navigate throws when the current destination has no such
     * action.
     */
    fun navigateToSmsVerification(){
        try {
            findNavController().navigate(ActionOnlyNavDirections(R.id.action_syraDorFragment_to_occSmsVerificationFragment))
        } catch (e: Exception) {
            AppLogger.logException(e)

        }
    }

    companion object {
        /** The value the click listeners read before they run. */
        const val NO_VALUE = 0
    }

    /** The code was sent: the SMS code screen takes over. */
    fun showOtpInput() {
        // Unlike navigateToSmsVerification, this call has no try/catch, so navigation exceptions
        // reach the caller.
        findNavController().navigate(R.id.action_syraDorFragment_to_occSmsVerificationFragment)
    }
}
