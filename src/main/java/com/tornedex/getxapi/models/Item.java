package com.tornedex.getxapi.models;

/**
 * A row of a purchase list: either an Offer or a TaskInfo.
 */
public class Item {
}
