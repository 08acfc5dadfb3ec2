/*
 * Shows car brands, each followed by its entries, with a letter bar for jumping through the list,
 * and sends the picked entry out through EventBus before closing. init wires up the adapter and
 * the letter bar, then asks the presenter to load brands with TAG_GET_BRANDS. The result arrives
 * in success, where createNewList flattens it and setAdapter passes the list and its header map to
 * the adapter.
 */
package com.cyvatix.car.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvatix.car.R;
import com.cyvatix.car.adapter.Car_BrandAdapter;
import com.cyvatix.car.model.Brand;
import com.cyvatix.car.presenter.impl.BrandPrensenterImpl;
import com.cyvatix.car.view.QuickLocationBar;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.view.OnItemClickLinster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BrandActivity extends ToolBarActivity {
    private static final int TAG_GET_BRANDS = 1;
    @BindView(R.id.rv_data)
    public RecyclerView rv_data;
    @BindView(R.id.ql_char)
    public QuickLocationBar ql_char;
    private Car_BrandAdapter adapter;
    /**
     * Set in getPresenter. init calls loadBrands on it, so getPresenter must have run before init.
     */
    private BrandPrensenterImpl prensenter;
    /**
     * Maps each header position in the flattened list to its brand; createNewList rebuilds it on
     * every load.
     */
    private Map<Integer, Brand> brands;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        prensenter = new BrandPrensenterImpl();
        return (T) prensenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择品牌");
        // The adapter starts with no data; the list is supplied once the brands arrive in success.
        adapter = new Car_BrandAdapter(null, this);
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                Brand.BrandInfo info = adapter.getItem(position);
                // Position 1 posts the integer -1 instead of an item. At any other position a null
                // item is ignored and the activity stays open.
                if (position == 1) {
                    EventBus.getDefault().post(-1);
                    finish();
                } else if (info != null) {
                    EventBus.getDefault().post(info);
                    finish();
                }
            }
        });
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        rv_data.setAdapter(adapter);
        ql_char.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String prefix) {
                //使用适配器，根据字母获取对应的下标
                int position = adapter.selectPositionByChar(prefix);
                //移动到相应的位置
                rv_data.getLayoutManager().scrollToPosition(position);
            }
        });
        prensenter.loadBrands(TAG_GET_BRANDS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_GET_BRANDS:
                // The cast checks only that the result is a List; each element is then used as a
                // Brand in createNewList.
                List<Brand.BrandInfo> datas = createNewList((List<Brand>) result);
                setAdapter(datas);
                break;
            default:
                break;
        }
    }

    private void setAdapter(List<Brand.BrandInfo> datas) {
        // brands must hold the map that createNewList built for these same datas, so that the
        // header positions line up.
        adapter.setDatas(datas);
        adapter.setBrandMap(brands);
        adapter.notifyDataSetChanged();

    }

    @Override
    public <T> void failure(int tag) {

    }

    // Flattens the brands: each brand gets a null header entry, whose position maps to the brand, followed by its infos
    private List<Brand.BrandInfo> createNewList(List<Brand> brands) {
        // Example: brand A with infos a1, a2 and brand B with b1 give [null, a1, a2, null, b1] and
        // the map {0: A, 3: B}.
        List<Brand.BrandInfo> datas = new ArrayList<>();
        this.brands = new HashMap<>();
        for (int i = 0; i < brands.size(); i++) {
            Brand brand = brands.get(i);
            // datas.size(), taken before the null is added, is the header's own position.
            this.brands.put(datas.size(), brand);
            datas.add(null);
            datas.addAll(brand.getList());
        }
        return datas;
    }
}
