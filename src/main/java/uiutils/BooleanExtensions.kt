package uiutils

/**
 * True only for true; false and null both give false.
 */
fun isTrue(value: Boolean?): Boolean = value == true
