// Stand-in for the project's fork of Link Builder (com.klinker.android.link_builder): the served AAR 2.0.5 has Link but not
// Link.setLinkMetadata: the AAR's Link is final, so the metadata is kept beside it (weakly, by link).
// Callers use it with: import com.klinker.android.link_builder.setLinkMetadata
package com.klinker.android.link_builder

import java.util.Collections
import java.util.WeakHashMap

private val metadataByLink: MutableMap<Link, LinkMetadata> = Collections.synchronizedMap(WeakHashMap())

fun Link.setLinkMetadata(metadata: LinkMetadata): Link {
    metadataByLink[this] = metadata
    return this
}

val Link.linkMetadata: LinkMetadata?
    get() = metadataByLink[this]
