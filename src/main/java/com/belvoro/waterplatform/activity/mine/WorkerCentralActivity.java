/*
 * Runs the worker hub screen: a tab strip over a pager holding two WorkerCentralFragment pages,
 * each added with a title and a tag of "6" or "7". The extra title-bar icon starts a ZXing barcode
 * scan with ScanActivity as the capture screen, and onActivityResult reads back the scanned text,
 * shows a toast and logs it.
 */
package com.belvoro.waterplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belvoro.waterplatform.R;
import com.belvoro.waterplatform.activity.BaseActivity;
import com.belvoro.waterplatform.adapter.TabFragmentAdapter;
import com.belvoro.waterplatform.fragment.mine.WorkerCentralFragment;
import com.belvoro.waterplatform.utils.UtilBox;

public class WorkerCentralActivity extends BaseActivity {

    @BindView(R.id.tab_workerCenter)
    TabLayout tabWorkerCenter;
    @BindView(R.id.vp_workerCenter)
    ViewPager vpWorkerCenter;
    /**
     * Owns both fragment pages; the pager and the tab strip both read from it.
     */
    private TabFragmentAdapter tabFragmentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Sets the icon whose tap the base class routes to moreImgListener.
        setMoreImg(R.mipmap.icon_saoyisao);
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Both pages use the same fragment class and differ only by title and tag.
        tabFragmentAdapter.addTab(new WorkerCentralFragment(), "综合大厅", "6");
        tabFragmentAdapter.addTab(new WorkerCentralFragment(), "送水订单", "7");

        vpWorkerCenter.setAdapter(tabFragmentAdapter);
        vpWorkerCenter.setCurrentItem(0);
        // Linking the tabs to the pager after the adapter is set lets the tabs take their pages
        // from the adapter.
        tabWorkerCenter.setupWithViewPager(vpWorkerCenter);
        UtilBox.setTabLayoutIndicator(tabWorkerCenter, 40, 40);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that did not come from an IntentIntegrator
        // scan, so those fall through to the superclass.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);//解析传回来的result
        if (result != null) {
            // Null contents means the scan ended without a result, for example when the user
            // backed out.
            if (result.getContents() == null) {
                Toast.makeText(this, "内容为空", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "扫描成功", Toast.LENGTH_LONG).show();
                String scanResult = result.getContents();//获取内容
                // The scanned text is only logged here and is not passed on.
                UtilBox.Log(scanResult+"");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void moreImgListener() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        // Unlocking orientation lets the capture screen rotate, and initiateScan starts it for a
        // result that comes back through onActivityResult.
        integrator.setOrientationLocked(false).setCaptureActivity(ScanActivity.class).initiateScan();

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_worker_central;
    }

    @Override
    public String setTitleText() {
        return "送水工中心";
    }
}
