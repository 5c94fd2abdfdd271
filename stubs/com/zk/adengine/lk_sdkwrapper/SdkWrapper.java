/*
 * Stand-in for the zk ad engine (lk_sdkwrapper.SdkWrapper): what an engine ad is bound to, the
 * app's context and listener, the engine, and the folder the ad's files are read from.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;

import com.zk.adengine.lk_interfaces.SdkListener;
import com.zk.adengine.lk_sdk.f_2;

public class SdkWrapper {
    public Context context;
    public SdkListener listener;
    public f_2 engine;
    public String basePath;
}
