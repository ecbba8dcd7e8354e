// Stand-in for a type of the channel SDK (the SDK is an outside service, not rebuilt here).
package com.zzywsuc.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderID, String orderID, String extrasParams);

    void onCancel(String orderID);

    void onFailed(String cpOrderID, String orderID, String error);
}
