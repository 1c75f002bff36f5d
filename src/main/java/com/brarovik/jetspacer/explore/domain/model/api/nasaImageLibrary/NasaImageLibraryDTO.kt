/*
 * Nested serializable classes follow the search answer down to item titles and preview hrefs, with
 * apiJson dropping all other keys; data and title have no defaults, so one item lacking either
 * fails the whole decode.
 */
package com.brarovik.jetspacer.explore.domain.model.api.nasaImageLibrary

import kotlinx.serialization.Serializable

/**
 * The NASA Image Library's search answer: {"collection":{"items":[{"data":[…],"links":[…]}]}}.
 */
@Serializable
data class NasaImageLibraryDTO(val collection: NasaImageLibraryCollection)

@Serializable
data class NasaImageLibraryCollection(val items: List<NasaImageLibraryItem>)

/**
 * links holds the preview image; items without one come with no links.
 */
@Serializable
data class NasaImageLibraryItem(
    val data: List<NasaImageLibraryItemData>,
    val links: List<NasaImageLibraryLink> = emptyList(),
)

@Serializable
data class NasaImageLibraryItemData(val title: String)

@Serializable
data class NasaImageLibraryLink(val href: String)
