package com.tornedex.getxapi.models;

/**
 * Store receipt of a purchase; coin purchases send none.
 */
public class PurchaseInfo {
}
