/*
 * Base activity that puts a QuickControlsFragment into the bottom container when it is created and
 * binds to PlayService, so subclasses share one set of playback controls. Binding starts in
 * allowBindService, and the result arrives later through mPlayServiceConnection. Once connected,
 * the service's event listener forwards progress and track changes into onPublish and onChange,
 * which update the fragment. playservice_isopen records whether a connection came up, so
 * allowUnbindService only unbinds after a successful connect.
 */
package torrilor.jiemeng3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import torrilor.jiemeng3.fragment.QuickControlsFragment;
import torrilor.jiemeng3.services.PlayService;

public class BaseActivity extends FragmentActivity {
    public QuickControlsFragment fragment;
    public PlayService mPlayService;
    /**
     * Set to 1 in onServiceConnected and back to 0 after unbinding; it keeps allowUnbindService
     * from unbinding a connection that never formed.
     */
    private int playservice_isopen=0;
    Intent mintent;
    private LinearLayout msecfllayout;
    private ProgressBar loading;
    public void  showQuickControl(boolean value) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.bottom_container, fragment = QuickControlsFragment.newInstance());
        ft.commit();
        // Runs the commit at once so that fragment is attached before any service callback reaches
        // onPublish or onChange.
        fragmentManager.executePendingTransactions();
    }
    public void showsecflayout(boolean value){
        msecfllayout=findViewById(R.id.secfllayout);
        if(value){
            msecfllayout.setVisibility(View.VISIBLE);
        }else{
            msecfllayout.setVisibility(View.GONE);
        }
    }
    public void showloading(boolean value){
        loading=findViewById(R.id.loading);
        if(value){
            loading.setVisibility(View.VISIBLE);
        }else{
            loading.setVisibility(View.GONE);
        }
    }
    public void allowBindService() {

        mintent=new Intent(this, PlayService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the service object only
        // becomes available later, in onServiceConnected.
        bindService(mintent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void allowUnbindService() {
        if (mPlayServiceConnection != null&&playservice_isopen==1) {
            unbindService(mPlayServiceConnection);
            playservice_isopen=0;
        }
    }

    //绑定服务
    private ServiceConnection mPlayServiceConnection=new ServiceConnection(){
        @Override
        public void onServiceDisconnected(ComponentName name) {

            // Only the reference is cleared; playservice_isopen stays 1, so a later
            // allowUnbindService still unbinds.
            mPlayService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            mPlayService = ((PlayService.PlayBinder) service).getService();//绑定服务
            mPlayService.setOnMusicEventListener(mMusicEventListener);//服务事件监听
            playservice_isopen=1;
            // Brings the controls in line with whatever the service is already playing; onChange
            // drops a negative position.
            onChange(mPlayService.getPlayingPosition());//获取播放的位置
        }
    };
    //服务事件
    private PlayService.OnMusicEventListener mMusicEventListener = new PlayService.OnMusicEventListener() {
        @Override
        public void onPublish(int progress) {

            BaseActivity.this.onPublish(progress);
        }

        @Override
        public void onChange(int position) {

            BaseActivity.this.onChange(position);
        }

        @Override
        public void changefmcontroltitle() {
            // The title refresh is skipped while the fragment is null.
            if(fragment!=null){
                fragment.inittvplaytitle();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {

        showQuickControl(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    //更新播放进度
    public void onPublish(int progress) {
        fragment.setProgress(progress);

    }

    //切换播放位置
    public void onChange(int position) {
        // Negative positions never reach the fragment.
        if (position < 0){
            return;
        }
        fragment.onPlay(position);
    }
}
