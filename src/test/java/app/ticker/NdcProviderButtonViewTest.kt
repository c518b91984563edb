package app.ticker

import android.widget.TextView
import app.model.DordaFenProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A provider button of the NFT-domain screen: the provider's name and the extensions it serves. */
@RunWith(RobolectricTestRunner::class)
class NdcProviderButtonViewTest {

    @Test
    fun theButtonNamesTheProviderAndItsExtensions() {
        // The provider that hands Picasso its context, as the phone starts it with the app.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.fennotor.com.squareup.picasso")
        val provider = DordaFenProvider("Unstoppable", "https://[thisAddress]/", "android.resource://com.fennotor/drawable/ic_earth",
            listOf(".crypto", ".888", ".nft"))
        val button = NdcProviderButtonView(RuntimeEnvironment.getApplication(), provider)
        button.binding.executePendingBindings()
        val texts = (0 until (button.getChildAt(0) as android.view.ViewGroup).childCount)
            .map { (button.getChildAt(0) as android.view.ViewGroup).getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("Unstoppable", ".888, .crypto, .nft"), texts)
    }
}
