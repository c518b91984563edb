package browser.viewmodel

/**
 * State of the address bar and the page: before anything is loaded, focused with or without text,
 * and unfocused while a page loads or after it has loaded.
 */
enum class LoadState {
    Initial,
    FocusNEmpty,
    FocusNFilled,
    UnFocusNLoading,
    UnFocusNLoaded
}
