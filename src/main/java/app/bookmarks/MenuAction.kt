package app.bookmarks

/** The actions of a bookmark's popup menu, as ActionOption.action holds them. */
object MenuAction {
    const val MOVE_UP = 1
    const val MOVE_DOWN = 2
    const val EDIT_BOOKMARK = 3
    const val DELETE_BOOKMARK = 4
    const val COPY_BOOKMARK = 5
    const val SHARE_BOOKMARK = 6
    const val OPEN_IN_NEW_TAB = 7
}
