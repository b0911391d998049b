package com.dalnoren.mcclient.FCBWorld.model;

/** Which sports the service shows, read from its JSON. */
public class SportVisibility {
}
