/*
 * Hosts a full-screen WebView reader that fetches a comma-separated configuration from a remote
 * page and uses it to choose the start page, bar sizes and a list of title/link pairs. onCreate
 * wires the WebView, registers a connectivity receiver and, when the network is up, runs
 * ThreadStart. That worker fills the shared list field and posts to the handler from getHandler,
 * which loads a page and then calls init_allvalue, which in turn calls initTitle. xWebChromeClient
 * records fullscreen video state in xCustomView, and onKeyDown checks it before using WebView
 * history. A message scheduled in onCreate shows an interstitial ad through the Constants object
 * after fifteen minutes.
 */
package kaixin.manhua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextPaint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gdtong.Constants;

import torrilor.jiemeng3.DMethod;
import torrilor.jiemeng3.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {


    /**
     * Seconds left on the countdown. startTimer resets it to 300, and the TimerTask takes one off
     * per tick.
     */
    private int allTimerCount = 300;        //定义5分钟
    // Timer Message
    private static final int MSG_WHAT_TIME_TICK = 2; // 计时中
    /**
     * Message codes for handler. Code 0 is used separately for the delayed ad message posted in
     * onCreate.
     */
    private static final int MSG_WHAT_TIME_IS_UP = 1; // 计时结束
    Button mButton;
    PowerManager.WakeLock mWakeLock;
    Handler handlerone;
    String httpurl = null;
    private String configText;
    /**
     * Config tokens in order, appended by StringSplit and never cleared. init_allvalue reads
     * indexes 0 to 5 as settings, and the title/link pairs start at index 6.
     */
    ArrayList<String> list = new ArrayList<String>();
    private String[] parameter;
    /**
     * Alternating entries: even indexes are titles and odd indexes are addresses without a scheme.
     * initTitle and titleClick both depend on this pairing.
     */
    ArrayList<String> title_list = new ArrayList<String>();
    /**
     * Defaults until init_allvalue overwrites them. A value of 0 also switches on the extra hiding
     * script in onProgressChanged.
     */
    private int top_showturnoff = 1;
    private int button_showturnoff = 0;
    /**
     * Heights in dp; init_allvalue converts them with Dp2Px before applying them to the bars.
     */
    private int top_height = 50;
    private int bottom_height = 0;
    private LinearLayout titleLayout = null;

    /**
     * The task is given mHandler, whose what==0 branch passes msg.obj's text to handleStr.
     */
    private void getHtmlSource() {
        MyTask task = new MyTask(mHandler);
        String[] urls = {"http://blog.example/s/source.html"};
        task.execute(urls);


    }

    final String CSDNURL = "http://blog.example/s/config.html";
    final String REGEX = "电台1软件开始(.*?)电台1软件结束";
    private String url = "http://m.ximalaya.com/";

    TextView speak;
    private String bottombutton_str = "欢迎使用!";
    private String top_str = "听书大全";
    String[] bottomtop_str = new String[2];

    private void handleStr(String HtmlStr) {

        try {
            int a1 = HtmlStr.indexOf("\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????");

            int a2 = HtmlStr.indexOf("\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00e7\u00bb\u201c\u00e6\u009d\ufffd?");

            // Moves a1 past the start marker so that the marker's own text is not part of the
            // extracted address.
            a1 = a1 + "\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e8\u00bd\u00af\u00e4\u00bb\u00b6\u00ef\u00bf?????????????????????????????????\u00ef\u00bf?????????????????????????????????".length();
            String temp = HtmlStr.substring(a1, a2);
            videowebview.loadUrl("http://" + temp);
        } catch (Exception e) {
            videowebview.loadUrl(url);
        }

    }


    private void handleStr2(String HtmlStr) {

        HtmlStr.indexOf("\u00e7\u00ac\u2018\u00e8\u00af\ufffd?1\u00e2\u20ac\ufffd?\ufffd\u00ef\u00bf\ufffd???");

    }

    private void initListener() {

    }

    /**
     * Splits title_list into titles (even indexes) and links (odd indexes); length = size/2, so an
     * unpaired trailing entry is dropped. Example: [A, a.com, B, b.com, C] gives length 2, titles
     * A,B and links a.com,b.com. The two dialog lists are appended in the same order, so position
     * n in one matches position n in the other. Each call appends again.
     */
    private void initTitle() {
        getResources();
        final int length = title_list.size() / 2;
        ArrayList<String> list = new ArrayList<String>();
        int j = 0;
        for (int i = 0; i < length; i++) {
            list.add(title_list.get(j));
            j += 2;
        }


        j = 0;
        for (int i = 0; i < length; i++) {
            listtitle_dialog.add(title_list.get(j));
            j += 2;
        }
        j = 1;
        for (int i = 0; i < length; i++) {
            listlianjie_dialog.add(title_list.get(j));
            j += 2;
        }
        Log.d("InterstitialAd", ("InterstitialAd" + list.size()));
        // Each TitleView keeps index i, which equals its pair number in title_list; titleClick
        // relies on this to find the link. Only the first view starts selected.
        for (int i = 0; i < list.size(); i++) {
            TitleView titleView = new TitleView(this);
            titleView.setText(list.get(i));
            titleView.setTextSize(17);
            TextPaint tp = titleView.getPaint();
            tp.setFakeBoldText(true);
            titleView.setIndex(i);
            if (i == 0)
                titleView.setSelectedState(1);
            titleView.setOnClickListener(titleClick);
        }
    }

    /**
     * Shows listtitle_dialog in a list dialog. A tap loads listlianjie_dialog at the same
     * position, which depends on initTitle keeping both lists aligned. The dialog is stored in
     * alertDialog so the item listener can dismiss it.
     */
    public void ShowDialog() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.formcommonlist, null);
        ListView myListView = popupView.findViewById(R.id.formcustomspinner_list);
        MyAdapter adapter = new MyAdapter(this, listtitle_dialog);
        myListView.setAdapter(adapter);

        //为item设置监听器
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No bounds check is made here; position is valid only while listlianjie_dialog
                // has at least as many entries as listtitle_dialog.
                videowebview.loadUrl("http://" + listlianjie_dialog.get(position).toString());
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });

        builder = new AlertDialog.Builder(this);
        builder.setView(popupView);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Must run after setContentView, because it looks up views from the inflated layout. It also
     * assigns mTopBar, which onCreate hides right after this call.
     */
    private void initwidget() {
        videoview = findViewById(R.id.video_view);
        videowebview = findViewById(R.id.video_webview);
        mTopBar = findViewById(R.id.top_bar);
        videowebview.setVisibility(View.VISIBLE);
        WebSettings webSettings = videowebview.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);

        webSettings.setGeolocationEnabled(true);
        // The geolocation database is kept in an app-private directory created by getDir.
        webSettings.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);
        xwebchromeclient = new xWebChromeClient();
        videowebview.setWebChromeClient(xwebchromeclient);
        videowebview.setWebViewClient(new xWebViewClient() {
            // Swaps the page for tv1 and mCenterBar, whose click opens setNetworkMethod1.
            // onKeyDown reverses this swap when it goes back in history. Both fields are assigned
            // later in onCreate, and pages are loaded only from handlers, which run after that.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                tv1.setVisibility(View.VISIBLE);
                mCenterBar.setVisibility(View.VISIBLE);
                videowebview.setVisibility(View.GONE);

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancels the load on any certificate error instead of continuing.
                handler.cancel();
            }

            // The first loadUrl defines the function in the page's scope and the second calls it,
            // so the order matters. The loop hides every element with that class, not just the
            // first one.
            public void onPageFinished(WebView view, String url) {

                final String javascript141 = "javascript:" +
                        "function hideOther141() {" +
                        "var box=document.getElementsByClassName('prompt-section common-bgd');" +
                        "for(var i = 0;i<(box.length);i++){" +
                        "box[i].style.display='none';" +
                        "}" +
                        "}";
                view.loadUrl(javascript141);
                view.loadUrl("javascript:hideOther141();");
            }
        });
    }


    private Timer timer = new Timer();
    private TimerTask timerTask = null;

    /**
     * The null check keeps repeated calls from scheduling a second task. The first tick comes
     * after 1 s and then every 1 s. The task runs on the Timer's thread, so it only posts messages
     * to handler. After 300 ticks the count reaches 0, and it sends TIME_IS_UP and cancels itself.
     */
    private void startTimer() {
        if (timerTask == null) {
            allTimerCount = 5 * 60;
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    allTimerCount = allTimerCount - 1;
                    handler.sendEmptyMessage(MSG_WHAT_TIME_TICK);

                    if (allTimerCount <= 0) {
                        handler.sendEmptyMessage(MSG_WHAT_TIME_IS_UP);
                        stopTimer();
                    }
                }
            };

            timer.schedule(timerTask, 1000, 1000);
        }
    }

    /**
     * Clearing timerTask lets startTimer schedule a new task later. The Timer itself stays usable
     * until onDestroy cancels it.
     */
    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private int showAd_timer = 5;
    /**
     * Runs on the main thread. For a tick, allTimerCount 125 gives mins 2 and secs 5. Code 0
     * arrives from the delayed message posted in onCreate, and onDestroy removes it if it is still
     * pending.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_TIME_TICK:
                    int mins = allTimerCount / 60 % 60;
                    int secs = allTimerCount % 60;
                    break;
                case MSG_WHAT_TIME_IS_UP:
                    break;
                case 0:
                    mgdt.loadInterstitialAd();
                    mgdt.showInterstitialAd();
                    break;
            }
        }
    };


    // 外部实现用来隐藏webiew全屏播放的view
    public void hideCustomView() {
        // onHideCustomView returns at once when xCustomView is null, so calling this outside
        // fullscreen does nothing.
        xwebchromeclient.onHideCustomView();
    }

    /**
     * Non-null exactly while a fullscreen video view is attached to videoview; inCustomView and
     * onKeyDown read this.
     */
    private View xCustomView;
    private xWebChromeClient xwebchromeclient;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    private FrameLayout videoview;
    private WebView videowebview;
    /**
     * True in portrait and false in landscape, as set by onConfigurationChanged.
     */
    private Boolean islandport = true;

    // 是否处于全屏播放状态
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    /**
     * Handles fullscreen video by moving the player view into videoview and switching orientation,
     * and reapplies the page-hiding scripts on each progress update.
     */
    public class xWebChromeClient extends WebChromeClient {
        @SuppressLint("SourceLockedOrientationActivity")
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Orientation and WebView visibility change before the duplicate check, so even a
            // refused second view leaves the screen in landscape.
            MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            videowebview.setVisibility(View.GONE);

            // if a view already exists then immediately terminate the new one
            if (xCustomView != null) {
                // Only one fullscreen view is kept; a new one is rejected at once through its own
                // callback.
                callback.onCustomViewHidden();
                return;
            }
            // 添加webview到自己定义的容器
            videoview.addView(view);
            xCustomView = view;
            xCustomViewCallback = callback;
            videoview.setVisibility(View.VISIBLE);


        }

        /**
         * Undoes onShowCustomView in reverse: portrait, detach the view, then clear xCustomView
         * before notifying the callback, so inCustomView already reads false.
         */
        public void onHideCustomView() {// 由继承WebChromeClient类的自定义类调用，点击返回隐藏全屏view。
            if (xCustomView == null) {// 不是全屏播放状态
                return;
            }


            MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            videoview.removeView(xCustomView);
            xCustomView = null;
            videoview.setVisibility(View.GONE);
            xCustomViewCallback.onCustomViewHidden();

            videowebview.setVisibility(View.VISIBLE);

        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decoded once and cached per client instance; later calls reuse the same Bitmap.
            if (xdefaultvideo == null) {
                xdefaultvideo = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
            }
            return xdefaultvideo;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated once and reused on later requests, like the poster above.
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }

        private Bitmap xdefaultvideo;
        private View xprogressvideo;

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Shows the page's title as the activity title.
            MainActivity.this.setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Runs on every progress update, so each script is injected many times while a page
            // loads; this also catches elements that are added late. Each script is a separate
            // loadUrl, so a missing element stops only that script's function.
            super.onProgressChanged(view, newProgress);
            // This block depends on top_showturnoff, which init_allvalue parses from config token
            // 0. The function is defined again under the same name a few lines below, after this
            // call has already run.
            if (top_showturnoff == 0) {
                final String javascript1 = "javascript:" +
                        "function hideOther1() {" +
                        "document.getElementsByClassName('mod_wdm mod_rec')[0].style.display='none';" +
                        "}";
                view.loadUrl(javascript1);
                view.loadUrl("javascript:hideOther1();");
            }
            final String javascript = "javascript:" +
                    "function hideOther() {" +
                    "document.getElementsByClassName('app-bar qq-dl wrapper2')[0].style.display='none';" +
                    "document.getElementsByClassName('banner rel')[0].style.display='none';" +
                    "document.getElementsByClassName('module')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript);
            view.loadUrl("javascript:hideOther();");

            // Redefining hideOther1 in the page replaces any earlier definition; it is called
            // right away, so the latest body is the one that runs.
            final String javascript1 = "javascript:" +
                    "function hideOther1() {" +
                    "document.getElementsByClassName('header-banWrap')[0].style.display='none';" +
                    "document.getElementsByClassName('audience-comment')[0].style.display='none';" +
                    "document.getElementsByClassName('pl-part j-recommend')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript1);
            view.loadUrl("javascript:hideOther1();");

            final String javascript2 = "javascript:" +
                    "function hideOther2() {" +
                    "document.getElementsByClassName('copyright')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript2);
            view.loadUrl("javascript:hideOther2();");

            final String javascript3 = "javascript:" +
                    "function hideOther3() {" +
                    "document.getElementsByClassName('btn btn-primary app-bar btn-dload dload-event fr')[0].style.display='none';" +
                    "document.getElementsByClassName('footer fixed')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript3);
            view.loadUrl("javascript:hideOther3();");

            final String javascript4 = "javascript:" +
                    "function hideOther4() {" +
                    "document.getElementsByClassName('app-btn cr border')[1].style.display='none';" +
                    "}";
            view.loadUrl(javascript4);
            view.loadUrl("javascript:hideOther4();");

            final String javascript5 = "javascript:" +
                    "function hideOther5() {" +
                    "document.getElementsByClassName('login-show')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript5);
            view.loadUrl("javascript:hideOther5();");


            // getElementsByClassName returns a live collection: each removal shifts the next match
            // into index 0 and shrinks box.length, which the loop condition reads again on every
            // pass.
            final String javascript6 = "javascript:" +
                    "function hideOther6() {" +
                    "var box=document.getElementsByClassName('app-bar btn-dload abs');" +
                    "for(var i = 0;i<(box.length);i++){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            view.loadUrl(javascript6);
            view.loadUrl("javascript:hideOther6();");

            // Index 2 targets the third element with that class; earlier ones stay visible.
            final String javascript7 = "javascript:" +
                    "function hideOther7() {" +
                    "document.getElementsByClassName('item bg-f mgt-10 cl')[2].style.display='none';" +
                    "}";
            view.loadUrl(javascript7);
            view.loadUrl("javascript:hideOther7();");

            final String javascript8 = "javascript:" +
                    "function hideOther8() {" +
                    "document.getElementsByClassName('intro')[0].style.display='none';" +
                    "}";
            view.loadUrl(javascript8);
            view.loadUrl("javascript:hideOther8();");


            final String javascript9 = "javascript:" +
                    "function hideOther9() {" +
                    "var box=document.getElementsByClassName('btn btn-primary1 app-bar btn-dload mgl-5 fr');" +
                    "for(var i = 0;i<(box.length);i++){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            view.loadUrl(javascript9);
            view.loadUrl("javascript:hideOther9();");


            final String javascript10 = "javascript:" +
                    "function hideOther10() {" +
                    "var box=document.getElementsByClassName('app-bar btn-dload fr');" +
                    "for(var i = 0;i<(box.length);i++){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            view.loadUrl(javascript10);
            view.loadUrl("javascript:hideOther10();");

            // Here the bound is twice the current length, read again each pass while removals
            // shrink it.
            final String javascript11 = "javascript:" +
                    "function hideOther11() {" +
                    "var box=document.getElementsByClassName('btn btn-default btn-attention mgt-5');" +
                    "for(var i = 0;i<(box.length)*2;i++){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            view.loadUrl(javascript11);
            view.loadUrl("javascript:hideOther11();");

            final String javascript12 = "javascript:" +
                    "function hideOther12() {" +
                    "var box=document.getElementsByClassName('btn btn-default btn-attention abs');" +
                    "for(var i = 0;i<(box.length);i++){" +
                    "box[0].remove();" +
                    "}" +
                    "}";
            view.loadUrl(javascript12);
            view.loadUrl("javascript:hideOther12();");

        }
    }

    /**
     * Returning false keeps every link inside this WebView instead of handing it to another app;
     * each address is logged first.
     */
    public class xWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
            return false;
        }
    }


    /**
     * Receives page text from MyTask. Only what==0 is handled, and msg.obj must be non-null, or
     * toString throws.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 0) {
                String content = msg.obj.toString();
                Log.e("----------------", content);
                handleStr(content);
            }
        }
    };
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * Parallel lists filled by initTitle: the entry at index n of one list belongs with the entry
     * at index n of the other.
     */
    private List<String> listlianjie_dialog = new ArrayList<String>();
    private List<String> listtitle_dialog = new ArrayList<String>();

    private List<String> list_dialog = new ArrayList<String>();

    /**
     * Rows are drawn from listtitle_dialog directly. ShowDialog passes that same list as mlist, so
     * getCount and the row text stay in step.
     */
    class MyAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mlist;

        public MyAdapter(Context context, List<String> list) {
            super();
            mContext = context;
            mlist = list;
        }


        @Override
        public int getCount() {
            return mlist.size();

        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;

        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            // Reuses recycled rows; the holder caches the TextView so findViewById runs only when
            // a row is first inflated.
            if(convertView == null){
                convertView = LayoutInflater.from(mContext).inflate(R.layout.rtu_item, null);
                holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.tv_name);

                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            holder.name.setText(listtitle_dialog.get(position).toString());

            return convertView;
        }

        class ViewHolder{
            TextView name;
        }
    }

    /**
     * The view's index n picks link n*2+1 in title_list. For example, index 1 loads entry 3, the
     * address paired with the second title.
     */
    View.OnClickListener titleClick = new View.OnClickListener() {
        public void onClick(View v) {
            TitleView titleView = (TitleView) v;
            changeTitleState(titleView.getIndex());
            videowebview.loadUrl("http://" + title_list.get(titleView.getIndex() * 2 + 1));
            Log.d("InterstitialAd", ("InterstitialAd" + titleView.getIndex()));
        }
    };


    //切换标题状态
    private void changeTitleState(int location) {
        // Every child of titleLayout is cast to TitleView; the one whose index equals location is
        // set to state 1, and all the others to 0.
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            TitleView titleView = (TitleView) titleLayout.getChildAt(i);
            if (location == titleView.getIndex()) {
                titleView.setSelectedState(1);
            } else {
                titleView.setSelectedState(0);
            }
        }
    }

    String[] stringArray = new String[1];

    Constants mgdt;

    /**
     * The dialog cannot be cancelled, and both buttons finish the activity. Above API 10 it opens
     * the wireless settings action; otherwise it names the settings component explicitly.
     * NetworkChange calls this whenever a broadcast finds no network.
     */
    public void setNetworkMethod(final Context context) {

        //提示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        //判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(
                                    Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        context.startActivity(intent);

                        MainActivity.this.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainActivity.this.finish();
            }
        }).show();
    }

    /**
     * Builds the same dialog as setNetworkMethod, opened from mCenterBar after a page error.
     */
    public void setNetworkMethod1(final Context context) {

        //提示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(R.string.title).setMessage(R.string.action_settings)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        //判断手机系统的版本  即API大于10 就是3.0或以上版本
                        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
                            intent = new Intent(
                                    Settings.ACTION_WIRELESS_SETTINGS);
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");
                        }
                        context.startActivity(intent);

                        MainActivity.this.finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                MainActivity.this.finish();
            }
        }).show();
    }

    private IntentFilter intentFilter;
    private NetworkChange networkChange;
    /**
     * Registered in onCreate for connectivity broadcasts and unregistered in onDestroy. Each
     * broadcast that finds no network opens another dialog.
     */
    class NetworkChange extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!Constants.isNetworkAvailable(context)) {
                setNetworkMethod(MainActivity.this);
            }
        }
    }
    private TextView button2, button3, button4, button5, button1, tv1;
    private Button mCenterBar, mTopBar;

    //不显示状态栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // requestWindowFeature must come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);//引用布局，需要先初始化控件，在setOnClickListener

        // mTopBar is assigned inside initwidget, so this call must come before the setVisibility
        // on mTopBar below.
        initwidget();
        initListener();
        intentFilter = new IntentFilter();
        // 实例意图
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // 实例管理器
        networkChange = new NetworkChange();
        // 意图和管理绑定
        this.registerReceiver(networkChange, intentFilter);
        //获取按钮控件
        mButton = findViewById(R.id.bottom_button);
        mCenterBar = findViewById(R.id.center_bar);
        mButton.setText(bottombutton_str);
        mButton.setVisibility(View.GONE);
        mTopBar.setVisibility(View.GONE);

        tv1 = findViewById(R.id.tv1);
        tv1.setVisibility(View.GONE);
        mCenterBar.setVisibility(View.GONE);
        mCenterBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNetworkMethod1(MainActivity.this);
            }
        });
        // Acquired and released at once, so the lock is not held when onResume acquires it.
        // onPause releases it, so each acquire is paired with one release.
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
        mWakeLock.acquire();
        // 释放
        mWakeLock.release();

        RelativeLayout banner = findViewById(R.id.showBannerButton);
        mgdt = new Constants(this);
        mgdt.showBannerAD(banner);
        // 3000 * 60 * 5 = 900000 ms, which is fifteen minutes before the ad message reaches
        // handler.
        Message message = handler.obtainMessage(0);
        handler.sendMessageDelayed(message, 3000 * 60 * 5);
        // handlerone must be assigned before ThreadStart, because the worker posts to it. With no
        // network at startup, no config fetch and no page load happen here.
        if (Constants.isNetworkAvailable(this)) {
            handlerone = getHandler();
            ThreadStart();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除意图
        this.unregisterReceiver(networkChange);
        handler.removeMessages(0);
        timer.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
    }

    /**
     * Network access runs on a background thread. Fewer than eight tokens make list.get(7) throw,
     * and the catch turns that into what -1, so the default url loads. list, configText and
     * httpurl are written here and read later by handlerone on the main thread.
     */
    private void ThreadStart() {
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();

                try {
                    configText = DMethod
                            .getBlogNetData(
                                    "http://blog.example/s/config.html",
                                    "电台1软件开始(.*?)电台1软件结束");
                    // Tokens reach the code only through the list field; the parameter field
                    // passed in is not changed.
                    StringSplit(configText, parameter, ",");
                    if (list.get(7) != null)
                        httpurl = list.get(7);

                    if (httpurl == null) {
                        msg.what = -1;
                    } else {
                        msg.what = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    msg.what = -1;
                }
                handlerone.sendMessage(msg);
            }
        }.start();
    }


    @SuppressLint("HandlerLeak")
    private Handler getHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what < 0) {
                    videowebview.loadUrl(url);

                } else {
                    Log.i("httpurl", "shouldOverrideUrlLoading: " + httpurl);
                    videowebview.loadUrl("http://" + httpurl);// 输入地址
                    SharedPreferences share = getSharedPreferences("yemian", MODE_PRIVATE);
                    SharedPreferences.Editor editor = share.edit();
                    editor.putString("status1", list.get(0));
                    editor.commit();
                }
                try {
                    init_allvalue();
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Token layout: 0 top flag, 1 top height, 2 bottom flag, 3 bottom height, 4 "top:bottom"
     * texts, 5 pair count n, then n title/link pairs from index 6. This makes token 7, which
     * ThreadStart uses as the start address, the first pair's link.
     */
    public void init_allvalue() {

        if (list.size() > 0) {
            top_showturnoff = Integer.parseInt(list.get(0));
            button_showturnoff = Integer.parseInt(list.get(2));
            top_height = Integer.parseInt(list.get(1));
            bottom_height = Integer.parseInt(list.get(3));
            // With no ':' in token 4, reading index 1 throws ArrayIndexOutOfBoundsException, a
            // subclass of IndexOutOfBoundsException, so getHandler's catch handles it.
            bottomtop_str = list.get(4).split(":");
            bottombutton_str = bottomtop_str[1];
            top_str = bottomtop_str[0];

            // Both casts require the bars' parent to be a RelativeLayout. A ClassCastException is
            // not among the exceptions getHandler catches.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mButton.getLayoutParams();
            lp.height = Dp2Px(getApplication(), bottom_height);
            mButton.setLayoutParams(lp);

            RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) mTopBar.getLayoutParams();
            lp1.height = Dp2Px(getApplication(), top_height);
            mTopBar.setLayoutParams(lp1);

            // The bound is parsed again on each pass. With token 5 = "3", i runs from 6 to 11 and
            // copies three pairs; a list that is too short throws IndexOutOfBoundsException
            // midway.
            for (int i = 6; i < Integer.parseInt(list.get(5)) * 2 + 6; i++)
                title_list.add(list.get(i));


            if (mTopBar != null) {
                if (top_showturnoff == 0) {
                    mTopBar.setVisibility(View.GONE);
                } else {
                    mTopBar.setVisibility(View.GONE);
                    mTopBar.setText("动画");
                }
            }
            if (mButton != null) {
                if (button_showturnoff == 0) {
                    mButton.setVisibility(View.GONE);
                } else {
                    mButton.setVisibility(View.GONE);
                    mButton.setText("欢迎使用");
                }
            }
            // Must follow the loop above, because initTitle reads title_list.
            initTitle();
        } else {


            // Reached when no tokens arrived, for example when the fetch failed before StringSplit
            // ran.
            if (top_showturnoff == 0) {
                mButton.setVisibility(View.GONE);
                mTopBar.setVisibility(View.GONE);
            } else {
                mButton.setVisibility(View.GONE);
                mTopBar.setVisibility(View.GONE);
            }
        }
    }

    class Listener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

    /**
     * Rounds to the nearest pixel. At density 1.5, 25 dp gives 37.5 + 0.5 = 38.0, which is 38 px;
     * at density 2.0, 50 dp gives 100.5, truncated to 100.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Appends each token to the list field without clearing it. Assigning arr changes only the
     * local parameter, not the caller's array. A null str throws NullPointerException, which
     * ThreadStart's catch turns into what -1.
     */
    public void StringSplit(String str, String[] arr, String f) {
        arr = str.split(f);
        for (int i = 0; i < arr.length; i++) {
            list.add(arr[i]);
            System.out.println(arr[i]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: leave fullscreen first, then go back in history, and only then
        // finish. Any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 如果返回键按下
            if (inCustomView()) {
                hideCustomView();
                return true;
            } else if (videowebview.canGoBack()) { // 表示按返回键
                // If onReceivedError has swapped in the error views, this restores the WebView
                // before going back.
                if (videowebview.getVisibility() == View.GONE) {
                    tv1.setVisibility(View.GONE);
                    mCenterBar.setVisibility(View.GONE);
                    videowebview.setVisibility(View.VISIBLE);
                }
                videowebview.goBack(); // 后退
                return true; // 已处理
            } else {

                // Reaches the final return false after finish, so the back event is reported as
                // unhandled.
                videowebview.loadUrl("about:blank");
                finish();
                Log.i("testwebview", "===>>>2");
            }

        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 切换为横屏
            Log.i("webview", "   \u00e7\u017d\u00b0\u00e5\u0153\u00a8\u00e6\u02dc\u00af\u00e6\u00a8\u00aa\u00ef\u00bf?????????????????????????????????1");
            // Records the orientation in islandport; nothing else changes here.
            islandport = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.i("webview", "   \u00e7\u017d\u00b0\u00e5\u0153\u00a8\u00e6\u02dc\u00af\u00e7\u00ab\u2013\u00ef\ufffd??????????????????????????????????1");
            islandport = true;
            // 切换为竖屏
        }

    }

}
