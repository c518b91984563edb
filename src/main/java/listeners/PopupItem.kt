package listeners

/** One row of a list popup; the popup's ArrayAdapter shows its label. */
data class PopupItem(val label: String) {
    override fun toString() = label
}
