/*
 * Writes debug-level messages to Logcat under the single tag JetSpacer.
 */
package com.brarovik.jetspacer.common.utils

import android.util.Log

fun log(message: String) {
    Log.d("JetSpacer", message)
}
