// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** A View drawn over CommonNavigator's titles that follows the pager's scrolling. */
public interface IPagerIndicator {
    /** The title views, in page order, laid out in the indicator's own coordinates. */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
