// Stand-in for the channel SDK's sign-in (the SDK is an outside service, not rebuilt here):
// login signs a guest in; the role last handed in is kept where a test can read it.
package com.zzywsuc;

import android.app.Activity;
import android.util.Log;

import com.zzywsuc.entity.GameRoleInfo;
import com.zzywsuc.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User INSTANCE = new User();
    private static int guests;
    public UserInfo user;
    public GameRoleInfo roleInfo;
    public boolean roleIsCreate;

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        user = new UserInfo("guest" + (++guests), UUID.randomUUID().toString());
        Log.d("User", "login " + user.getUID());
        Platform.getInstance().getLoginNotifier().onSuccess(user);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        roleInfo = role;
        roleIsCreate = isCreate;
    }
}
