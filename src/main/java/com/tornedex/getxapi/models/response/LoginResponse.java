/*
 * A login reply needs nothing beyond GxResponse's meta, which PostRequest checks.
 */
package com.tornedex.getxapi.models.response;

public class LoginResponse extends GxResponse {
}
