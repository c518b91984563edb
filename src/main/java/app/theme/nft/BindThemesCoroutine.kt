/*
 * Fills the theme adapter from a theme list and then scrolls to and expands the theme the fragment
 * names by owlId, if it names one. Each theme yields a view type 1000 entry and a view type 1001
 * entry. The visible list keeps only the 1000 entries and records their positions in itemIndexes.
 * Both collections are cleared first so they match the new items.
 */
package app.theme.nft

import app.logging.AppLogger
import app.model.NftThemeOwl
import app.theme.SectionedAdapter
import app.theme.ThemeAdapter
import com.fennotor.ui.settings.themes.FennotorThemesFragment

class BindThemesCoroutine(
    private val themeAdapter: ThemeAdapter,
    private val themes: List<NftThemeOwl>,
    private val fragment: FennotorThemesFragment,
) {
    suspend fun invokeSuspend() {
        themeAdapter.hasFullAccess = NftThemeFeaturesManager.isGoldenOwlAvailable()

        // Two entries per theme; only the view type 1000 entries become visible items.
        themeAdapter.items = themes.flatMap {
            listOf(
                ThemeAdapter.ThemeItem(1000, it),
                ThemeAdapter.ThemeItem(1001, it),
            )
        }

        themeAdapter.expandedSections.clear()
        themeAdapter.itemIndexes.clear()
        // With themes A and B, items is A/1000, A/1001, B/1000, B/1001, so the visible list is
        // A/1000, B/1000 and itemIndexes becomes [0, 2].
        themeAdapter.visibleItems = themeAdapter.items.filterIndexed { i: Int, it: SectionedAdapter.SectionItem ->
            if ((it.viewType == 1000)) {
                themeAdapter.itemIndexes.add(i)
                return@filterIndexed true
            } else return@filterIndexed false
        } as MutableList<SectionedAdapter.SectionItem>

        themeAdapter.updateVisibleItems()

        if (fragment.owlId != null){
            // i is the index in themes, which equals the visible position because each theme adds
            // exactly one 1000 entry.
            themes.forEachIndexed { i, theme ->
                if (theme.id == fragment.owlId) {

                    AppLogger.logErrorRepeatedly("" + fragment.owlId + " is at " + i)

                    fragment.binding.itemList.n0(i)

                    themeAdapter.expandSection(i)
                }
            }
        }


    }
}
