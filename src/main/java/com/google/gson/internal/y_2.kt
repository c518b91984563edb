/*
 * Turns remote and model objects into database entities and app models, and gives fragments
 * helpers to hide the keyboard, reopen the app on a URL and show long snackbars. Every member sits
 * in the companion with @JvmStatic, so Java callers reach it as a static method on y_2. The
 * mappers hold no state. The two snackbar helpers share the field shown, and each call overwrites
 * it.
 */
package com.google.gson.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.db.entity.CurrentTheme
import app.db.entity.DordaFenProvider
import app.firebase.model.TokenMetadata
import app.logging.AppLogger
import app.model.Coupon
import app.model.LastWalletInfo
import app.model.NftThemeOwl
import app.model.Welvirel
import com.google.android.material.snackbar.Snackbar

/** The app's fragment helpers and mappers; the library parts of this class are in y_2_internals.kt. */
class y_2 {

    companion object {

        /**
         * The snackbar last shown. The snackbar manager holds one that waits behind another only
         * weakly, so a garbage collection before it shows would lose its message.
         */
        @JvmField var shown: Snackbar? = null

        /**
         * Copies the theme into CurrentTheme by position and stamps the current time. Both gift
         * values become null when the theme has no gift. The arguments are positional, so
         * reordering the constructor's parameters would silently swap fields that share a type.
         */
        @JvmStatic
        fun b(theme: NftThemeOwl): CurrentTheme =
            CurrentTheme(
                theme.id,
                theme.iapProductId,
                theme.iapStatus,
                theme.orderNumber,
                theme.lottieUrl,
                theme.name,
                theme.nftImageUrl,
                theme.thumbnailImage,
                theme.isNewExpirationTimestamp,
                theme.isOwned,
                theme.isSoldOut,
                theme.soldOutDescriptionHtml,
                theme.saleUrl,
                theme.isDefault,
                System.currentTimeMillis(),
                theme.features.gift?.iapProductId,
                theme.features.gift?.owlName,
                theme.features.applicationLock,
                theme.features.defaultSearchSettings,
                theme.features.vpn,
                theme.features.scamProtection,
                theme.features.adBlocking,
                theme.features.manageNftDomains,
                theme.numberOfVariations,
                theme.totalSupply,
                theme.description
            )

        /**
         * Copies every wallet field, the key fields included, into the database entity in
         * constructor order.
         */
        @JvmStatic
        fun c(info: LastWalletInfo) = with(info) { app.db.entity.LastWalletInfo(
            this.time,
            this.walletAddress,
            this.walletApp,
            this.isPersonalSignDone,
            this.publicKey,
            this.privateKey,
            this.privateKeyStore
        ) }

        @JvmStatic
        fun e(welvirel: app.firebase.model.Welvirel) = with(welvirel) {
            // Each currency rate becomes a Coupon with its rate turned into a Double. An empty
            // rate list gives an empty list.
            Welvirel(
                this.startedAtTimestamp,
                this.endedAtTimestamp,
                this.incrementPennyPerHour,
                this.currencyRates.map { Coupon(it.code, it.rate.toDouble()) }
            )
        }


        @JvmStatic
        fun d(tokens: List<TokenMetadata>) = tokens.map {
            // The result keeps the input's order and size, so three tokens give three providers.
            // The first argument is always null for each new provider.
            DordaFenProvider(
                null,
                it.name,
                it.url,
                it.image,
                it.extensions,
            )
        }

        @JvmStatic
        fun f(fragment: Fragment) = with(fragment) {
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            val activity = requireActivity()
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view there is no window token to pass, so nothing is done.
            if (activity.currentFocus != null) {
                inputManager.hideSoftInputFromWindow(activity.currentFocus?.windowToken, 0)
                // Clears the focus once the keyboard is hidden, so the view no longer holds input.
                activity.currentFocus?.clearFocus()
            }
        }

        @JvmStatic
        fun g(fragment: Fragment, url: String) = with(fragment) {
            val intent: Intent = requireActivity()
                .packageManager
                .getLaunchIntentForPackage(requireActivity().packageName)!!
            // Reuses the app's own launch intent as a VIEW of the URL, so the launcher activity
            // receives the link.
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
            // Finishes the current activity after starting the new one, so the new one replaces
            // it.
            requireActivity().finish()
        }

        @JvmStatic
        fun i(fragment: Fragment, messageRes: Int) = with(fragment) {
            // Any failure, such as a detached fragment, is logged and not thrown. In that case
            // shown keeps its earlier snackbar.
            try {
                val view: View = requireActivity().findViewById(android.R.id.content)!!
                shown = Snackbar
                    .make(view,
                        messageRes,
                        Snackbar.LENGTH_LONG).apply { show() }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }

        @JvmStatic
        fun j(fragment: Fragment, message: String) = with(fragment) {
            // Same as the string-resource version, but shows a ready-made text.
            try {
                val view: View = requireActivity().findViewById(android.R.id.content)!!
                shown = Snackbar
                    .make(
                        view,
                        message,
                        Snackbar.LENGTH_LONG
                    )
                    .apply { show() }
            } catch (e: Exception) {
                AppLogger.logException(e)
            }
        }
    }
}
