/*
 * Closed set of one-off UI events: no event, or a snackbar error message.
 */
package com.brarovik.jetspacer.common.presentation.utils.uiEvent

sealed class UIEvent {
    data object Nothing : UIEvent()
    data class ShowSnackbar(val errorMessage: String) : UIEvent()
}
