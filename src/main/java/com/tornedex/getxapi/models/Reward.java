package com.tornedex.getxapi.models;

/**
 * What an order or a task is for: a BlockList (an account) or a MediaRequest (a media).
 */
public class Reward {
}
