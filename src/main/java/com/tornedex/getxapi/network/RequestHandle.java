package com.tornedex.getxapi.network;

/**
 * One request in flight; its callback gets it back with the answer.
 */
public class RequestHandle {
}
