/*
 * Lets the user pick a nearby store from a paged list fetched for the current location, and
 * returns the chosen store to the caller as an activity result. init reads the type extra, then
 * asks for location permission when the OS needs it at run time. Once permission is granted, or on
 * older systems, a GPS helper reports fixes, and the first fix with both coordinates positive
 * triggers the first page request. Pull-to-refresh and load-more share page and isLoadMore with
 * the request callbacks, which decide whether to replace or extend mList. Tapping an item puts the
 * store and coordinates into the result intent and closes the screen.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.Constans;
import com.cyvatix.router_annotation.Route;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.CarPlaceAdapter;
import com.cyvatix.xygoodcar.mine.user.model.PlaceListBean;
import com.cyvatix.xygoodcar.view.util.GPSUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择附近门店
 */

@Route(path = "/init/CarPlaceActivity")
public class CarPlaceActivity extends ToolBarActivity{
    @BindView(R.id.rl_car_service)
    RecyclerView rlCarService;
    @BindView(R.id.sl_car_service)
    SmartRefreshLayout refreshLayout;
    private CarPlaceAdapter adapter;
    /**
     * Latitude and longitude stay 0 until a fix arrives, and getList sends whatever values they
     * hold at the time of the call.
     */
    private double latitude   = 0 ; //纬度
    private double longitude  = 0 ; //经度
    /**
     * Makes sure only the first usable fix starts a list request; later fixes just update latitude
     * and longitude.
     */
    private boolean  isFirst  = true ;
    /**
     * Taken from the intent, with a default of 1. Values 1 and 2 ask for store_type 1 and any
     * other value asks for store_type 2. Type 1 also changes what the result sends as jingdu.
     */
    private int type;
    /**
     * One-based page number sent to the server. onLoadMore increments it before the request and
     * onFailure rolls it back.
     */
    private int page = 1;
    /**
     * Tells the request callbacks which spinner to stop and whether to keep the existing rows.
     */
    private boolean isLoadMore ;
    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("附近门店");
        type = getIntent().getIntExtra("type",1);
        getGps();
        initRefreshLayout();
    }


    /**
     * On Android 6.0 and above, requests both location permissions with request code 1 if either
     * one is missing, and leaves the fetch to onRequestPermissionsResult. Otherwise it fetches the
     * location right away.
     */
    private void getGps(){
        if (showCheckPermissions()){
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,},
                        1);
            } else {
                getSpace();
            }
        }else {
            getSpace();
        }
    }
    /**
     * Both callbacks store the newest fix, so item taps and later page requests use the latest
     * position, not the one that started the first request.
     */
    private void getSpace(){
        GPSUtils.getInstance(this).getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                latitude  = location.getLatitude();
                longitude = location.getLongitude();
                // Example: a fix at 31.2, 121.5 passes the check and loads page 1. A fix with a
                // zero or negative coordinate updates the fields but starts no request, so isFirst
                // stays true.
                if (isFirst && latitude>0 && longitude>0){
                    isFirst = false;
                    getList();
                }
            }

            @Override
            public void OnLocationChange(Location location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                if (isFirst&& latitude>0 && longitude>0){
                    isFirst = false;
                  getList();
                }
            }
        });
    }

    private void getList() {
        Map<String, Object> param = new HashMap<>();
        // loantoken is sent only when a user is logged in and has a non-empty token.
        if (MyApplication.getApplication().user!=null && !TextUtils.isEmpty(MyApplication.getApplication().user.getLoantoken())){
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        }
        param.put("page",page);
        // Example: type 3 maps to store_type 2.
        if (type == 1 || type==2) {
            param.put("store_type", 1);
        }else {
            param.put("store_type", 2);
        }
        param.put("longitude",longitude);
        param.put("latitude",latitude);

        HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.SPACE_LIST, param, new ModelCallback<ResponseData<PlaceListBean>>() {

            @Override
            public void onFailure(int code, Throwable t) {
                Log.e("devlog", t.getMessage() + "出错");
                // Undoes the page++ from onLoadMore, so the next load-more asks for the same page
                // again. Page 1 is never decremented.
                if (page>1){
                    page--;
                }
                // Stops whichever spinner started this request, after a 500 ms delay.
                if (isLoadMore){
                    refreshLayout.finishLoadMore(500);
                }else {
                    refreshLayout.finishRefresh(500);
                }

            }

            @Override
            public void onSuccess( ResponseData<PlaceListBean> placeResponse) {
                if (isLoadMore){
                    refreshLayout.finishLoadMore(500);
                }else {
                    refreshLayout.finishRefresh(500);
                }
                // A missing or empty list leaves mList and the adapter untouched, so a refresh
                // that returns nothing keeps the old rows on screen.
                data  = placeResponse.getData();
                if (data!=null) {
                    if (data!=null && data.getList()!=null && data.getList().size()>0){
                        // A refresh replaces the rows, while a load-more appends to them.
                        if (mList.size()>0 && !isLoadMore){
                            mList.clear();
                        }
                        setdata(data.getList());
                    }
                }
            }
        });
    }

    private PlaceListBean data ;
    private List<PlaceListBean.ListBean> mList = new ArrayList<>();

    /**
     * Appends to mList, which is the same list instance the adapter holds. It then builds the
     * adapter on the first call and only notifies it on later calls.
     */
    private void setdata( List<PlaceListBean.ListBean> list) {
            mList.addAll(list);
            initRecycleView();
    }

    /**
     * 是否需要动态申请权限（Android 6.0 及以上）
     */
    public boolean showCheckPermissions() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 matches the one used in getGps. Both location permissions must be
                // granted before the location is fetched.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    getSpace();
                } else {
                    // A toast points the user to the settings screen when the system will not show
                    // a rationale for fine or coarse location.
                    if (!ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            || !ActivityCompat
                            .shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        Toast.makeText(this, "请前往设置界面打开权限",
                                Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }


    /**
     * Refresh restarts from page 1 and load-more asks for the next page. Both reuse getList, which
     * reads page and isLoadMore when it is called.
     */
    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                isLoadMore = false;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                isLoadMore = true;
                getList();
            }
        });
    }

    /**
     * The adapter is built once around mList, and later calls only notify it. This works because
     * mList is changed in place and never replaced.
     */
    private void initRecycleView() {
        if (adapter == null) {
            rlCarService.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CarPlaceAdapter(this, mList);
            adapter.setOnclickListeners(new CarPlaceAdapter.OnclickListeners() {
                @Override
                public void setSpace(String id, String name,String juli) {
                    Intent intent = new Intent();
                    intent.putExtra("name",name);
                    intent.putExtra("menId",id);
                    // For type 1 the jingdu extra carries the item's juli value, while other types
                    // send the current longitude. weidu always carries the current latitude as a
                    // string.
                    if (type == 1){
                         intent.putExtra("jingdu",juli);
                    }else {
                        intent.putExtra("jingdu",longitude+"");
                    }
                    intent.putExtra("weidu",latitude+"");
                    // RESULT_OK plus finish hands the pick back to the activity that started this
                    // screen for a result.
                    setResult(RESULT_OK,intent);
                    finish();
                }
            });
            rlCarService.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }

    }





    @Override
    public int getLayoutId() {
        return R.layout.activity_car_place;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }
}
