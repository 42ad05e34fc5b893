/*
 * Full-screen activity that shows stored items in a ViewPager of BendStroeFragment pages, with
 * playback controls inherited from BaseActivity and a banner ad in bannerContainer. onCreate
 * builds one page per entry in topics; topics has a single entry, so there is one page and the tab
 * strip stays hidden. The banner is then created and loaded, and its listener callbacks show or
 * hide the container. The service is bound again on every onResume, and showsecflayout swaps the
 * loading spinner and the content layout.
 */
package torrilor.jiemeng3;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import torrilor.jiemeng3.fragment.lazyloadfragment.BendStroeFragment;
import torrilor.jiemeng3.fragment.lazyloadfragment.FmPagerAdapter;
import torrilor.jiemeng3.serializable.tingshulist;
import torrilor.jiemeng3.utils.readjson;

import java.util.ArrayList;
import java.util.List;

public class BendStohgr extends BaseActivity implements UnifiedBannerADListener {
    //选项卡
    public TabLayout tabLayout;
    //滚动内容
    public ViewPager viewPager;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    private CenterShowHorizont mScrollView;
    private ViewPager mViewPager;

    private final int middlePadding = 20;
    //数据
    public int position;
    public List<tingshulist> datalist=new ArrayList<tingshulist>();
    private RelativeLayout ll_layout;
    private LinearLayout msecfllayout;
    private ProgressBar loading;
    private readjson mreadjson;
    ViewGroup bannerContainer;        // add this in onCreate

    UnifiedBannerView bv;

    String posId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.sec_flactivity);
        init();

        // Must be found before getBanner runs, because getBanner adds the banner view into this
        // container.
        bannerContainer = this.findViewById(R.id.bannerContainer);
        getBanner().loadAD();
    }

    @Override
    public void showsecflayout(boolean value) {
        // Unlike the base version, this toggles the spinner and the content together so exactly
        // one is visible: true shows the content, and false shows the spinner.
        loading = findViewById(R.id.loading);
        msecfllayout = findViewById(R.id.secfllayout);
        if (value) {
            loading.setVisibility(View.GONE);
            msecfllayout.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.VISIBLE);
            msecfllayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding runs on each resume rather than once in onCreate.
        allowBindService();

    }

    public void init() {
        // Taken from the launching intent; 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        viewPager = findViewById(R.id.secviewpager);
        tabLayout = findViewById(R.id.tablayout);
        tabLayout.setVisibility(View.GONE);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // One tab and one BendStroeFragment per topic; with topics holding one entry, the adapter
        // gets exactly one fragment.
        for (int i = 0; i < topics.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            BendStroeFragment bendStroeFragment = new BendStroeFragment();
            fragments.add(bendStroeFragment);
        }
        FmPagerAdapter adapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    //定义数据


    public String[] topics = new String[]{""};

    ArrayList localArrayList = new ArrayList();

    private UnifiedBannerView getBanner() {
        String posId = "YOUR_BANNER_POS_ID";
        // On the first call bv is null, so the check short-circuits before this.posId, still null,
        // is read. Later calls reuse the banner while the id is unchanged.
        if (bv != null && this.posId.equals(posId)) {
            return bv;
        }

        if (bv != null) {
            bannerContainer.removeView(bv);
            bv.destroy();
        }

        this.posId = posId;
        bv = new UnifiedBannerView(this, "YOUR_GDT_APP_ID", posId, this);
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        return bv;
    }

    /**
     * 横幅广告容器按约 6.4:1 的比例设定大小
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Height is width divided by 6.4 and rounded: a 1080-pixel-wide screen gives round(168.75)
        // = 169 pixels.
        return new FrameLayout.LayoutParams(screenSize.x, Math.round(screenSize.x / 6.4f));
    }

    /**
     * 广告状态回调函数
     */
    @Override
    public void onNoAD(AdError adError) {
        // With no ad, the container is collapsed so it takes no space; onADReceive or onADExposure
        // makes it visible again.
        bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onADReceive() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADExposure() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClosed() {
    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }
}
