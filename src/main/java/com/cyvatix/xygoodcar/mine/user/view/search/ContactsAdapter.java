/*
 * RecyclerView adapter that shows one row per ContactModel, with a letter header only on the first
 * row of each run of equal indexes. Rows are inflated and scaled with AutoUtils, and logos load
 * through ImageLoaderPresenter. A tap on a row's rl_car layout is passed to the optional
 * OnclickListeners set through setOnclickListeners, as the brand id and name.
 */
package com.cyvatix.xygoodcar.mine.user.view.search;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvatix.common.app.MyApplication;
import com.cyvatix.common.image.ImageLoaderPresenter;
import com.cyvatix.xygoodcar.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder> {
    private static final String TAG = "ContactsAdapter";
    private List<ContactModel> contacts;
    private OnclickListeners mListener;

    public ContactsAdapter(List<ContactModel> contacts) {
        this.contacts = contacts;
    }


    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root element are
        // not applied by the inflater.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.layaout_item_contacts, null);
        AutoUtils.auto(layout);
        return new ContactsViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder,final int position) {
        final ContactModel contact = contacts.get(position);
        Log.e(TAG, "onBindViewHolder: index:" + contact.getIndex());
        // A header is shown when this is the first row or when the previous row's index differs;
        // for indexes A, A, B, headers appear at positions 0 and 2 only.
        if (position == 0 || !contacts.get(position - 1).getIndex().equals(contact.getIndex())) {
            holder.tvIndex.setVisibility(View.VISIBLE);
            holder.tvIndex.setText(contact.getIndex());
        } else {
            // GONE rather than INVISIBLE, so a recycled row that used to carry a header gives its
            // space back.
            holder.tvIndex.setVisibility(View.GONE);
        }

        holder.tvName.setText(contact.getName());
        ImageLoaderPresenter.getInstance().displayImage(MyApplication.getApplication(), contact.getPic(), holder.ivAvatar);
        // A new listener is attached on every bind and captures this position's contact, so a
        // recycled holder reports the item it currently shows.
        holder.rl_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener is read when the click happens, so a listener set after the rows were
                // bound still receives clicks.
                if (mListener!=null){
                    // The int id is turned into a String by concatenation; for example, id 12 is
                    // passed as "12".
                    mListener.click(contact.getId()+"",contact.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }


    class ContactsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvIndex;
        RelativeLayout rl_car;
        ContactsViewHolder(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rl_car = (RelativeLayout) itemView.findViewById(R.id.rl_car);
        }
    }

    public void setOnclickListeners(OnclickListeners  listener){
        mListener=listener;
    }
    /**
     * RecyclerView 的item点击事件 类似ListView中的onItemClickListener
     */
    public interface OnclickListeners {
        /**
         * 点击品牌时回调，传入品牌id和品牌名称
         */
        void click(String id,String brand);
    }

}
