/*
 * Renders a tappable notifications card: a title and description beside a fixed-size image, with a
 * button underneath. The public composable wraps everything in a transparent clickable surface,
 * and the private helpers stack the text-and-image row above the footer button. Both the card
 * surface and the button pass the same state.stepData to the given StepClickHandler, so either tap
 * leads to the same step.
 */
package carousel.standalone.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.components.QubAsyncImage
import app.multicontent.state.ItemUiState
import app.navigation.StepClickHandler
import app.navigation.onClick
import app.typography.QubThemeProviderConstants
import com.netcosports.andjdm.R

/**
 * The card fills the available width. Its horizontal inset from the parent is the spacing
 * dimension here plus the same spacing again from the inner column's padding.
 */
@Composable
public fun CustomPageNotifications(
    state: ItemUiState.CustomPageNotificationsItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    // A transparent color keeps the surface from painting a background of its own, so the card
    // only adds layout and the click area.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.spacing))
            .clickable { onMultiContentClickListener.onClick(state.stepData) },
        color = Color.Transparent
    ) {
        CustomPageNotificationsCore(state, onMultiContentClickListener)
    }
}

@Composable
private fun CustomPageNotificationsCore(
    state: ItemUiState.CustomPageNotificationsItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    // The inner column pads all four sides by the spacing dimension. Centering it horizontally
    // lets the footer button, which sizes to its label, sit in the middle under the full-width
    // row.
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content row comes first so the button always renders below the text and image.
        CustomPageNotificationsContent(state)
        CustomPageNotificationsFooter(state, onMultiContentClickListener)
    }

}

@Composable
private fun CustomPageNotificationsContent(
    state: ItemUiState.CustomPageNotificationsItemUiState,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Texts take the remaining width, the image keeps its fixed size on the right
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = dimensionResource(R.dimen.spacing))
                .align(Alignment.CenterVertically)
        ) {
            Text(
                text = state.title,
                color = colorResource(R.color.custom_page_notifications_text_color),
                style = QubThemeProviderConstants.typography.titleStyle
            )
            Text(
                text = state.description,
                color = colorResource(R.color.custom_page_notifications_text_color),
                style = QubThemeProviderConstants.typography.bodyStyle,
                modifier = Modifier.padding(
                    top = dimensionResource(
                        R.dimen.custom_page_notifications_description_margin_top
                    )
                )
            )
        }
        // The image box has a fixed width and height. ContentScale.Fit scales the image inside
        // that box while keeping its aspect ratio, so a picture of a different ratio leaves empty
        // space instead of being cropped.
        QubAsyncImage(
            imageUrl = state.imageUrl,
            modifier = Modifier
                .width(dimensionResource(R.dimen.custom_page_notifications_image_width))
                .height(dimensionResource(R.dimen.custom_page_notifications_image_height)),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The button consumes its own taps, so a tap on it fires the handler once through this onClick and
 * not also through the surface's clickable.
 */
@Composable
private fun CustomPageNotificationsFooter(
    state: ItemUiState.CustomPageNotificationsItemUiState,
    onMultiContentClickListener: StepClickHandler,
) {
    Button(
        onClick = { onMultiContentClickListener.onClick(state.stepData) },
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.spacing))
            .height(dimensionResource(R.dimen.custom_page_notifications_button_height)),
        shape = RoundedCornerShape(dimensionResource(R.dimen.custom_page_notifications_button_radius)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.primary)
        ),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.custom_page_notifications_button_content_padding)),
    ) {
        // Here buttonText is used as a string resource id rather than display text. It must refer
        // to an existing string resource, or stringResource throws at composition.
        Text(
            text = stringResource(state.buttonText),
            color = colorResource(R.color.white),
            style = QubThemeProviderConstants.typography.buttonStyle
        )

    }
}
