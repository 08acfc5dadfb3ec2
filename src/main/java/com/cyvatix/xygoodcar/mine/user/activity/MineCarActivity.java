/*
 * Lists the user's saved cars and lets the user delete one, make one the default, pick one to hand
 * back to the caller, or add one through BindCarActivity. Requests go straight through
 * HttpRequestPresenter with the login token instead of through a presenter, and each result is
 * handled in its own callback. The list field is the object given to MineCarAdapter, and each
 * fetch clears and refills it in place and then notifies the adapter. Delete, set-default and a
 * successful return from the add screen all end by fetching the list again. tv_hiht is shown
 * whenever a load leaves the list empty.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.entity.ResponseData;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.net.HttpRequestPresenter;
import com.cyvatix.common.net.ModelCallback;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.adapter.MineCarAdapter;
import com.cyvatix.xygoodcar.mine.user.model.MineCarBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCarActivity extends ToolBarActivity implements View.OnClickListener {

    @BindView(R.id.rl_mine_car)
    RecyclerView rlMineCar;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;
    @BindView(R.id.tv_hiht)
    TextView tvHiht;
    private MineCarAdapter adapter;
    /**
     * Refilled in place by getCarList, which then notifies the adapter built from it.
     */
    private List<MineCarBean> list = new ArrayList<>();


    /**
     * No presenter here; every request handles its result in its own ModelCallback rather than in
     * success and failure.
     */
    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的车辆");
        initRecyclerView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_car;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    private void initRecyclerView() {
        rlMineCar.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineCarAdapter(this, list);
        rlMineCar.setAdapter(adapter);
        // Adapter callbacks carry the car id. Delete and set-default go to the server, while a
        // selection ends the screen.
        adapter.setOnclickListeners(new MineCarAdapter.OnclickListeners() {
            @Override
            public void delected(int id) {
                delectedCar(id);
            }

            @Override
            public void setNormal(int id) {
                setCar(id);
            }

            @Override
            public void setSelected(int id, String icon, String carName, String dis) {
                // Returns the chosen car to the caller with RESULT_OK; the id is put in as a
                // String, so the receiver must read it with getStringExtra.
                Intent intent = new Intent();
                intent.putExtra("carId", String.valueOf(id));
                intent.putExtra("icon", icon);
                intent.putExtra("name", carName);
                intent.putExtra("dis", dis);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getCarList();
    }

    private void getCarList() {
        // Without a user nothing is requested, and the list and hint stay as they are.
        if (MyApplication.getApplication().user != null) {
            Map<String, Object> param = new HashMap<>();
            param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
            HttpRequestPresenter.getInstance().postForFrom("https://api.autoservice.example/mycar/list", param, new ModelCallback<ResponseData<List<MineCarBean>>>() {
                @Override
                public void onFailure(int code, Throwable t) {
                    // A failed load empties the list and shows the hint, so earlier cars are not
                    // left on screen.
                    if (list.size() > 0) {
                        list.clear();
                    }
                    adapter.notifyDataSetChanged();
                    tvHiht.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(ResponseData<List<MineCarBean>> mineCarBeanResponseData) {
                    List<MineCarBean> bean = mineCarBeanResponseData.getData();
                    // Clearing and then calling addAll keeps the same list object; an empty
                    // response leaves size 0 and shows the hint.
                    if (list.size() > 0) {
                        list.clear();
                    }
                    list.addAll(bean);
                    adapter.notifyDataSetChanged();
                    if (list.size() <= 0) {
                        tvHiht.setVisibility(View.VISIBLE);
                    } else {
                        tvHiht.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Sets this car as the default on the server. On success the list is reloaded to show the
     * change; on failure only a toast appears.
     */
    private void setCar(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        param.put("id", id);
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoservice.example/mycar/setdefault", param, new ModelCallback<ResponseData<Object>>() {
            @Override
            public void onFailure(int code, Throwable t) {
                ToastUtils.showToastForText(MineCarActivity.this, "设置失败");
            }

            @Override
            public void onSuccess(ResponseData mineCarBeanResponseData) {
                getCarList();
            }
        });

    }

    /**
     * Same flow as setCar against the delete address: reload on success, toast on failure.
     */
    private void delectedCar(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("loantoken", MyApplication.getApplication().user.getLoantoken());
        param.put("id", id);
        HttpRequestPresenter.getInstance().postForFrom("https://api.autoservice.example/mycar/del", param, new ModelCallback<ResponseData<Object>>() {
            @Override
            public void onFailure(int code, Throwable t) {
                ToastUtils.showToastForText(MineCarActivity.this, "删除失败");
            }

            @Override
            public void onSuccess(ResponseData mineCarBeanResponseData) {
                getCarList();

            }
        });


    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens BindCarActivity with request code 1, which onActivityResult matches.
     */
    @OnClick(R.id.tv_add_car)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_car:
                startActivityForResult(new Intent(this, BindCarActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads; a cancel leaves the list as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                getCarList();
            }
        }
    }
}
