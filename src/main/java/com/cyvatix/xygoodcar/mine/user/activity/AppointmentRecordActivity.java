/*
 * Shows booking records in two tabs, maintenance and car wash, each backed by a BaoYangFragment
 * built with type 1 or 2. initViewPager creates both fragments up front and hands them to a
 * FragmentPagerAdapter on vpMain. It then builds a MagicIndicator CommonNavigator whose two titles
 * and line indicator are tied to the pager by ViewPagerHelper.bind, so swiping and tapping stay in
 * step. The page count, titles and fragment order are written separately in both adapters and must
 * be changed together.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.view.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 预约记录
 */
public class AppointmentRecordActivity extends ToolBarActivity implements View.OnClickListener {
    @BindView(R.id.tl_tab)
    MagicIndicator tlTab;
    @BindView(R.id.vp_ap)
    ViewPager vpMain;

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("预约记录");
        initViewPager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_record;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    private void initViewPager() {
        // Type 1 makes the fragment load the maintenance list and type 2 the car-wash list;
        // position 0 holds fragment1 and position 1 holds fragment2.
        BaoYangFragment fragment1 = BaoYangFragment.newInstance(1);
        BaoYangFragment fragment2 = BaoYangFragment.newInstance(2);
        FragmentPagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Must match the navigator adapter's getCount below, or the tabs and pages fall
                // out of step.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? fragment1 : fragment2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "预约保养" : "预约洗车";
            }
        };
        vpMain.setAdapter(mAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setBackgroundColor(Color.WHITE);
        // Adjust mode spreads the titles across the full width instead of scrolling, and
        // getTitleWeight returning 1.0 for each gives each of the two tabs half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(index == 0 ? "预约保养" : "预约洗车");
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f13955"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only moves the pager; the indicator follows through the
                        // bind at the end of this method.
                        vpMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 30dp width set below instead of the
                // title's width, drawn 2dp tall with 1dp rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                // The accelerating start and decelerating end make the line's two edges move at
                // different speeds while swiping.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#f13955"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        tlTab.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and selection events to the indicator; without it the
        // tabs would not follow swipes.
        ViewPagerHelper.bind(tlTab, vpMain);
    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    public void onClick(View v) {

    }
}
