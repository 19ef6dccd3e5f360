package app.im.ui.widget.page

/** Where an item of a paged grid sits: in the last row, last of its page, in the last column. */
interface PageGridListener {
    fun isLastRow(index: Int): Boolean

    fun isLastInPage(position: Int): Boolean

    fun isLastColumn(position: Int): Boolean
}
