/*
 * Defines a fixed set of sixteen named Section constants, each built once when the class loads and
 * shared by every caller that reads the field.
 */
package app.deeplink;

import app.utils.MiscHelpers;

public final class Section extends MiscHelpers {
    /**
     * Section declares no fields of its own, so these constants carry no data and differ only in
     * which instance a caller holds.
     */
    public static final Section overview = new Section();
    public static final Section lineups = new Section();
    public static final Section stats = new Section();
    public static final Section table = new Section();
    public static final Section fixtures = new Section();
    public static final Section results = new Section();
    public static final Section transfers = new Section();
    public static final Section injuries = new Section();
    public static final Section news = new Section();
    public static final Section videos = new Section();
    public static final Section photos = new Section();
    public static final Section live = new Section();
    public static final Section highlights = new Section();
    public static final Section tickets = new Section();
    public static final Section squads = new Section();
    public static final Section trophies = new Section();
}
