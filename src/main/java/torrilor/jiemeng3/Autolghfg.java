/*
 * Activity that shows a growing list of Zu items in an AutoRefresh list view, with a banner ad
 * below. The shared value "cur_search" picks the source. When it is 2, items come from the local
 * EssayStore, ten at a time. Otherwise Zuowe.get fetches a JSON string, which is posted through
 * the handler, parsed by readjson.getzwlist and appended. Every load passes the current list size
 * as its offset, so the first load and each load-more append the next page. Tapping a row opens
 * its detail screen; when that screen returns a result, the list is cleared and reloaded from the
 * local store.
 */
package torrilor.jiemeng3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import torrilor.jiemeng3.mdoel.Zu;
import torrilor.jiemeng3.mdoel.Zuowe;
import torrilor.jiemeng3.utils.Keys;
import torrilor.jiemeng3.utils.readjson;

import java.util.ArrayList;
import java.util.List;

import maergdto.BannerHelper;

public class Autolghfg extends Activity implements AdapterView.OnItemClickListener {
    private AutoRefresh listView;
    private List<Zu> list;
    private ListViewAdapter adapter;
    private ProgressBar loading;
    /**
     * Scratch list holding only the most recent page. Each load replaces it, and its items are
     * then copied into list.
     */
    List<Zu> mzuowen=new ArrayList<>();
    /**
     * Only MSG_IS_OK is acted on in handleMessage. Messages with any other code are dropped.
     */
    private static final int MSG_IS_FAIL = 0;//失败
    private static final int MSG_IS_OK = 1;//成功
    private static final int MSG_IS_GEN = 2;//服务器数据未更新
    private String fenlei;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Object obj = msg.obj;
            if (msg.what == MSG_IS_OK)
                initdata(obj.toString());
        }
    };
    private void initdata(String s){
        // The parsed page replaces mzuowen and is appended to list, which keeps all pages loaded
        // so far.
        mzuowen.clear();
        mzuowen= readjson.getzwlist(s);
        for (int i=0;i<mzuowen.size();i++){
            list.add(mzuowen.get(i));
        }
        adapter.notifyDataSetChanged();
        //调用AutoRefreshListView的加载完毕函数
        listView.loadComplete();
        // Hides the initial spinner and shows the list once a page has arrived. Repeating this on
        // later pages has no further effect.
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
    private void initbendidata(){
        // The offset is the number of rows already shown. For example, after two pages of 10,
        // initcount is 20.
        int initcount;
        if (list==null){
            initcount=0;
        }else {
            initcount=list.size();
        }
        EssayStore essayStore=new EssayStore(getApplicationContext());
        mzuowen. clear();
        // Called with the shown count and 10. After two pages this is findSelected(20, 10).
        mzuowen=essayStore.findSelected(initcount,10);
        for (int i=0;i<mzuowen.size();i++){
            list.add(mzuowen.get(i));
        }
        adapter.notifyDataSetChanged();
        //调用AutoRefreshListView的加载完毕函数
        listView.loadComplete();
        loading.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
    private void getResult() {
        int initcount;
        if (list==null){
            initcount=0;
        }else {
            initcount=list.size();
        }
        // Extras are read again on every load, so each load-more uses the same query as the first
        // load.
        Intent intent = getIntent();
        String neirong=intent.getStringExtra("neirong");
        fenlei=intent.getStringExtra("fenlei");

        // Precedence: a "neirong" extra wins, then cur_search 3 queries by the "fenlei" extra, and
        // otherwise the stored "cur_nianji" value is sent. Each query value sits in a different
        // argument slot of Zuowe.get.
        if (neirong!=null){
            Zuowe.get(Autolghfg.this, new Zuowe.VolleyCallback(){
                @Override
                    public void onSuccess(String result){
                    Log.d("sublistAytujd", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            },"",neirong,"",initcount,false);
        }else if (Integer.parseInt(Keys.getsharevalue("cur_search"))==3){
            Zuowe.get(Autolghfg.this, new Zuowe.VolleyCallback(){
                @Override
                public void onSuccess(String result){
                    Log.d("sublistAytujd", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            },"","",fenlei,initcount,false);
        }else {
            Zuowe.get(Autolghfg.this, new Zuowe.VolleyCallback(){
                @Override
                public void onSuccess(String result){
                    Log.d("sublistAytujd", "onResponse: " + result);
                    Message msg = Message.obtain();
                    msg.what = MSG_IS_OK;
                    msg.obj = result;
                    handler.sendMessage(msg);
                }
            },"",Keys.getsharevalue("cur_nianji"),"",initcount,false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //初始化ListView
        listView = findViewById(R.id.listview);
        loading = this.findViewById(R.id.loading);
        // list and the adapter must exist before the first load, because both loaders append to
        // list and notify the adapter.
        list = new ArrayList<>();
        adapter = new ListViewAdapter();
        listView.setAdapter(adapter);
        // The same choice is repeated in the refresh callback, so the first load and each
        // load-more use the same source.
        if(Integer.parseInt(Keys.getsharevalue("cur_search"))==2){
            initbendidata();
        }else {
            getResult();
        }
        listView.setOnItemClickListener(this);
        //设置刷新数据的回调
        listView.setCallBack(new AutoRefresh.RefreshCallBack() {
            @Override
            public void onRefreshing() {
                Log.e("HHHHHHH", "加载数据啦");
                if(Integer.parseInt(Keys.getsharevalue("cur_search"))==2){
                    initbendidata();
                }else {
                    getResult();
                }
            }
        });
        ViewGroup bannerContainer = this.findViewById(R.id.bannerContainer);
        new BannerHelper().getBanner(this,bannerContainer).loadAD();
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (list != null){
            // In local mode the detail screen is opened for a result, so returning from it
            // triggers the reload in onActivityResult. In other modes UIHelper opens it.
            if(Integer.parseInt(Keys.getsharevalue("cur_search"))==2){
                Intent intent=new Intent(this,Zwcontentactivity.class);
                intent.putExtra("Zu",list.get(i));
                startActivityForResult(intent,1);
            }else {
                UIHelper.startzwcontentactivity(this, list.get(i));
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code and result code. After the clear, initcount is 0, so only the
        // first 10 local rows come back, however many were shown before.
        super.onActivityResult(requestCode, resultCode, data);
        // 从详情页返回后重新加载本地数据
        list.clear();
        initbendidata();
    }
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count tracks list directly, so calling notifyDataSetChanged after an append is
            // enough to show the new rows.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position, so ids are not tied to a particular item.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated for every position and convertView is never reused, so
            // each row's text is set from scratch.
            View views = LayoutInflater.from(Autolghfg.this).inflate(
                    R.layout.item_listview, null);
            TextView tv = views.findViewById(R.id.tv_content);
            TextView mfenlei = views.findViewById(R.id.mfenlei);
            TextView mzishu = views.findViewById(R.id.mzishu);
            TextView mzuowen = views.findViewById(R.id.mzuowen);
            TextView mnianji = views.findViewById(R.id.mnianji);
            tv.setText(list.get(position).getBiaoti());
            mfenlei.setText(list.get(position).getFenlei());
            mzishu.setText(list.get(position).getZishu());
            mzuowen.setText(list.get(position).getZuowen());
            mnianji.setText(list.get(position).getNianji());
            return views;
        }
    }
}
