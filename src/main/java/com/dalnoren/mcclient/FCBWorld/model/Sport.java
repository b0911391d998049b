package com.dalnoren.mcclient.FCBWorld.model;

/** A sport; DatabaseHelper keeps a DAO for it, though no table is made or read. */
public class Sport {
}
