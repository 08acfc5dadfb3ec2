/*
 * Shows a city list in which null entries are letter labels and all other entries are city names.
 * A label's text comes from cityMap, keyed directly by adapter position, since this list has no
 * header offset. selectPositionByChar finds the position of the label whose mark equals the given
 * letter. setCityMap must be called before labels are bound or looked up.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.car.model.City;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;

import java.util.List;
import java.util.Map;

public class CityAdapter extends CommonAdapter<City.CityInfo> {


    private Map<Integer,City> cityMap;

    public void setCityMap(Map<Integer, City> cityMap) {
        this.cityMap = cityMap;
    }


    public CityAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {

        return viewType==0?R.layout.item_city:R.layout.item_brand_char;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, City.CityInfo city) {

        if(city == null){
            TextView tv_name =(TextView) holder.findViewById(R.id.tv_char);
            // Unlike the brand list, the map key here is the adapter position itself.
            tv_name.setText(cityMap.get(position).getMark());
        }else {
            TextView tv_name =(TextView) holder.findViewById(R.id.tv_brand_name);
            tv_name.setText(city.getName());
        }

    }

    @Override
    public int getItemViewType(int position) {
        City.CityInfo info = getItem(position);
        // Whether a row is a label depends only on its entry being null.
        return  info==null?1:0;//0表示普通布局 ,1表示标签布局
    }

    public int selectPositionByChar(String target){

        for(Map.Entry<Integer,City> entry: cityMap.entrySet()){
            if(entry.getValue().getMark().equals(target)){
                return entry.getKey();
            }
        }

        // When no mark matches, the result is 0, the top of the list.
        return 0;

    }


}
