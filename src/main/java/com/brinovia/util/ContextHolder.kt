package com.brinovia.util

import android.content.Context

class ContextHolder(context: Context) {
    /**
     * Mutable, so the held Context can be replaced after construction.
     */
    var context: Context = context
}
