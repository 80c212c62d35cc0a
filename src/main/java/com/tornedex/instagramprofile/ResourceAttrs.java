/*
 * Declares an empty, final class holding no fields or methods.
 */
package com.tornedex.instagramprofile;

public final class ResourceAttrs {
}
