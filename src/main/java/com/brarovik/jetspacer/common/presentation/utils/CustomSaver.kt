package com.brarovik.jetspacer.common.presentation.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Remembers a [MutableState] across recreation by saving its value as a JSON string.
 */
@Composable
inline fun <reified T> customMutableRememberSavable(crossinline init: () -> T): MutableState<T> {
    // Reified T lets Json find T's serializer; a non-serializable T fails at runtime, not at
    // compile time.
    return rememberSaveable(
        saver = Saver<MutableState<T>, String>(
            save = { Json.encodeToString(it.value) },
            restore = { mutableStateOf(Json.decodeFromString<T>(it)) }
        )
    ) {
        // init runs only when there is no saved string; after recreation the decoded value
        // replaces it.
        mutableStateOf(init())
    }
}

/**
 * Remembers a value across recreation by saving it as a JSON string.
 */
@Composable
inline fun <reified T : Any> customRememberSavable(crossinline init: () -> T): T {
    // Saves the value itself, not a MutableState, so changes to it do not trigger recomposition.
    return rememberSaveable(
        saver = Saver<T, String>(
            save = { Json.encodeToString(it) },
            restore = { Json.decodeFromString<T>(it) }
        )
    ) {
        init()
    }
}
