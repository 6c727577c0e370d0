// Stand-in for the Umeng push SDK (not served): receives the device token on registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);
}
