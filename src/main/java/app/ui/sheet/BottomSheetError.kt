/*
 * Draws a full-size error panel for a bottom sheet, with an error icon, a bold title, a body
 * message and a retry button stacked in a column. A half sheet pins the column to the top under
 * extra padding, and any other height centers it. Colors switch on the dark-theme flag. The object
 * holds every size and color as a shared constant, and tapping the button only calls the caller's
 * onRetryClick.
 */
package app.ui.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torsano.R
import com.torsano.ui.bottomsheet.BottomSheetConfig

/**
 * UI das mensagens de erro
 */
object BottomSheetError {
    /**
     * Near-black tone used for the title and button in light theme and for the button text in dark
     * theme; the panel background itself is pure black or white.
     */
    val backgroundColor = Color(0xFF1A1A1A)
    /**
     * Applied only when the sheet is HALF, to push the top-aligned column down from the sheet
     * edge.
     */
    val halfSheetTopPadding = 30.dp
    val iconSize = 140.dp
    val horizontalPadding = 16.dp
    val smallSpacing = 8.dp
    /**
     * Same 16.dp as horizontalPadding, so the gap above the button matches the gap under the icon.
     */
    val mediumSpacing = horizontalPadding
    val buttonHeight = 48.dp
    val cornerRadius = 4.dp
    val titleFontSize = 22.sp
    val bodyFontSize = 16.sp
    val buttonFontSize = 16.sp

    /**
     * Renderiza o componente de mensagem de erro dentro do corpo do BottomSheet.
     */
    @Composable
    fun renderErrorSheet(
        modifier: Modifier = Modifier,
        sheetHeight: BottomSheetConfig,
        isDarkTheme: Boolean,
        onRetryClick: () -> Unit
    ) {
        // Only HALF counts as a half sheet; every other BottomSheetConfig value gets the centered
        // layout with zero top padding.
        val isHalfSheet = sheetHeight == BottomSheetConfig.HALF
        val contentAlignment = if (isHalfSheet) Alignment.TopCenter else Alignment.Center

        Box(
            modifier = modifier
                .background(if (isDarkTheme) Color.Black else Color.White)
                .fillMaxSize(),
            contentAlignment = contentAlignment
        ) {
            Column(
                modifier = Modifier.padding(top = if (isHalfSheet) halfSheetTopPadding else 0.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_error),
                    contentDescription = "ic_error",
                    modifier = Modifier.size(iconSize)
                )

                // horizontalPadding is reused here as a vertical gap, so 16.dp separates the icon
                // from the title.
                Spacer(modifier = Modifier.height(horizontalPadding))

                Text(
                    text = stringResource(R.string.st_no_internet_connection),
                    color = if (isDarkTheme) Color.White else backgroundColor,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(smallSpacing))

                Text(
                    text = stringResource(R.string.st_no_connection_message),
                    color = if (isDarkTheme) containerColor else surfaceColor,
                    fontSize = bodyFontSize,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.height(mediumSpacing))

                // Button colors invert with the theme. Dark theme gives a white button with
                // near-black text, and light theme gives a near-black button with white text.
                // Either way the button stands out from the panel background.
                Button(
                    onClick = onRetryClick,
                    modifier = Modifier.height(buttonHeight),
                    shape = RoundedCornerShape(cornerRadius),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isDarkTheme) Color.White else backgroundColor,
                        contentColor = if (isDarkTheme) backgroundColor else Color.White
                    )
                )
                {
                    Text(
                        text = stringResource(R.string.st_retry),
                        fontSize = buttonFontSize
                    )
                }
            }
        }
    }
}
