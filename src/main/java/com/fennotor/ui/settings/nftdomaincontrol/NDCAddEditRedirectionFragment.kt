/*
 * Form fragment for a redirection: onCreateView fills the domain dropdown, prefills it when an
 * item to edit comes in the arguments, and ties observers and back handling to the view lifecycle.
 * save validates both fields and hands the chosen name and destination to the shared view model,
 * while confirmLeave decides whether leaving needs a dialog. selectedPosition and domainNames
 * together name the chosen domain, and loading blocks a second save.
 */
package com.fennotor.ui.settings.nftdomaincontrol

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.billing.DordaFenViewModel
import app.databinding.DomainListBinding
import app.dordafen.BackPressCallback
import app.dordafen.DialogClickListener
import app.dordafen.FragmentLiveDataObserver
import app.dordafen.RedirectionEditFragmentArgs
import app.dordafen.RedirectionItemClickListener
import base.BaseFragment
import com.fennotor.R
import com.fennotor.ui.settings.nftdomaincontrol.model.RedirectionListItem
import dialogs.DialogHelper
import weltenex.ObserverDispatcher

/**
 * Adds a redirection (one of the wallet's domains without one, on a domain owl with free
 * redirections) or changes the destination of the redirection it is given.
 */
class NDCAddEditRedirectionFragment : BaseFragment() {
    /** True from a save until its answer. */
    @JvmField var loading = false
    /**
     * -1 means no domain is chosen; otherwise it indexes domainNames.
     */
    @JvmField var selectedPosition = -1

    private val domainViewModel: DordaFenViewModel by navGraphViewModels(R.id.homenavigation)
    private lateinit var binding: DomainListBinding
    private var editing: RedirectionListItem? = null
    private var domainNames: List<String> = emptyList()

    fun getViewModel(): DordaFenViewModel = domainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        editing = RedirectionEditFragmentArgs.fromBundle(requireArguments()).redirectionToEdit
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ndc_add_edit_redirection, container, false)
        val domainField = binding.domainListLayout.editText as AutoCompleteTextView
        // In edit mode the list holds only the edited name, which is why selectedPosition is set
        // to 0 below.
        domainNames = editing?.let { listOf(it.name) } ?: domainViewModel.getAvailableDomainNames()
        domainField.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, domainNames))
        domainField.onItemClickListener = RedirectionItemClickListener(this)
        domainField.setOnClickListener { domainField.showDropDown() }
        editing?.let {
            selectedPosition = 0
            // false keeps setText from filtering the list; the field is then disabled, so an
            // existing redirection's domain cannot change.
            domainField.setText(it.name, false)
            domainField.isEnabled = false
            binding.destinationLayout.editText!!.setText(it.destinationUrl)
        }
        binding.root.findViewById<View>(R.id.btnNDCSave)!!.setOnClickListener { save() }

        domainViewModel.errorMessage.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 0))
        domainViewModel.closeFragment.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 1))
        domainViewModel.message.observe(viewLifecycleOwner, ObserverDispatcher(this, 3))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        return binding.root
    }

    private fun destination() = binding.destinationLayout.editText!!.text.toString().trim()

    fun save() {
        if (loading) return
        val destination = destination()
        // Both errors are set before the check, so both fields show their messages together; for
        // example, no domain and an empty destination give two errors and no save.
        binding.domainListLayout.error = if (selectedPosition < 0) getString(R.string.ndc_choose_domain) else null
        binding.destinationLayout.error =
            if (Patterns.WEB_URL.matcher(destination).matches()) null else getString(R.string.ndc_invalid_destination)
        if (binding.domainListLayout.error != null || binding.destinationLayout.error != null) return
        loading = true
        // A new redirection is saved against the domain owl; an edit uses the item's id, falling
        // back to the owl when that id is null.
        domainViewModel.saveRedirection(editing?.id ?: domainViewModel.getDomainOwl(), domainNames[selectedPosition], destination)
    }

    /** Leaves at once when nothing was entered, else asks first. */
    fun confirmLeave() {
        // Editing counts as a change only when the trimmed destination differs from the stored
        // one; a new form counts as changed once a domain is chosen or any text is typed.
        val changed = if (editing != null) destination() != editing!!.destinationUrl else selectedPosition >= 0 || destination().isNotEmpty()
        if (!changed) {
            findNavController().navigateUp()
            return
        }
        DialogHelper.showDialog(requireContext(), null, getString(R.string.ndc_leave_unsaved), getString(R.string.ndc_leave),
            DialogClickListener(this, 0), getString(R.string.views_a_cancel))
    }
}
