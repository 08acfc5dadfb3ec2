/*
 * Shows a list of name and value rows passed in by the launching intent, with one row per entry.
 * init calls initData, which reads the list from the intent extra "html". initData then sets up a
 * vertical RecyclerView with an inline adapter that binds each entry's name and value into two
 * text views. The screen has no presenter and does nothing in its success and failure callbacks.
 */
package com.cyvatix.car.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.car.R;
import com.cyvatix.car.model.CarDetails;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CarPeiZhiActivity extends ToolBarActivity {

    @BindView(R.id.rl_peizhi)
    RecyclerView rl_peizhi;

    /**
     * Entries shown by the adapter and read once in initData. The adapter reads this same list on
     * each count and bind, so it must be non-null before the list is laid out.
     */
    private List<CarDetails.CarPeiZhiDetail> html;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // No presenter: this screen loads nothing itself and only displays the data it was given
        // by the intent.
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_peizhi;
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

    public void initData(){
        setTitle("详细配置");
        // Unchecked cast: the caller must put a serializable List of CarPeiZhiDetail under the key
        // "html".
        html = (List<CarDetails.CarPeiZhiDetail>)getIntent().getSerializableExtra("html");
        rl_peizhi.setLayoutManager(new LinearLayoutManager(this));
        rl_peizhi.setAdapter(new RecyclerView.Adapter() {
            @Override
            @NonNull
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(CarPeiZhiActivity.this).inflate(R.layout.peizhi_item, parent, false);
                // Scales the inflated row's sizes through the autolayout library before the row is
                // wrapped in a holder.
                AutoUtils.auto(view);
                MyHolder holder = new MyHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The adapter position is used directly as the list index, so positions stay in
                // step with html.size().
                CarDetails.CarPeiZhiDetail bean = html.get(position);
                ((MyHolder)holder).tv_name.setText(bean.getName());
                ((MyHolder)holder).tv_value.setText(bean.getValue());
            }

            @Override
            public int getItemCount() {
                return html.size();
            }

            class MyHolder extends RecyclerView.ViewHolder{

                private TextView tv_name;
                private TextView tv_value;
                public MyHolder(View view){
                    super(view);
                    tv_name = (TextView) view.findViewById(R.id.tv_name);
                    tv_value = (TextView) view.findViewById(R.id.tv_value);
                }
            }
        });
    }
}
