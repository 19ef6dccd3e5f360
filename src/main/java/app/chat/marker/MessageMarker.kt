package app.chat.marker

/**
 * 标记接口
 * */
interface MessageMarker
