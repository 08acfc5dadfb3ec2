/*
 * Shows one appointment's details and lets the user cancel it or start navigation to it. init
 * reads the "id" and "type" extras, picks the detail and cancel endpoints from type, and calls
 * getList. getList posts the logged-in user's token and the id, then hands the returned bean to
 * YuYueDetailAdapter. The adapter's daohang callback opens a chooser dialog that launches one of
 * two navigation apps or their store page, and the tv_sub button opens a confirmation dialog whose
 * commit calls cancel. Both requests are sent only while MyApplication holds a user.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.dialog.CancelDialog;
import com.cyvatix.common.dialog.DaoHangDialog;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.YuYueDetailAdapter;
import com.cyvatix.xygoodcar.mine.user.model.YuYueDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuYueDetailActivity extends ToolBarActivity {
    @BindView(R.id.rl_fresh)
    RecyclerView rlCarService;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    /**
     * Rebuilt on every successful detail response; it also forwards navigation taps back to
     * initDialog.
     */
    private YuYueDetailAdapter yudetailadapter;
    /**
     * Set in init from type and read by getList and cancel, so init must run before either
     * request.
     */
    private String detailUrl, cancelUrl;
    /**
     * Raw "id" extra; both requests convert it with Integer.valueOf, which throws
     * NumberFormatException if it is missing or not a decimal integer.
     */
    private String id;
    /**
     * 1 selects the first endpoint pair and any other value selects the second; the same value is
     * passed on to the adapter.
     */
    private int type;
    /**
     * Both dialogs are created lazily on first use and reused afterwards.
     */
    private DaoHangDialog daohangDialog;
    private CancelDialog cancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuyue_detail;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约详情");
        id = getIntent().getStringExtra("id");
        // A missing extra defaults to 1, so a caller that passes only "id" gets the first endpoint
        // pair.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            detailUrl = "https://api.carservice.example/carmaintenance/detail";
            cancelUrl = "https://api.carservice.example/carmaintenance/cancel";
        } else {
            detailUrl = "https://api.carservice.example/carwash/detail";
            cancelUrl = "https://api.carservice.example/carwash/cancel";
        }
        // Set before getList so the adapter attached later in the callback has a layout manager to
        // lay out its rows.
        rlCarService.setLayoutManager(new LinearLayoutManager(this));
        getList();
    }

    /**
     * The dialog and its listener are created only on the first call, and later calls just show it
     * again. Each choice parses jingdu and weidu with Double.valueOf, which throws on null or
     * non-numeric text.
     */
    private void initDialog(final String jingdu, final String weidu, final String adress) {
        if (daohangDialog == null) {
            daohangDialog = new DaoHangDialog(this, R.style.dialog);
            daohangDialog.setCommitClickListener(new DaoHangDialog.CommitClickListener() {
                @Override
                public void baidu() {
                    checkBaiduMap(Double.valueOf(jingdu), Double.valueOf(weidu), adress);
                }

                @Override
                public void gaode() {
                    checkGaodeMap(Double.valueOf(jingdu), Double.valueOf(weidu), adress);
                }
            });
        }
        daohangDialog.show();
    }

    /**
     * With no logged-in user nothing is sent and the list stays empty. A failure is only logged.
     * On success a non-null bean reveals tv_sub when its status is "1" and replaces the adapter.
     */
    private void getList() {
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            param.put("id", Integer.valueOf(id));
            HttpRequestPresenter.getInstance().postForFrom(detailUrl, param, new ModelCallback<ResponseData<YuYueDetailBean>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    Log.e("YuYueDetail", t.getMessage() + "出错");
                }

                @Override
                public void onSuccess(ResponseData<YuYueDetailBean> data) {
                    if (data != null && data.getData() != null) {
                        // Only status "1" makes the cancel button visible; nothing in this class
                        // hides it again.
                        if (TextUtils.equals(data.getData().getStatus(), "1")) {
                            tvSub.setVisibility(View.VISIBLE);
                        }
                        yudetailadapter = new YuYueDetailAdapter(YuYueDetailActivity.this, data.getData(), type);
                        rlCarService.setAdapter(yudetailadapter);
                        yudetailadapter.setOnclickListeners(new YuYueDetailAdapter.OnclickListeners() {
                            @Override
                            public void daohang(String jingdu, String weidu, String adress) {
                                initDialog(jingdu, weidu, adress);
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    /**
     * tv_sub is bound to this handler by the view binding. The commit listener starts the cancel
     * request and dismisses the dialog straight away, without waiting for the response.
     */
    @OnClick(R.id.tv_sub)
    public void onViewClicked() {
        if (cancelDialog == null) {
            cancelDialog = new CancelDialog(YuYueDetailActivity.this, R.style.dialog_style);
            cancelDialog.setCommitClickListener(new CancelDialog.CommitClickListener() {
                @Override
                public void commit() {
                    cancel();
                    cancelDialog.dismiss();
                }
            });
        }
        cancelDialog.show();
    }

    /**
     * Posts the cancel request. Any successful response reports RESULT_OK to the caller and closes
     * the screen, while a failure is shown and the screen stays open.
     */
    @SuppressWarnings("unchecked")
    private void cancel() {
        // Without a logged-in user no request is made and no toast appears, although the dialog is
        // still dismissed afterwards.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            param.put("id", Integer.valueOf(id));
            HttpRequestPresenter.getInstance().postForFrom(cancelUrl, param, new ModelCallback<ResponseData<Object>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    Log.e("YuYueDetail", t.getMessage() + "出错");
                    ToastUtils.showToastForText(YuYueDetailActivity.this, "取消预约失败");
                }

                @Override
                public void onSuccess(ResponseData data) {
                    ToastUtils.showToastForText(YuYueDetailActivity.this, "已取消预约");
                    // RESULT_OK is set before finish so the calling screen receives it in its
                    // result callback.
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    /**
     * Builds a route-planning URI for the app with the checked package, with weidu in slat and
     * jingdu in slon. With jingdu 116.4, weidu 39.9 and address X, the query ends in
     * &slat=39.9&slon=116.4&dname=X&dev=0&style=2. address is appended as-is, without URL
     * encoding.
     */
    private void checkGaodeMap(double jingdu, double weidu, String address) {
        boolean installed = isInstallApk("com.autonavi.minimap");
        if (installed) {
            try {
                StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?sourceApplication=").append("amap");
                stringBuffer.append("&slat=").append(weidu)
                        .append("&slon=").append(jingdu)
                        .append("&dname=" + address)
                        .append("&dev=").append(0)
                        .append("&style=").append(2);
                Uri uri = Uri.parse(stringBuffer.toString());
                //将功能Scheme以URI的方式传入data
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // setPackage limits resolution to that one app; any exception from the launch is
                // logged and swallowed.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } catch (Exception e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            // When the app is absent, a toast is shown and its store page is opened. If no app
            // handles the market link, the ActivityNotFoundException is only logged.
            Toast toast = Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG);
            toast.show();
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }


    /**
     * Follows the same flow as checkGaodeMap for the second app. The destination puts weidu before
     * jingdu, so 39.9 and 116.4 with address X give latlng:39.9,116.4|name:X, followed by driving
     * mode and this app's package name as src.
     */
    private void checkBaiduMap(double jingdu, double weidu, String address) {
        boolean installed = isInstallApk("com.baidu.BaiduMap");
        if (installed) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + weidu + "," + jingdu + "|name:" + address
                + "&mode=driving&src=" + getPackageName()));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            Toast toast = Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG);
            toast.show();
            Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * Scans the installed-package list for an exact package-name match and stops at the first hit.
     * An empty list or no match returns false.
     */
    public boolean isInstallApk(String packageName) {
        boolean installed = false;
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equals(packageName)) {
                installed = true;
                break;
            } else {
                installed = false;
            }
        }
        return installed;
    }
}
