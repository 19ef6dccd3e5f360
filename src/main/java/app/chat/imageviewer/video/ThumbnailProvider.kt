/*
 * Maps a key to the ImageView that ViewCache.presenterProvider holds for it, or null.
 */
package app.chat.imageviewer.video

import android.widget.ImageView
import com.github.iielse.imageviewer.core.Transformer

class ThumbnailProvider:Transformer {
    override fun getView(key: Long): ImageView? {
       return ViewCache.presenterProvider.get(key)
    }
}
