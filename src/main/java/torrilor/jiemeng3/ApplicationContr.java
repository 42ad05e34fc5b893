/*
 * Application subclass that acts as the process-wide hub. onCreate records the instance and
 * application context in static fields, reads the eye-shield preference, starts tracking the
 * foreground activity, installs a crash handler and caches the screen size. The static preference
 * helpers all reach the context through getContext(), so they only work once onCreate has run. It
 * also creates a single Volley RequestQueue and ImageLoader on first use and shares them with
 * every caller; requests are tagged so they can be cancelled in groups.
 */
package torrilor.jiemeng3;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import torrilor.jiemeng3.fragment.LruBitmapCache;

import java.util.ArrayList;

public class ApplicationContr extends Application{

    public Activity getmActivity() {
        return mActivity;
    }

    private int loginUid;
    private boolean isLogin;
    /**
     * One shared AdInfo starts out empty. Callers receive this same object from getAdinfo and fill
     * it in themselves.
     */
    private AdInfo adInfo = new AdInfo();
    private ArrayList myList = new ArrayList();
    public static final String BASE_URL = "http://192.168.155.1:8080/zhbj/";
    public static final String url = "https://m.qingting.fm/";
    public boolean isShowing;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;
    private static ApplicationContr mInstance;
    public static final int PAGE_SIZE = 7;
    private int listADNum;
    private int InsertADNum;
    /**
     * 儿童模式(倒计时模式)
     */
    public static int PARENTAL_CONTROL_MODE_COUNT_DOWN = 1;
    /**
     * 儿童模式（固定时间模式）
     */
    public static int PARENTAL_CONTROL_MODE_TIME_FIXED = 3;
    /**
     * 儿童模式(时间间隔模式)
     */
    public static int PARENTAL_CONTROL_MODE_TIME_INTERVAL = 2;
    public static Context sContext;//通用上下文
    public static int sScreenWidth;//屏幕的宽度
    public static int sScreenHeight;//屏幕的分辨率高度
    private static final String TAG = ApplicationContr.class.getSimpleName();
    /**
     * The reluctant group captures the text between the start and end markers and stops at the
     * first end marker it reaches.
     */
    public static final String REGEX = "米听1软件开始(.*?)米听1软件结束";
    public static final String CSDNURL = "https://blog.example/lpost/post_0001";
    public boolean isOpenEyeShield = false;
    private static final String SharePref = "share.pref";
    private static final String NIGHT_SWITCH = "night_switch";
    private static final String FIRST_START = "first_start";
    public static final String FONTS = "fontSize";

    /**
     * Points at the activity currently in front, as kept by bindActivity. It is null between an
     * onPause and the next create or resume.
     */
    public Activity mActivity;
    /**
     * Returns null if called before onCreate has assigned the instance.
     */
    public static ApplicationContr getInstance() {
        return mInstance;
    }
    public AdInfo getAdinfo() {
        return adInfo;
    }
    /**
     * Calling getRequestQueue first guarantees the queue exists, so the loader, created once with
     * an LruBitmapCache, shares the app's single queue.
     */
    public ImageLoader getImageLoader() {
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this.requestQueue,
                    new LruBitmapCache());
        }
        return this.imageLoader;
    }
    public int getlistADNum() {
        return listADNum;
    }
    public ArrayList getMyList() {
        return myList;
    }
    public int getInsertADNum() {
        return InsertADNum;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // mContext must be set before getPreferences on the next lines, because getPreferences
        // reaches it through getContext().
        mContext = getApplicationContext();
        resources = mContext.getResources();
        isOpenEyeShield = getPreferences().getBoolean("sp_key_eye_shield_switch", false);
        bindActivity();
        startAlarm();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getAppExceptionHandler(this));
        sContext = getApplicationContext();
//获取屏幕宽度
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Width and height are read once at startup, so they reflect the orientation at launch and
        // are not updated afterwards.
        wm.getDefaultDisplay().getMetrics(dm);
        sScreenWidth = dm.widthPixels;
        sScreenHeight = dm.heightPixels;
    }
    public void startAlarm() {
        getPreferences().getBoolean("sp_key_eye_shield_switch", false);
    }
    /**
     * 记录当前处于前台的Activity
     */
    private void bindActivity() {
        // Activities are assigned on create and on resume and cleared on pause. During a switch
        // the old activity pauses before the new one resumes, so the field ends up on the new
        // activity.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                mActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
    private static Context mContext;
    /**
     * Never returns null. If the package lookup throws, an empty PackageInfo with default field
     * values is returned instead.
     */
    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            packageInfo = new PackageInfo();
        }
        return packageInfo;
    }
    private static Resources resources;


    public static ApplicationContr getContext() {
        // The cast holds because mContext is the application context, which is this Application
        // object.
        return (ApplicationContr)mContext;
    }


    public static boolean getNightSwitch() {
        return getPreferences().getBoolean(NIGHT_SWITCH, false);
    }

    public static SharedPreferences getPreferences() {
        // Every preference helper in this class reads and writes the same private file,
        // share.pref.
        return getContext().getSharedPreferences(SharePref, MODE_PRIVATE);
    }

    public static void setNightSwitch(boolean on) {
        // commit writes to disk synchronously and blocks the caller. Its success flag is ignored.
        getPreferences().edit().putBoolean(NIGHT_SWITCH, on).commit();
    }


    public boolean isFirstOpenApp() {
        // Returns false whenever the flag has never been written, including on the very first
        // launch, until setFirstStart stores a value.
        return getPreferences().getBoolean(FIRST_START, false);
    }
    public void setFirstStart(boolean firstStart) {
        getPreferences().edit().putBoolean(FIRST_START, firstStart).commit();
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    public <T> void addToRequestQueue(Request<T> request) {
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // A null or empty tag falls back to the class-name TAG, so such requests are cancelled
        // together with the untagged ones.
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(request);
    }

    public RequestQueue getRequestQueue() {
        // Created on first use and reused afterwards. Every add and cancel goes through this one
        // queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public void cancelPendingRequest(Object tag) {
        // Does nothing if no request was ever queued. cancelAll(tag) cancels every queued request
        // whose tag equals the one given.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
