package com.zenvovel.test;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import com.zzywsuc.Payment;
import com.zzywsuc.Platform;
import com.zzywsuc.User;
import com.zzywsuc.entity.OrderInfo;
import com.zzywsuc.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * These are the two permissions in the order requestPermission is expected to ask for them,
     * and onRequestPermissionsResult is fed the same array.
     */
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
    /**
     * The controller is kept so tests can drive further lifecycle steps, such as pause then
     * resume, on the same activity.
     */
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start, post-create, resume and visible, so every test starts from a
        // resumed activity.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    /** The game's scripts call init first, with the names of their callbacks. */
    private UnityPlayerActivity ready() {
        // The empty first argument and these names are what later replies carry: "Game" and the
        // method names appear in each logged UnitySendMessage line.
        activity.init("", "Game", "onLogin", "onPay", "onLogout", "onQuit");
        return activity;
    }

    private static List<String> engineLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** What the game was answered through UnitySendMessage. */
    private static List<String> answers() {
        List<String> lines = new ArrayList<>();
        for (String line : engineLog()) {
            // Keeps only replies and strips the prefix, so "UnitySendMessage Game onPay " becomes
            // "Game onPay ", where the trailing space is the empty message.
            if (line.startsWith("UnitySendMessage ")) {
                lines.add(line.substring("UnitySendMessage ".length()));
            }
        }
        return lines;
    }

    @Test
    public void onCreateShowsEngineViewUnderBackgroundAndInitsSdk() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine view is the content root and the background view is its first child, which is
        // why removing the background later leaves the engine view with no children.
        assertSame(activity.mUnityPlayer, content.getChildAt(0));
        assertSame(activity.bgView, activity.mUnityPlayer.getChildAt(0));
        assertNotNull(activity.bgView.getBackground());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(ShadowLog.getLogsForTag("LogUtil").stream().anyMatch(item -> item.msg.equals("quick sdk init success")));
    }

    @Test
    public void initTakesBackgroundAwayAndNamesLaterAnswers() {
        // userCenter is expected to answer only with a logout carrying an empty message, and after
        // init the background is expected to be gone.
        ready().userCenter("s1", "Server", "area", "r1", "Role", 1, 0);
        assertNull(activity.bgView);
        assertEquals(0, activity.mUnityPlayer.getChildCount());
        assertEquals(List.of("Game onLogout "), answers());
    }

    @Test
    public void doLoginAnswersWithGuestIdentity() {
        ready().doLogin("{}");
        UserInfo user = User.getInstance().user;
        assertEquals(List.of("Game onLogin {\"channelId\":\"0\",\"uid\":\"" + user.getUID() + "\",\"token\":\"" + user.getToken() + "\"}"), answers());
    }

    @Test
    public void sdkLogoutAndSwitchAccountAnswerLogout() {
        ready();
        // Both SDK events are raised by calling the notifiers the activity registered with
        // Platform. Each is expected to tell the game onLogout with an empty message, and the
        // switched UserInfo is not passed on.
        Platform.getInstance().getLogoutNotifier().onSuccess();
        Platform.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        assertEquals(List.of("Game onLogout ", "Game onLogout "), answers());
    }

    @Test
    public void restartGameDialogFinishesActivity() {
        // restartGame is called without init, so the dialog does not depend on the game's callback
        // names; it must not be cancelable and offers a neutral button.
        activity.restartGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换账号", shadowOf(dialog).getTitle().toString());
        assertEquals("切换账号需要重启游戏", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        Button restart = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("重启游戏", restart.getText().toString());
        restart.performClick();
        // The button's handling is posted to the main looper, so the looper is idled before
        // finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payHandsOrderToSdkAndAnswersOnlyPaidOrders() {
        // Worked values: the amount string "6.5" is expected to become both amount and price 6.5
        // with count 1. The extras are expected to be the server id, product id and role id joined
        // by commas, "s1,p1,r1".
        ready().pay("s1", "Server", "area", "r1", "Role", 5, 2, "o1", "p1", "Gems", "60 gems", "6.5", "0", "");
        OrderInfo order = Payment.getInstance().order;
        assertEquals("o1", order.getCpOrderID());
        assertEquals(1, order.getCount());
        assertEquals(6.5, order.getAmount(), 0);
        assertEquals(6.5, order.getPrice(), 0);
        assertEquals("s1,p1,r1", order.getExtrasParams());
        assertEquals("r1", Payment.getInstance().role.getGameRoleID());
        controller.pause().resume();
        assertEquals(List.of(), answers());

        // A success is raised by hand through the registered pay notifier and is expected to
        // answer onPay with an empty message at once.
        Platform.getInstance().getPayNotifier().onSuccess("o1", "sdk-o1", "s1,p1,r1");
        assertEquals(List.of("Game onPay "), answers());
        // With startPay true, the next resume is expected to answer onPay again and reset the
        // flag.
        activity.startPay = true;
        controller.pause().resume();
        assertEquals(List.of("Game onPay ", "Game onPay "), answers());
        assertFalse(activity.startPay);
    }

    @Test
    public void roleReportsReachSdk() {
        User user = User.getInstance();
        // createRole is expected to report a created role with level "1" and to keep only the day
        // part of the time string it is given.
        activity.createRole("s1", "Server", "area", "r1", "Role", "vip", "2026-12-16 10:00:00");
        assertTrue(user.roleIsCreate);
        assertEquals("1", user.roleInfo.getGameUserLevel());
        assertEquals("2026-12-16", user.roleInfo.getRoleCreateTime());

        // enterGame is expected to report an existing role, with isCreate false, and to replace
        // the stored role and its creation day.
        activity.enterGame("s1", "Server", "area", "r1", "Role", 3, 0, "vip", "2026-12-17 10:00:00");
        assertFalse(user.roleIsCreate);
        assertEquals("2026-12-17", user.roleInfo.getRoleCreateTime());
        // With the stored role cleared, a second enterGame with the same arguments is expected not
        // to reach the SDK.
        user.roleInfo = null;
        activity.enterGame("s1", "Server", "area", "r1", "Role", 3, 0, "vip", "2026-12-17 10:00:00");
        assertNull(user.roleInfo);

        // levelUp is expected to report the new level as the string "4".
        activity.levelUp("s1", "Server", "area", "r1", "Role", 4, 0, "vip");
        assertEquals("4", user.roleInfo.getGameUserLevel());
    }

    @Test
    public void gameQuitAsksGameUnlessSdkShowsExitDialog() {
        // Without the SDK's own exit dialog, gameQuit hands the choice to the game by answering
        // onQuit with "1" and leaves the activity running.
        ready().gameQuit();
        assertEquals(List.of("Game onQuit 1"), answers());
        assertFalse(activity.isFinishing());

        Platform.getInstance().showExitDialog = true;
        // The flag lives on the Platform singleton, so it is put back in finally even if gameQuit
        // throws.
        try {
            activity.gameQuit();
        } finally {
            Platform.getInstance().showExitDialog = false;
        }
        // With the SDK dialog on, gameQuit is expected to finish the activity and send no further
        // reply, so answers() still holds only the first onQuit.
        assertTrue(activity.isFinishing());
        assertEquals(1, answers().size());
    }

    @Test
    public void copyTextToClipboard() {
        activity.CopyTextToClipboard("copy me");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals("copy me", clipboard.getText().toString());
    }

    @Test
    public void deviceIdsFollowPermissions() {
        activity.requestPermission();
        // Both permissions are expected in one request, in the PERMISSIONS order.
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setDeviceId("device-1");
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        // Phone-state access is withdrawn after each result is delivered. idfa() is therefore
        // expected to give what was captured when the result came in: "" after the denial and the
        // device id after the grant.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("", activity.idfa());
        shadowOf(telephony).setReadPhoneStatePermission(true);
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("device-1", activity.idfa());

        // ANDROID_ID is written into Robolectric's secure settings, and androidid() is expected to
        // return it unchanged.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "android-1");
        assertEquals("android-1", activity.androidid());
    }

    @Test
    public void lifecycleAndInputReachEngine() {
        // Each lifecycle step and input is expected to reach the engine view, which logs the call,
        // with destroy arriving as quit.
        controller.pause().resume();
        activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        activity.onLowMemory();
        controller.pause().stop().destroy();
        List<String> log = engineLog();
        assertTrue(log.containsAll(List.of("pause", "resume", "lowMemory", "quit")));
        // KeyEvent.toString begins with "KeyEvent", so this matches the logged key event whatever
        // its fields.
        assertTrue(log.stream().anyMatch(line -> line.startsWith("injectEvent KeyEvent")));
    }
}
