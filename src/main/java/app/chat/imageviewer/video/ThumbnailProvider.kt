package app.chat.imageviewer.video

import android.widget.ImageView
import j.m.c.a.k.g_2

class ThumbnailProvider:g_2 {
    override fun a(key: Long): ImageView? {
       // Returns null when no view is cached for this key.
       return ViewCache.presenterProvider.get(key)
    }
}
