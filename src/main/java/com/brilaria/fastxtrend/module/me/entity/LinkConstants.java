/*
 * Shared mutable statics for the parts of one link; all start null and can be overwritten by any
 * code.
 */
package com.brilaria.fastxtrend.module.me.entity;

import android.net.Uri;

public class LinkConstants {
    public static String LINK_NAME;
    public static String LINK_SOURCE;
    public static String LINK_VALUE;
    public static Uri LINK_URI;
}
