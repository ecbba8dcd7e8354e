/*
 * Hosts the Unity player and connects it to a game SDK reached through the Platform, Sdk, User,
 * Payment and Extend singletons. onCreate builds the player and lays a background image over it.
 * It then registers the SDK listeners and initialises the SDK. The Unity side must then call init,
 * which names the receiving game object and its callback methods and removes that image. SDK
 * results return to Unity through UnitySendMessage using those names. Login, role reports and
 * payments requested by Unity are forwarded to the SDK on the UI thread, and lifecycle, input and
 * memory events go to both the player and the SDK.
 */
package com.zenvovel.test;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayer;
import com.zzywsuc.Extend;
import com.zzywsuc.Payment;
import com.zzywsuc.Platform;
import com.zzywsuc.Sdk;
import com.zzywsuc.User;
import com.zzywsuc.entity.GameRoleInfo;
import com.zzywsuc.entity.OrderInfo;
import com.zzywsuc.entity.UserInfo;
import com.zzywsuc.notifier.ExitNotifier;
import com.zzywsuc.notifier.InitNotifier;
import com.zzywsuc.notifier.LoginNotifier;
import com.zzywsuc.notifier.LogoutNotifier;
import com.zzywsuc.notifier.PayNotifier;
import com.zzywsuc.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

public class UnityPlayerActivity extends Activity
{
	// UnityPlayerproxy handles communication with the Unityengine.
	protected UnityPlayer mUnityPlayer;
	private String base64;
	/**
	 * Target object for every UnitySendMessage. Together with loginSuccess, logout, paySuccess and
	 * doGameQuit, it holds null until init sets it, so init must run before any callback that
	 * messages Unity.
	 */
	private String gameObj;
	private String loginSuccess;
	private String logout;
	private String paySuccess;
	private String MacAddr;
	private String pName;
	private String doGameQuit;
	private Map<String, Integer> pMap;

	/**
	 * Cached lazily by getTelephonyManager.
	 */
	private TelephonyManager mTelephonyManager;

	/**
	 * Device id from TelephonyManager. It stays empty until the permission result or getDeviceId
	 * reads it successfully.
	 */
	private String mDeviceId = "";
	/**
	 * Set true by pay. Every PayNotifier outcome and onResume clear it.
	 */
	boolean startPay = false;
	/**
	 * First 10 characters of the creation time from createRole or the first enterGame. It is sent
	 * as the role creation time in every later role report and order.
	 */
	private String regTime = "";
	ImageView bgView;
	/**
	 * Set by the first enterGame so that later calls do not report the role again.
	 */
	public boolean isFirstEnter = false;


    protected void onCreate(Bundle savedInstanceState) {
        // 不显示标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

		// 保持屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().takeSurface(null);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // The player must exist before startSplash, because the background image is added as its
        // child.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // The image stays over the player until init calls HideSplash.
        startSplash();



		//判断当前是否是横屏
		boolean isLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// Orientation at creation time is passed to the SDK before any listener is set or init is
		// called.
		Platform.getInstance().setIsLandScape(isLandScape);
		//SDK初始化监听
		Platform.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				LogUtil.d("quick sdk init success");
			}

