/*
 * Calls b_2.a with the fragment's themeDisposable and params.a(), returning its l_2 result. The !!
 * throws if themeDisposable is null.
 */
package app.theme.nft

import com.fennotor.ui.settings.themes.FennotorThemesFragment
import d3.b_2
import d3.j_2
import d3.l_2

class SkuDetailsCoroutine(
    private val fragment: FennotorThemesFragment,
    private val params: j_2.a_2,
) {
    suspend fun invokeSuspend(): l_2 =
        b_2.a(fragment.themeDisposable!!, params.a())
}
