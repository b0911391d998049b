/*
 * Helpers for price text: extractNumericChars keeps the digits and separators,
 * stripNumbersAndSpaces keeps everything else, and parseLocalizedDouble reads the kept number.
 */
package app.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun String.parseLocalizedDouble(): Double {
    return if (this.contains(",")) {
        // A comma third from the end is taken as the decimal separator, so "12,50" gives 12.5.
        // Otherwise "1,234" has its commas dropped and gives 1234.0.
        if (this.indexOf(",") == this.length - 3) {
            val symbols = DecimalFormatSymbols()
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = ' '

            val decimalFormat = DecimalFormat()
            decimalFormat.setDecimalFormatSymbols(symbols)
            decimalFormat.parse(this)
            decimalFormat.parse(this)?.toDouble() ?: 0.0
        } else {
            this.replace(",", "").toDouble()
        }
    } else {
        this.toDouble()
    }
}

fun String.stripNumbersAndSpaces(): String {
    return buildString {
        for (element in this@stripNumbersAndSpaces) {
            if (!element.isDigit()
                && element != '.'
                && element != ','
                && !element.isWhitespaceOrSpace()
            ) {
                append(element)
            }
        }
    }
}

fun String.extractNumericChars(): String {
    return buildString {
        for (element in this@extractNumericChars) {
            if (element.isDigit() || element == '.' || element == ',') {
                append(element)
            }
        }
    }
}

fun Char.isWhitespaceOrSpace(): Boolean {
    return isWhitespace() || Character.isSpaceChar(this)
}
