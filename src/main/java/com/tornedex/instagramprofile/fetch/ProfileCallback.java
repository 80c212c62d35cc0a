/*
 * Receives fetch events: onStart first, then one of onSuccess or onError.
 */
package com.tornedex.instagramprofile.fetch;

import com.tornedex.instagramprofile.module.ProfileModule;

public interface ProfileCallback {

  void onStart();

  void onSuccess(ProfileModule module);

  void onError(String errorInfo);
}
