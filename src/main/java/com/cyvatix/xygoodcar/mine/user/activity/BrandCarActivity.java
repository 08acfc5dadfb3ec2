/*
 * Shows car brands as a list grouped by index letter, with pinned headers, a letter side bar for
 * jumping and a search box for filtering. Tapping a brand returns its id and name to the caller.
 * init asks the presenter for brands, and success hands them to setAdapter. setAdapter fills
 * mContactModels as the full set and mShowModels as the visible subset, then bindView wires the
 * adapter and listeners. The search watcher rebuilds mShowModels from mContactModels on every
 * edit, and the side bar scans mShowModels, so both follow the current filter.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.cyvatix.car.model.Brand;
import com.cyvatix.car.presenter.impl.BrandPrensenterImpl;
import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.view.search.ContactModel;
import com.cyvatix.xygoodcar.mine.user.view.search.ContactsAdapter;
import com.cyvatix.xygoodcar.mine.user.view.search.PinnedHeaderDecoration;
import com.cyvatix.xygoodcar.mine.user.view.search.Trans2PinYinUtil;
import com.cyvatix.xygoodcar.mine.user.view.search.WaveSideBarView;

import java.util.ArrayList;
import java.util.List;

public class BrandCarActivity extends ToolBarActivity {
    @BindView(R.id.main_search)
    EditText mSearchEditText;

    @BindView(R.id.main_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.main_side_bar)
    WaveSideBarView mWaveSideBarView;

    private BrandPrensenterImpl prensenter;
    /**
     * Every brand converted to a ContactModel; it is left unchanged so each search can start again
     * from the full list.
     */
    private List<ContactModel> mContactModels;
    /**
     * The adapter's backing list; it is cleared and refilled in place, so the adapter keeps the
     * same list instance.
     */
    private List<ContactModel> mShowModels;

    private ContactsAdapter mAdapter;

    private static final int TAG_GET_BRANDS = 1;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        // The presenter is created here and init calls it directly, so this method must run before
        // init.
        prensenter = new BrandPrensenterImpl();
        return (T) prensenter;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("选择品牌");
        mContactModels = new ArrayList<>();
        mShowModels = new ArrayList<>();
        prensenter.loadBrands(TAG_GET_BRANDS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_car;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {
        switch (tag) {
            case TAG_GET_BRANDS:
                // The cast matches what loadBrands delivers under TAG_GET_BRANDS; other tags are
                // ignored.
                setAdapter((List<Brand>) result);
                break;
            default:
                break;
        }
    }

    /**
     * Appends to both lists rather than replacing them, and builds a fresh adapter on each call.
     */
    private void setAdapter(List<Brand> datas) {
        //初始化数据
        mContactModels.addAll(ContactModel.getContacts(datas));
        //初始化展示的所有联系人的集合
        mShowModels.addAll(mContactModels);
        bindView();
    }

    @Override
    public <T> void failure(int tag) {

    }

    private void bindView() {
        mAdapter = new ContactsAdapter(mShowModels);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                // Returning true pins every header of view type 1 at the top while its section
                // scrolls.
                return true;
            }
        });
        mAdapter.setOnclickListeners(new ContactsAdapter.OnclickListeners() {
            @Override
            public void click(String id, String name) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                // The "id" and "name" extras are what BindCarActivity reads in onActivityResult
                // under request code 1.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);

        //设置右侧SideBar触摸监听
        mWaveSideBarView.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                //该字母首次出现的位置
                for (int i = 0; i < mShowModels.size(); i++) {
                    if (mShowModels.get(i).getIndex().equals(letter)) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mShowModels.clear();
                for (ContactModel model : mContactModels) {
                    String str = Trans2PinYinUtil.trans2PinYin(model.getName());

                    // Matching is a case-sensitive substring test on either the pinyin form or the
                    // raw name; an empty query matches every model, so clearing the box restores
                    // the full list.
                    if (str.contains(s.toString()) || (model.getName().contains(s.toString()))) {
                        mShowModels.add(model);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The full list is cleared and released; the null check covers the case where it was never
        // created.
        if (mContactModels != null) {
            mContactModels.clear();
            mContactModels = null;
        }
    }
}
