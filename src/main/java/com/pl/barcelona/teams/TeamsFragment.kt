package com.pl.barcelona.teams

import androidx.fragment.app.Fragment

/**
 * The teams screen; its detail click opens the teams content over it in the parent's container.
 */
class TeamsFragment : Fragment(), TeamsCallbacks
