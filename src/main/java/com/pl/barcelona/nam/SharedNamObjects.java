/*
 * Two distinct shared instances, primary and secondary, of a NamBaseAction subclass with no
 * members.
 */
package com.pl.barcelona.nam;

public final class SharedNamObjects extends NamBaseAction {
    public static final SharedNamObjects primary = new SharedNamObjects();
    public static final SharedNamObjects secondary = new SharedNamObjects();
}
