// Stand-in for a type of the channel SDK (the SDK is an outside service, not rebuilt here).
package com.zzywsuc.notifier;

import com.zzywsuc.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String code, String error);
}
