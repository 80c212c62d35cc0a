/*
 * Integer resource ids handed to Context.getString; the two set in the static block are not
 * compile-time constants, so callers read them at run time.
 */
package com.tornedex.instagramprofile;

public final class StringResources {
    public static final int app_name = 2131165256;
    public static final int msg_network_error;
    public static final int msg_no_account;

    static {
        msg_network_error = 2131165296;
        msg_no_account = 2131165297;
    }
}
