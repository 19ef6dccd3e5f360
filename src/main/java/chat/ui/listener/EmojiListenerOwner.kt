/*
 * Lets an implementer take an EmojiListener that is told of emoji clicks.
 */
package chat.ui.listener

/**
 * 可设置表情点击监听器的接口
 */
interface EmojiListenerOwner {

    fun setEmojiListener(listener: EmojiListener)
}
