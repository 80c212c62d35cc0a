/*
 * Adds no fields, so Gson fills only the inherited meta block.
 */
package com.tornedex.getxapi.models.response;

public class GxEmptyResponse extends GxResponse{
}
