/*
 * Gives SyraDorResultViewModel a second name for the same class.
 */
package winners

typealias OccWinnerViewModel = app.syrador.SyraDorResultViewModel
