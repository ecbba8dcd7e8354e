// Stand-in for the channel SDK's billing (the SDK is an outside service, not rebuilt here):
// it keeps what it is handed and answers unpaid; no call of the app can make a pay succeed.
package com.zzywsuc;

import android.app.Activity;
import android.util.Log;

import com.zzywsuc.entity.GameRoleInfo;
import com.zzywsuc.entity.OrderInfo;

public class Payment {
    private static final Payment INSTANCE = new Payment();
    public OrderInfo order;
    public GameRoleInfo role;

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        order = orderInfo;
        role = roleInfo;
        Log.d("Payment", "pay " + orderInfo.getCpOrderID() + ": unpaid");
        Platform.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "", "unpaid");
    }
}
