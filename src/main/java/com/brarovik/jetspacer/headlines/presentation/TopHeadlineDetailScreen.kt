/*
 * Renders the detail view for one headline that arrives as a JSON string. It shows an image, the
 * title, up to three optional chips (description, source, publish time), a divider, the body text
 * and a row of buttons that open, copy or share the headline's URL. The headline is decoded once,
 * then kept through recreation by a saver that turns it back into JSON. HeadlineDetailComponent
 * draws each chip as an icon beside text on a lightly tinted rounded background.
 */
package com.brarovik.jetspacer.headlines.presentation

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.CopyAll
import androidx.compose.material.icons.filled.OpenInBrowser
import androidx.compose.material.icons.filled.PersonOutline
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brarovik.jetspacer.common.data.local.domain.model.Headline
import kotlinx.serialization.json.Json

/**
 * encodedString must be JSON that Headline.serializer() accepts, or decoding throws.
 * rememberSaveable is given no keys, so a later recomposition with a different encodedString keeps
 * showing the headline that was first decoded.
 */
@Composable
fun TopHeadlineDetailScreen(encodedString: String) {
    // The headline survives configuration changes as its JSON form.
    val headline = rememberSaveable(saver = Saver<Headline, String>(save = {
        Json.encodeToString(Headline.serializer(), it)
    }, restore = {
        Json.decodeFromString(Headline.serializer(), it)
    })) {
        // This runs only when there is no saved value; after restoration the saver's restore
        // lambda supplies the headline.
        Json.decodeFromString(Headline.serializer(), encodedString)
    }
    // This is seeded once from the decoded headline, and the Boolean MutableState is saved through
    // recreation by the default saver.
    val isBookmarked = rememberSaveable {
        mutableStateOf(headline.isBookmarked)
    }
    val viewmodel = viewModel<TopHeadlineDetailScreenViewmodel>()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val clipboardManager = LocalClipboardManager.current

    // verticalScroll lifts the height limit on the content, so the Column takes its natural height
    // and the whole page scrolls as one piece.
    Box(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Together with the image's 15dp top padding, this puts the image 65dp (50 + 15) below
            // the top of the content.
            Spacer(modifier = Modifier.height(50.dp))
            // wrapContentSize lets the image keep its own size. The border uses the same 15dp
            // corner radius as the clip, so the outline follows the rounded corners.
            AsyncImage(
                model = ImageRequest.Builder(context).data(headline.imageUrl).crossfade(true).build(),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 15.dp, bottom = 15.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .border(
                        1.5.dp,
                        LocalContentColor.current.copy(0.25f),
                        RoundedCornerShape(15.dp)
                    )
            )
            // The 15dp bottom gap appears only when a description chip follows. Otherwise the
            // Spacer before the next chip supplies the gap, so the space is not added twice.
            Text(
                text = headline.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = if (headline.description.isNotBlank()) 15.dp else 0.dp),
                style = MaterialTheme.typography.titleLarge,
                fontSize = 16.sp
            )
            if (headline.description.isNotBlank()) {
                HeadlineDetailComponent(
                    string = headline.description,
                    imageVector = Icons.Filled.PersonOutline
                )
            }
            if (headline.sourceName.isNotBlank()) {
                // The gap is 5dp after the description chip and 15dp directly after the title. For
                // example, with a blank description and a non-blank source, the title has 0dp
                // padding and this Spacer is 15dp.
                Spacer(modifier = Modifier.height(if (headline.description.isNotBlank()) 5.dp else 15.dp))
                HeadlineDetailComponent(string = headline.sourceName, imageVector = Icons.Filled.Public)
            }
            if (headline.publishedAt.isNotBlank()) {
                // Only sourceName is checked here. With a description, no source and a publish
                // time, this gap is 15dp even though the description chip sits just above it.
                Spacer(modifier = Modifier.height(if (headline.sourceName.isNotBlank()) 5.dp else 15.dp))
                HeadlineDetailComponent(
                    string = headline.publishedAt,
                    imageVector = Icons.Filled.AccessTime
                )
            }
            // The divider has 15dp of space above and below it, whichever chips were shown.
            Spacer(modifier = Modifier.height(15.dp))
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(15.dp))
            // The content is always shown, even when it is blank; only its 15dp bottom padding
            // then separates the divider area from the buttons.
            Text(
                text = headline.content,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 15.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            // navigationBarsPadding keeps the buttons above the system navigation bar, and
            // SpaceEvenly spreads the three buttons across the width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The platform's UriHandler opens the URL, usually in an external browser.
                Button(onClick = {
                    uriHandler.openUri(headline.url)
                }, content = {
                    Icon(
                        imageVector = Icons.Default.OpenInBrowser,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                })
                // The URL goes on the clipboard as plain text with no styling.
                Button(onClick = {
                    clipboardManager.setText(AnnotatedString(headline.url))
                }, content = {
                    Icon(
                        imageVector = Icons.Default.CopyAll,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                })
                // A chooser wraps the ACTION_SEND intent so the user picks the target app each
                // time; the null argument means the chooser has no title.
                Button(onClick = {
                    context.startActivity(Intent.createChooser(Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, headline.url)
                        type = "text/plain"
                    }, null))
                }, content = {
                    Icon(
                        imageVector = Icons.Default.Share,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                })
            }
        }
    }
}

/**
 * The defaults give 16sp text and a 24dp icon. The background tint is 10% of the primary color, so
 * it stays readable under normal content color.
 */
@Composable
fun HeadlineDetailComponent(
    string: String,
    imageVector: ImageVector,
    textSize: TextUnit = 16.sp,
    iconSize: Dp = 24.dp
) {
    // Clipping comes before the background so the tint fills only the rounded shape. Padding comes
    // after it, so the 5dp falls inside the tinted area.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.primary.copy(0.1f))
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This Spacer adds to the 5dp padding, so the icon starts 10dp from the chip's left edge.
        Spacer(modifier = Modifier.width(5.dp))
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(text = string, fontSize = textSize, style = MaterialTheme.typography.bodyLarge)
        // A matching 5dp after the text keeps the text 10dp from the chip's right edge.
        Spacer(modifier = Modifier.width(5.dp))
    }
}
