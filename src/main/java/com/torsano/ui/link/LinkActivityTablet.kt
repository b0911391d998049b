package com.torsano.ui.link

/** The link screen that ActionManager starts on tablets; it takes the same extras as LinkActivity. */
internal class LinkActivityTablet : LinkActivity()
