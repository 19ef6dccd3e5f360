/*
 * Callback interface receiving a clicked emoji string and its position.
 */
package chat.ui.listener

interface EmojiListener {
    fun onEmojiClick(emoji: String, position: Int);
}
