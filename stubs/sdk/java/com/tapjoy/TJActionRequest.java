// Stand-in for the Tapjoy SDK's purchase/reward request; the app only passes it along.
package com.tapjoy;

public interface TJActionRequest {
}
