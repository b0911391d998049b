package com.pl.barcelona.matchcentre.info.selritia

/**
 * The fixture has no live blog: its overview came back without a header to take the blog id from.
 */
class EmptySelriTiaException : Exception()
