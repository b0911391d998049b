package com.torsano.data.settings

/**
 * Formats a byte as two lowercase hex digits.
 */
val byteToHexFunction: ((Byte) -> String) = {
    String.format("%02x", it)
}
