/*
 * Shows the owner's car service screen. It fetches the logged-in user's cars and renders them
 * through an adapter, and a toolbar action opens appointment records. init sets the title and
 * right-hand action, wires the refresh layout, then loads the car list. The adapter's bind
 * callback opens car binding (request 1) or car choosing (request 2). Results from binding reload
 * the list, and results from choosing patch the first car in place. The refresh and load-more
 * gestures only stop their spinners after one second and fetch nothing.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.CarServiceAdapter;
import com.cyvatix.xygoodcar.mine.user.model.MineCarBean;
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
 * 车主服务
 *
 */

public class CarServiceActivity extends ToolBarActivity {

    @BindView(R.id.rl_car_service)
    RecyclerView rlCarService;


    @BindView(R.id.sl_car_service)
    SmartRefreshLayout refreshLayout;
    private CarServiceAdapter adapter;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("车主服务");
        Build build = new Build();
        // The builder describes the right-hand toolbar text that setRight shows. Tapping it opens
        // AppointmentRecordActivity.
        build.setTextSize(30).setText("预约记录").setTextColor(getResources().getColor(R.color.area_color)).setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CarServiceActivity.this,AppointmentRecordActivity.class));
            }
        });
        setRight(build);
        initRefreshLayout();
        // getCarList does nothing when no user is logged in, so in that case the list is never
        // built.
        getCarList();
    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshLayout.finishLoadMore(1000);
            }
        });
    }

    private void initRecycleView(int type) {
        // The layout manager is set on every call, including calls that only hand new data to an
        // existing adapter.
        rlCarService.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is created once with bean, and later calls pass bean again through setData.
        // This matters because getCarList replaces the bean field with a new list.
        if (adapter == null) {
            adapter = new CarServiceAdapter(this, bean);
            adapter.setBindCarListener(new CarServiceAdapter.BindCarListener() {
                @Override
                public void bind(int type) {
                    // This type comes from the adapter: 1 opens BindCarActivity and any other
                    // value opens MineCarActivity, each for a result.
                    if (type == 1) {
                        //绑定车辆
                        Intent intent = new Intent(CarServiceActivity.this, BindCarActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        //更换车辆
                        startActivityForResult(new Intent(CarServiceActivity.this, MineCarActivity.class), 2);
                    }

                }
            });
            rlCarService.setAdapter(adapter);
        }else {
            adapter.setData(bean);
        }
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_service;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 refetches the list from the server. Request 2 reads icon, name and dis from
        // the returned intent.
        if (resultCode == RESULT_OK && requestCode == 1) {
            getCarList();

        } else if (resultCode == RESULT_OK && requestCode == 2) {
            String icon = data.getStringExtra("icon");
            String name = data.getStringExtra("name");
            String dis = data.getStringExtra("dis");
            // Only the first car is overwritten. With no cars, a one-item list is built so that
            // the adapter shows the chosen car.
            if (bean!=null && bean.size()>0){
                bean.get(0).setPic(icon);
                bean.get(0).setBrand_name(name);
                bean.get(0).setEngine_info(dis);
                adapter.setData(bean);
            }else {
                bean =new ArrayList<>();
                MineCarBean mineCarBean = new MineCarBean();
                mineCarBean.setPic(icon);
                mineCarBean.setBrand_name(name);
                mineCarBean.setEngine_info(dis);
                bean.add(mineCarBean);
                adapter.setData(bean);
            }

        }

    }

    /**
     * Holds the cars shown. It is replaced by the server response, which may be null, and patched
     * by onActivityResult.
     */
    private List<MineCarBean> bean = new ArrayList<>();

    private void getCarList() {
          if(MyApplication.getApplication().user!=null){
              Map<String, Object> param = new HashMap<>();
              param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
              HttpRequestPresenter.getInstance().postForFrom(Constans.HttpURL.MINE_CAR, param, new ModelCallback<ResponseData<List<MineCarBean>>>() {
                  @Override
                  public void onFailure(int code, Throwable t) {
                      Log.e("devlog", t.getMessage() + "出错");
                      // On failure the view is still built with whatever bean holds, so the
                      // adapter exists for later results.
                      initRecycleView(1);
                  }

                  @Override
                  public void onSuccess(ResponseData<List<MineCarBean>> mineCarBeanResponseData) {
                      // Example: an empty list goes to initRecycleView(2) and a non-empty one to
                      // initRecycleView(1). Both paths hand bean to the adapter.
                      bean = mineCarBeanResponseData.getData();
                      if (bean!=null && bean.size()>0) {
                          initRecycleView(1);
                      }else {
                          initRecycleView(2);
                      }
                  }
              });
          }
    }

}
