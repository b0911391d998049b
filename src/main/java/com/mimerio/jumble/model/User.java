package com.mimerio.jumble.model;

/** A user that a text message is addressed to (Message keeps the list). */
public final class User implements java.io.Serializable {
}
