/*
 * Reads the essay passed under the "Zu" extra and fills five text views from it. A single button
 * toggles whether that essay is kept in EssayStore. After every toggle, the button label is
 * recomputed from the store.
 */
package torrilor.jiemeng3;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import torrilor.jiemeng3.mdoel.Zu;

/**
 * Shows one essay (the "Zu" extra) and saves it to, or removes it from, the local store.
 */
public class Zwcontentactivity extends Activity {
    private Zu zu;
    private EssayStore essayStore;
    private Button collect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zwcontentactivity);
        // The extra must be present; without it zu is null and the getter calls below throw a
        // NullPointerException.
        zu = (Zu) getIntent().getSerializableExtra("Zu");
        essayStore = new EssayStore(getApplicationContext());
        ((TextView) findViewById(R.id.zw_biaoti)).setText(zu.getBiaoti());
        ((TextView) findViewById(R.id.zw_fenlei)).setText(zu.getFenlei());
        ((TextView) findViewById(R.id.zw_zishu)).setText(zu.getZishu());
        ((TextView) findViewById(R.id.zw_nianji)).setText(zu.getNianji());
        ((TextView) findViewById(R.id.zw_zuowen)).setText(zu.getZuowen());
        collect = findViewById(R.id.zw_collect);
        showCollectState();
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Membership is checked and removed by title alone, while insertion passes the
                // whole Zu object.
                if (essayStore.findCollection(zu.getBiaoti())) {
                    essayStore.del(zu.getBiaoti());
                } else {
                    essayStore.insertDetailNews(zu);
                }
                showCollectState();
            }
        });
    }

    private void showCollectState() {
        // The label is read back from the store instead of a local flag, so it matches what the
        // store holds after each toggle.
        collect.setText(essayStore.findCollection(zu.getBiaoti()) ? "取消收藏" : "收藏");
    }
}
