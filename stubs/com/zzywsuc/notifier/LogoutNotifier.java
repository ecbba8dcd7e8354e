// Stand-in for a type of the channel SDK (the SDK is an outside service, not rebuilt here).
package com.zzywsuc.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String error);
}
