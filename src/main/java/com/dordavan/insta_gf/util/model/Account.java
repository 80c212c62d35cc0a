package com.dordavan.insta_gf.util.model;

/**
 * A profile the user has confirmed, kept in AccountStore.
 */
public class Account {
    public String username;
    public String userId;
    public String profilePicUrl;
}
