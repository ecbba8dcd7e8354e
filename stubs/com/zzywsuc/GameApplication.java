// Stand-in for the channel SDK's application class (the SDK is an outside service, not rebuilt here).
package com.zzywsuc;

import android.app.Application;

public class GameApplication extends Application {
}
