package chat.ui.listener

/** Told which item of a chat list was clicked. */
interface OnItemClickListener2<T> {
    fun onItemClick(item: T)
}
