package com.tornedex.getxapi.models;

/**
 * Session data a purchase may carry; none is sent.
 */
public class UserSession {
}
