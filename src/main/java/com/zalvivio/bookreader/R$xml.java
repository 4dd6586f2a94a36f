/*
 * Holds eight int constants keyed by name, with values rising in name order from 2132082688;
 * standalone_badge through standalone_badge_offset are the five consecutive values 2132082696 to
 * 2132082700.
 */
package com.zalvivio.bookreader;

public final class R$xml {
    public static final int device_admin = 2132082688;
    public static final int pref_general = 2132082692;
    public static final int searchable = 2132082695;
    public static final int standalone_badge = 2132082696;
    public static final int standalone_badge_gravity_bottom_end = 2132082697;
    public static final int standalone_badge_gravity_bottom_start = 2132082698;
    public static final int standalone_badge_gravity_top_start = 2132082699;
    public static final int standalone_badge_offset = 2132082700;
}
