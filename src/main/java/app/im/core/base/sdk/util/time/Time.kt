package app.im.core.base.sdk.util.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds as the chat shows it. */
fun Long.fTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(this))
