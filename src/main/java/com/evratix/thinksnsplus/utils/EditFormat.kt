/*
 * Holds simple checks for password and user name text, and each returns true only when every part
 * of its rule holds.
 */
package com.evratix.thinksnsplus.utils

import android.text.TextUtils

fun psdFormat(psd: String): Boolean {
    if (psd.length < 8) {
        return false
    }
    // Every character must be an ASCII letter, a digit or a listed symbol, so "abc12345" passes
    // and "abc 1234" fails on the space.
    val indexCharset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890!@#\$%^&*.()_-"
    psd.forEach {
        if (indexCharset.contains(it)) {
        } else {
            return false
        }
    }
    return true
}

fun userFirstFormat(psd: String): Boolean {
    if (TextUtils.isEmpty(psd)) {
        return false
    }
    val indexCharset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    // Only the first character is checked, so "a#" passes and "1a" fails.
    if (indexCharset.contains(psd.first())) {
    } else {
        return false
    }
    return true
}

fun userFormat(psd: String): Boolean {
    if (psd.length < 6){
        return false
    }
    if (TextUtils.isEmpty(psd)) {
        return false
    }
    val indexFirstCharset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
    if (indexFirstCharset.contains(psd.first())) {
    } else {
        return false
    }

    // After the first letter, only letters, digits, underscore and hyphen may follow, so "user_01"
    // passes and "user.01" fails.
    val indexCharset = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890_-"
    psd.forEach {
        if (indexCharset.contains(it)) {
        } else {
            return false
        }
    }
    return true
}
