/*
 * Builds a brand index list with two fixed header rows ahead of the data. Position 0 is a label
 * row showing "*", and position 1 is an unlimited-brand row with its logo hidden. From position 2
 * on, data entries are shifted by two: a null entry renders as a letter label taken from brandMap,
 * and any other entry as a logo and name. setBrandMap must be called before a label row is bound
 * or a letter is looked up.
 */
package com.cyvatix.car.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.car.R;
import com.cyvatix.car.model.Brand;
import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.image.ImageLoaderPresenter;

import java.util.List;
import java.util.Map;

public class Car_BrandAdapter extends CommonAdapter<Brand.BrandInfo>{



    /**
     * Keyed by data index (adapter position minus two), giving the Brand whose mark labels that
     * index.
     */
    private Map<Integer,Brand> brandMap;

    public void setBrandMap(Map<Integer, Brand> brandMap) {
        this.brandMap = brandMap;
    }


    public Car_BrandAdapter(List datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {

        // View type 0 uses the brand row layout, and any other type uses the letter label layout.
        return viewType==0?R.layout.item_brand2:R.layout.item_brand_char;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, Brand.BrandInfo brandInfo) {

        if(position ==  0){
            TextView tv_name =(TextView) holder.findViewById(R.id.tv_char);
            tv_name.setText("*");
        }else if(position == 1){
            TextView tv_name =(TextView) holder.findViewById(R.id.tv_brand_name);
            ImageView iv_logo = (ImageView)holder.findViewById(R.id.iv_brand_logo);
            iv_logo.setVisibility(View.GONE);
            tv_name.setText("不限品牌");
        }else if(brandInfo == null){
            TextView tv_name =(TextView) holder.findViewById(R.id.tv_char);
            tv_name.setText(brandMap.get(position-2).getMark());
        }else {
            ImageView iv_logo = (ImageView)holder.findViewById(R.id.iv_brand_logo);
            TextView tv_name =(TextView) holder.findViewById(R.id.tv_brand_name);

            ImageLoaderPresenter.getInstance().displayImage(context,brandInfo.getPic(),iv_logo);
            tv_name.setText(brandInfo.getName());
        }

    }


    @Override
    public Brand.BrandInfo getItem(int position) {
        // Positions 0 and 1 are headers with no data, so they return null. For example, position 5
        // reads data index 3.
        return position<2?null:super.getItem(position-2);
    }


    @Override
    public int getItemViewType(int position) {
        Brand.BrandInfo info = getItem(position);
        // Header 0 is a label (1) and header 1 is brand-styled (0). Past the headers, a null entry
        // is a label. For example, data [null, X] gives types 1, 0, 1, 0 for positions 0 to 3.
        return position ==  0?1:position == 1?0:info==null?1:0;//0表示普通布局 ,1表示标签布局
    }

    @Override
    public int getItemCount() {
        // For example, 10 data entries produce 12 rows.
        return super.getItemCount() + 2; //占据两个标签
    }

    public int selectPositionByChar(String target){

        for(Map.Entry<Integer,Brand> entry: brandMap.entrySet()){
            if(entry.getValue().getMark().equals(target)){
                // For example, an entry keyed 3 with mark "B" maps to adapter position 5.
                return entry.getKey()+2; //+2 是多占据两个位置
            }
        }

        // When no mark matches, the result is 0, the "*" header row.
        return 0;

    }

}