			@Override
			public void onFailed(String code, String error) {
				LogUtil.d("quick sdk init failed : " + code + " " + error);
			}

		});

		//SDK登录监听
		Platform.getInstance().setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// Sends Unity a JSON string with channel type, user id and token, e.g.
				// {"channelId":"1","uid":"42","token":"t"}. The values are inserted as they are,
				// without escaping.
				UnityPlayer.UnitySendMessage(gameObj, loginSuccess, String.format("{\"channelId\":\"%s\",\"uid\":\"%s\",\"token\":\"%s\"}", Extend.getInstance().getChannelType(), userInfo.getUID(), userInfo.getToken()));
			}

			@Override
			public void onCancel() {
				LogUtil.d("login onCancel");
			}

			@Override
			public void onFailed(String code, String error) {
				LogUtil.d("login onFailed");
			}
		});

		//SDK登出监听
		Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				// Unity receives the logout method with an empty argument.
				UnityPlayer.UnitySendMessage(gameObj, logout, "");
			}

			@Override
			public void onFailed(String code, String error) {
				LogUtil.d("logout onFailed");
			}

		});

		//SDK切换账号监听
		Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				LogUtil.d("SwitchAccount onSuccess");
				// A successful account switch is reported to Unity the same way as a logout.
				UnityPlayer.UnitySendMessage(gameObj, logout, "");
			}

			@Override
			public void onCancel() {
				LogUtil.d("SwitchAccount onCancel");
			}

			@Override
			public void onFailed(String code, String error) {
				LogUtil.d("SwitchAccount onFailed");
			}
		});


		//SDK 充值回调监听
		Platform.getInstance().setPayNotifier(new PayNotifier() {
			@Override
			public void onSuccess(String cpOrderID, String orderID, String extrasParams) {

				LogUtil.d("pay success");
				// Every payment outcome clears startPay, so onResume does not report this payment
				// again. Only onSuccess sends paySuccess to Unity.
				startPay = false;
				UnityPlayer.UnitySendMessage(gameObj, paySuccess, "");
			}

			@Override
			public void onCancel(String orderID) {
				LogUtil.d("pay onCancel");
				startPay = false;

			}

			@Override
			public void onFailed(String cpOrderID, String orderID, String error) {
				LogUtil.d("pay onFailed");
				startPay = false;
			}
		});

		//SDK退出监听
		Platform.getInstance().setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				LogUtil.d("ExitNotifier");
				// Success ends the activity, and onDestroy then quits the player.
				finish();
			}

			@Override
			public void onFailed(String code, String error) {
				LogUtil.d("exit onFailed");
			}
		});


        // All listeners are registered before the SDK receives onCreate and init.
        Sdk.getInstance().onCreate(this);

        //quick sdk初始化
        Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
    }

	/**
	 * Requests phone-state and storage-write permissions together, with request code 1, when
	 * either is missing. If the check itself throws, it requests them anyway. The answer arrives
	 * in onRequestPermissionsResult.
	 */
	public void requestPermission() {
		//判读是否具有权限
		try {

			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
					||
					ContextCompat.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)

			{
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
						1);
			}

		} catch (Exception e) {
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first grant result is checked; for a request from requestPermission that is
		// READ_PHONE_STATE.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			try {
				// If reading the id throws, the exception is printed and mDeviceId keeps its
				// previous value.
				mDeviceId = getTelephonyManager(UnityPlayer.currentActivity).getDeviceId();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Fetches the TelephonyManager from the given context once. Later calls return the cached one
	 * and ignore their argument.
	 */
	public TelephonyManager getTelephonyManager(Context context) {
		if (mTelephonyManager == null) {
			mTelephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		return mTelephonyManager;
	}

	/**
	 * Reads the id again on every call. If reading throws, the previously cached value is printed
	 * and returned, which is empty at start.
	 */
	public String getDeviceId(Context context) {
		try {
			mDeviceId = getTelephonyManager(context).getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("mDeviceId=" + mDeviceId + " ");
		return mDeviceId;
	}

	public String Udid() {
		return "";
	}

	/**
	 * Returns the telephony device id via getDeviceId, using Unity's current activity.
	 */
	public String idfa() {
		return getDeviceId(UnityPlayer.currentActivity);
	}

	public String androidid() {
		return getAndroidID(UnityPlayer.currentActivity);
	}

    /**
     * Reads ANDROID_ID from secure settings. Any exception leaves the result as an empty string.
     */
    private String getAndroidID(Context context) {
        String id = "";
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
		System.out.println("ANDROID_ID=" + id + " ");
		return id;
    }

	/**
	 * Called from Unity to store the target object and the method names for login, pay, logout and
	 * quit messages. It then removes the background image.
	 */
	public void init(String base64, String gameObject, String loginSuccess, String paySuccess, String logout, String gameQuit) {
		this.base64 = base64;
		this.gameObj = gameObject;
		this.loginSuccess = loginSuccess;
		this.paySuccess = paySuccess;
		this.logout = logout;
		this.doGameQuit = gameQuit;
		HideSplash();
	}

	/**
	 * Looks up a drawable named "background" at run time and adds it as a view over the player. If
	 * no such drawable exists, the id is 0 and the view has no background.
	 */
	private void startSplash() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				bgView = new ImageView(UnityPlayer.currentActivity);
				@SuppressLint("DiscouragedApi") int id = getResources().getIdentifier("background", "drawable", getPackageName());
				bgView.setBackgroundResource(id);
				mUnityPlayer.addView(bgView);
			}
		});
	}

	/**
	 * On the UI thread, removes the image added by startSplash and drops the reference.
	 */
	private void HideSplash() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mUnityPlayer.removeView(bgView);
				bgView = null;
			}
		});
	}

	/**
	 * The clipboard write is posted to the UI thread.
	 */
	public void CopyTextToClipboard(final String CopyText) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// 将文本内容放到系统剪贴板里。
				cm.setText(CopyText);
			}
		});
	}

	/**
	 * 登录接口
	 * @param json
	 */
	public void doLogin(String json) {
		// Login starts on the UI thread. Its outcome returns through the LoginNotifier set in
		// onCreate.
		runOnUiThread(() -> {
			User.getInstance().login(UnityPlayerActivity.this);
		});
	}

	/**
	 * 重启游戏
	 */
	public void restartGame() {
		// Shows a dialog that back and outside touches cannot dismiss. Its only button finishes
		// this activity.
		runOnUiThread(() -> {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(UnityPlayer.currentActivity);
			alertDialog.setTitle("切换账号");
			alertDialog.setMessage("切换账号需要重启游戏");
			alertDialog.setCancelable(false);
			alertDialog.setNeutralButton("重启游戏", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					UnityPlayerActivity.this.finish();
				}
			});
			alertDialog.show();
		});
	}


	/**
	 * 支付
	 * @param serverId
	 * @param serverName
	 * @param serverArea
	 * @param roleId
	 * @param roleName
	 * @param roleLevel
	 * @param vip
	 * @param orderId
	 * @param productId
	 * @param productName
	 * @param productDesc
	 * @param productPrice
	 * @param productCount
	 * @param extra
	 */
	public void pay(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip,
					String orderId, String productId, String productName, String productDesc, String productPrice, String productCount, String extra) {

		// productCount and productPrice must be numeric strings. Otherwise parseInt or parseFloat
		// throws before the SDK is called, and startPay is already true.
		startPay = true;
		//设置用户信息
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(serverId);//服务器Id
		gameRoleInfo.setServerName(serverName);//服务器名称
		gameRoleInfo.setGameRoleName(roleName);//角色名
		gameRoleInfo.setGameRoleID(roleId);//角色id
		gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));//游戏里的角色等级
		gameRoleInfo.setVipLevel(String.valueOf(vip));//VIP等级
		gameRoleInfo.setGameBalance("0");//游戏货币余额
		gameRoleInfo.setPartyName("默认工会");//工会名称
		// regTime is empty until createRole or the first enterGame has run.
		gameRoleInfo.setRoleCreateTime(regTime);//创建角色时间

        //设置充值道具信息
        OrderInfo orderInfo = new OrderInfo();
		orderInfo.setCpOrderID(orderId);//订单Id
		orderInfo.setGoodsName(productName);//商品名
		// A count of 0 is sent as 1, so "0" becomes 1 and "3" stays 3. Other values pass through
		// unchanged.
		orderInfo.setCount(Integer.parseInt(productCount) == 0 ? 1 : Integer.parseInt(productCount));//购买数量
		// The same price is sent as both amount and unit price, whatever the count. For example,
		// count 3 with price "6" sends amount 6.
		orderInfo.setAmount(Float.parseFloat(productPrice));//商品金额
		orderInfo.setGoodsID(productId);//商品Id
		orderInfo.setGoodsDesc(productDesc);//商品描述
		orderInfo.setPrice(Float.parseFloat(productPrice));//商品单价
		// The extras join serverId, productId and roleId with commas, e.g. "1,gem60,1001".
		orderInfo.setExtrasParams(String.format("%s,%s,%s", serverId, productId, roleId));//透传参数

		//SDK去支付
		runOnUiThread(() -> {
			// Payment runs on the UI thread. Its outcome comes back through the PayNotifier, which
			// clears startPay.
			Payment.getInstance().pay(UnityPlayerActivity.this, orderInfo, gameRoleInfo);
		});
	}

	/**
	 * 退出游戏
	 */
	public void gameQuit() {
		// If the SDK shows its own exit dialog, quitting is handed to the SDK. Otherwise Unity's
		// quit method is called with "1".
		if (Platform.getInstance().isShowExitDialog()) {

			//quickSDK退出
			Sdk.getInstance().exit(this);
			Log.d("quicktag" ,"sdkQuit");
		} else {
			Log.d("quicktag" ,"gameQuit");
			UnityPlayer.UnitySendMessage(gameObj, this.doGameQuit, "1");
		}
	}

	/**
	 * The role arguments are ignored; Unity is only sent the logout message.
	 */
	public void userCenter(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip) {
		UnityPlayer.UnitySendMessage(gameObj, this.logout, "");
	}

	/**
	 * 创建角色
	 * @param serverId
	 * @param serverName
	 * @param serverArea
	 * @param roleId
	 * @param roleName
	 * @param gameVipName
	 * @param gameCreateTime
	 */
	public void createRole(String serverId, String serverName, String serverArea, String roleId, String roleName, String gameVipName, String gameCreateTime) {
		// Keeps the first 10 characters of the creation time; a shorter string throws
		// StringIndexOutOfBoundsException. The role is then reported as new, at level 1 and VIP 0.
		regTime = gameCreateTime.substring(0, 10);
		SetRoleInfo(serverId, serverName, serverArea, roleId, roleName, 1, 0, gameVipName, true);
	}

	/**
	 * 进入游戏
	 * @param serverId
	 * @param serverName
	 * @param serverArea
	 * @param roleId
	 * @param roleName
	 * @param roleLevel
	 * @param vip
	 * @param gameVipName
	 * @param gameCreateTime
	 */
	public void enterGame(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip, String gameVipName, String gameCreateTime) {
		// Only the first call reports the role. Later calls do nothing unless isFirstEnter is
		// cleared.
		if (!isFirstEnter) {
			regTime = gameCreateTime.substring(0, 10);
			SetRoleInfo(serverId, serverName, serverArea, roleId, roleName, roleLevel, vip, gameVipName, false);
			isFirstEnter = true;
		}
	}


	/**
	 * 角色升级
	 * @param serverId
	 * @param serverName
	 * @param serverArea
	 * @param roleId
	 * @param roleName
	 * @param roleLevel
	 * @param vip
	 * @param gameVipName
	 */
	public void levelUp(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip, String gameVipName) {
		// Reports the new level and VIP for an existing role, so isCreate is false.
		SetRoleInfo(serverId, serverName, serverArea, roleId, roleName, roleLevel, vip, gameVipName, false);
	}




	/**
	 * 设置角色信息
	 * @param serverId
	 * @param serverName
	 * @param serverArea
	 * @param roleId
	 * @param roleName
	 * @param roleLevel
	 * @param vip
	 * @param gameVipName
	 * @param isCreate 是否是新注册角色
	 */
	public void SetRoleInfo(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip, String gameVipName, boolean isCreate) {
		//设置用户信息
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(serverId);//服务器Id
		gameRoleInfo.setServerName(serverName);//服务器名称
		gameRoleInfo.setGameRoleName(roleName);//角色名
		gameRoleInfo.setGameRoleID(roleId);//角色id
		gameRoleInfo.setGameBalance("0");//游戏货币余额
		gameRoleInfo.setVipLevel(String.valueOf(vip));//VIP等级
		gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));//游戏里的角色等级
		gameRoleInfo.setPartyName("默认工会");//工会名称
		gameRoleInfo.setRoleCreateTime(regTime);//创建角色时间
		// Fields the game does not track are sent as empty strings, and the balance always as "0".
		gameRoleInfo.setPartyId("");//工会id
		gameRoleInfo.setGameRoleGender("");//角色性别
		gameRoleInfo.setGameRolePower("");//游戏角色战力，即玩家战力
		gameRoleInfo.setPartyRoleId("");//角色所在工会ID
		gameRoleInfo.setPartyRoleName("");//角色所在工会中的职位名称
		gameRoleInfo.setProfessionId("");//角色职业ID
		gameRoleInfo.setProfession("");//角色职业名称
		gameRoleInfo.setFriendlist("");//游戏好友关系列表

		//SDK去上传
		runOnUiThread(() -> {
			// isCreate tells the SDK whether this is a newly registered role. The upload runs on
			// the UI thread.
			User.getInstance().setGameRoleInfo(UnityPlayerActivity.this, gameRoleInfo, isCreate);
		});
	}

	/**
	 * This getter and the ones after it return fixed values and read no state. The int results are
	 * 0/1 flags.
	 */
	public String channel() {
		return "quick_unity2018";
	}

	public String subChannel() {
		return "quick_unity2018";
	}

	public String zoneTag() {
		return "quick_unity2018";
	}

	public int hasPrologue() {
		return 1;
	}

	public int hideActivity() {
		return 0;
	}

	public int usercenter() {
		return 1;
	}

	public void setMode(boolean isDebug) {
	}

	public int isSelfLogin() {
		return 0;
	}

	public int hidePay() {
		return 0;
	}

	public int is3rdPay() {
		return 0;
	}

	public String platform() {
		return "android";
	}

	public void pay3rd(String serverId, String serverName, String serverArea, String roleId,
					   String roleName, int roleLevel, int vip, String extra) {
	}

	//支付安卓原生方式
	public int isStandardClientPay() {
		return 0;
	}
	//支付渠道
	public int enableWeChatWebPay()
	{
		return 0;
	}
	public int enableAibeiWebPay() {
		return 0;
	}

	public int enableAlipay()
	{
		return 0;
	}
	public  int payShowLoading()
	{
		return 0;
	}
	/**
	 * Returns a fixed name string.
	 */
	public String loginUrl() {
		return "QuickSDKLogin";
	}

	public String chooseZoneUrl() {
		return "doChooseZone";
	}

	public String checkOrderUrl() {
		return "checkQuickSDKOrder";
	}

	public String calcSign(String str, String f, String value) {
		return "";
	}

	public void doInstall() {
	}

	public void selectServer(String s) {
	}

	public void consume(String serverId, String serverName, String serverArea, String roleId,
						String roleName, int roleLevel, String mac, int money, int vip) {
	}

	public void give(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, String goodsId, int count) {
	}

	public void task(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip,
					 String mac, int money) {
	}


	/**
	 * 提交剧情副本任务
	 * @param serverId
	 * @param serverName
	 * @param serverArea
	 * @param roleId
	 * @param roleName
	 * @param chapterId
	 * @param missionId
	 * @param missionState
	 */
	public void submitPVEMission(String serverId, String serverName, String serverArea, String roleId, String roleName, int chapterId, int missionId, String missionState) {
		Map map = new HashMap();
		map.put("daGuanId", chapterId);
		map.put("xiaoGuanId", missionId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The activity result goes to the superclass first, then to the SDK.
		super.onActivityResult(requestCode, resultCode, data);
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    protected void onNewIntent(Intent intent) {
        // setIntent runs first, so later getIntent calls see the new intent.
        setIntent(intent);
        super.onNewIntent(intent);
		Sdk.getInstance().onNewIntent(intent);
    }

    public void onStart() {
        super.onStart();
		Sdk.getInstance().onStart(this);
    }

    public void onStop() {
        super.onStop();
		Sdk.getInstance().onStop(this);
    }

    public void onRestart() {
        super.onRestart();
		Sdk.getInstance().onRestart(this);
    }

	public void onLowMemory() {
		super.onLowMemory();
		// The player is asked to free memory.
		mUnityPlayer.lowMemory();
	}

	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL also reaches the player; other levels go only to the
		// superclass.
		if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

    protected void onDestroy() {
        // The player quits before the superclass and the SDK are destroyed.
        mUnityPlayer.quit();
        super.onDestroy();
		Sdk.getInstance().onDestroy(this);
    }

    protected void onPause() {
        super.onPause();
        // The player pauses after the superclass, and the SDK after the player.
        mUnityPlayer.pause();
        Sdk.getInstance().onPause(this);
    }

    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        Sdk.getInstance().onResume(this);
        // If no payment callback has cleared startPay by resume, this waits 1500 ms on the calling
        // thread. It then sends paySuccess to Unity and clears the flag.
        if (startPay) {
        	try {
				Thread.sleep(1500);
				UnityPlayer.UnitySendMessage(gameObj, paySuccess, "");
				startPay = false;
				System.out.println("paysuccess支付成功");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Configuration changes are forwarded to the player.
		mUnityPlayer.configurationChanged(newConfig);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Focus changes are forwarded to the player.
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * Takes the same branch as gameQuit. In the else case, gameQuit checks the dialog flag again
	 * before messaging Unity.
	 */
	private void exit() {
		Log.d("quicktag" ,"exit");
		if (Platform.getInstance().isShowExitDialog()){
			//QuickSDK退出
			Sdk.getInstance().exit(this);
			Log.d("quicktag" ,"sdkQuit");
		}
		else {
			Log.d("quicktag" ,"gameQuit");
			gameQuit();
		}
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE key events go straight to the player here. Single presses reach it
		// through onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
			return mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Keep-screen-on is set again once the window is attached.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key, touch and generic motion events all go to the player, whose return value reports
        // whether the event was consumed.
        return mUnityPlayer.injectEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
	    return mUnityPlayer.injectEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
	    return mUnityPlayer.injectEvent(event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
		return mUnityPlayer.injectEvent(event);
	}

	public String googleInit() {
		return "";
	}

	public void onPay(String serverid, String serverName, String serverArea, String roleid, String roleName,
					  int levelMin, int vipLevel, String orderid, String goodsID, String goodsName, String mark, String price, int productCount) {
	}

	public void vipLevelup(String serverId, String serverName, String serverArea, String roleId, String roleName, int roleLevel, int vip) {
	}
}
