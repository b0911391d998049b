/*
 * Adds no members; every behaviour comes from ClipHostActivity under a separate name.
 */
package com.torsano.cliprefactoring.presentation.clip;

import app.clip.ClipHostActivity;

public final class ClipTabletActivity extends ClipHostActivity {}
