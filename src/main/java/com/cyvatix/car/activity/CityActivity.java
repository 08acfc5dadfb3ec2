/*
 * Shows cities grouped under header rows so the user can pick one, then returns the choice to the
 * caller. init asks the presenter for all cities. When the result arrives under TAG_CITY, success
 * flattens the groups into one list with null header slots, builds a map from header position to
 * group, and hands both to the adapter. A letter bar scrolls the list to the position the adapter
 * picks for a letter. Tapping a city finishes the screen with that city's id and name as the
 * result.
 */
package com.cyvatix.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cyvatix.car.R;
import com.cyvatix.car.adapter.CityAdapter;
import com.cyvatix.car.model.City;
import com.cyvatix.car.presenter.impl.CityPresenterImpl;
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

public class CityActivity extends ToolBarActivity {
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.ql_char)
    public QuickLocationBar ql_char;

    private static final int TAG_CITY = 1;
    private CityPresenterImpl presenter;
    private CityAdapter adapter;
    /**
     * Keys are the list positions of header slots, and values are the groups that start there; the
     * map is rebuilt on each city load.
     */
    private Map<Integer,City> cityMap;
    @Override
    public <T> void success(T result, int tag) {
        switch (tag){
            case TAG_CITY:
                List<City> cities = (List<City>) result;
                List<City.CityInfo> newList = createNewList(cities);
                setAdapter(newList);
                break;
        }
    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // Keeps the presenter in a field so init can call it; init depends on this running first,
        // since presenter is otherwise null.
        presenter = new CityPresenterImpl();
        return (T) presenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择地区");
        presenter.getAllCity(TAG_CITY);
        // Starts with no data; setAdapter fills the adapter once the cities arrive.
        adapter = new CityAdapter(null,this);
        adapter.setLinster(new OnItemClickLinster() {
            @Override
            public void onItemClick(int position, View view) {
                City.CityInfo info = adapter.getItem(position);
                // Header slots hold null in the list, so only a real city row sets a result and
                // closes the screen.
                if(info != null){
                    Intent intent = new Intent();
                    // The caller reads the pick from the extras "id" and "cityName", returned
                    // together with RESULT_OK.
                    intent.putExtra("id",info.getId());
                    intent.putExtra("cityName",info.getName());
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        rv_city.setAdapter(adapter);
        ql_char.setOnTouchLitterChangedListener(new QuickLocationBar.OnTouchLetterChangedListener() {
            @Override
            public void touchLetterChanged(String s) {
                int position = adapter.selectPositionByChar(s);
                rv_city.getLayoutManager().scrollToPosition(position);
            }
        });
    }

    private void setAdapter(List<City.CityInfo> datas){
        adapter.setDatas(datas);
        // The list and the map are set together because the map keys are indexes into this exact
        // list.
        adapter.setCityMap(cityMap);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    // A null entry marks the header position of each city group.
    private List<City.CityInfo> createNewList(List<City> cities) {
        List<City.CityInfo> datas = new ArrayList<>();
        cityMap = new HashMap<>();
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            // The key is taken before the null is added, so it equals the header's own index. For
            // group A with 2 cities and group B with 3, the list becomes
            // [null,a1,a2,null,b1,b2,b3] and the map becomes {0:A, 3:B}.
            cityMap.put(datas.size(), city);
            datas.add(null);
            datas.addAll(city.getList());
        }
        return datas;
    }
}
