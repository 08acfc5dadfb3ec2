/*
 * Shows one of four tab fragments in fl_content and colours the tab labels to match. init,
 * onNewIntent and onClick each turn their input into a tab index and pass it to switchViewById.
 * switchViewById recovers or creates fragments and shows the chosen one in a single transaction.
 * The arrays fragments, tabs and TAGS share the same index, so the order of the four tabs must
 * stay the same in all three.
 */
package com.cyvatix.xygoodcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.service.IMainService;
import com.cyvatix.router_core.GTJHRouter;
import com.cyvatix.xygoodcar.view.MainFragment;

/**
 * Hosts the four tabs: 0 home, 1 cars, 2 dealer, 3 mine. Each tab fragment is made once, on its
 * first showing, and afterwards only shown or hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A tag lets switchViewById find a fragment that the fragment manager restored under it.
     */
    private static final String[] TAGS = {"main", "car", "dealer", "user"};

    /**
     * A null slot means the fragment has not yet been looked up or added.
     */
    private Fragment[] fragments = new Fragment[4];

    private TextView[] tabs = new TextView[4];

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabs[0] = (TextView) findViewById(R.id.tv_tab_main);
        tabs[1] = (TextView) findViewById(R.id.tv_tab_car);
        tabs[2] = (TextView) findViewById(R.id.tv_tab_dealer);
        tabs[3] = (TextView) findViewById(R.id.tv_tab_user);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        // With no "index" extra, tab 0 is shown.
        switchViewById(getIntent().getIntExtra("index", 0));
    }

    /**
     * "/main/MainActivity" is opened with an "index" while this activity already runs (singleTask).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switchViewById(intent.getIntExtra("index", 0));
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity, so tapping tv_tab_dealer selects index 2.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                switchViewById(i);
            }
        }
    }

    private Fragment createFragment(int index) {
        // Tabs 1 to 3 come from services in other modules: a service route returns a new instance,
        // which is cast to IMainService to get its fragment. Any other index gets a MainFragment.
        switch (index) {
            case 1:
                return ((IMainService) GTJHRouter.getInstance().build("/car/mainService").navigation()).getFragment();
            case 2:
                return ((IMainService) GTJHRouter.getInstance().build("/dealer/mainService").navigation()).getFragment();
            case 3:
                return ((IMainService) GTJHRouter.getInstance().build("/user/mainService").navigation()).getFragment();
            default:
                return new MainFragment();
        }
    }

    /**
     * An index outside 0 to 3, such as 5, matches no tab, so every existing fragment is hidden and
     * every label turns gray.
     */
    public void switchViewById(int index) {
        FragmentManager manager = getSupportFragmentManager();
        // Adds, shows and hides are gathered in one transaction, so the switch is committed as a
        // single step.
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After a re-creation the fragment manager has restored the tabs already added.
            if (fragments[i] == null) {
                fragments[i] = manager.findFragmentByTag(TAGS[i]);
            }
            if (i == index) {
                if (fragments[i] == null) {
                    fragments[i] = createFragment(i);
                    transaction.add(R.id.fl_content, fragments[i], TAGS[i]);
                }
                // Runs for a fragment that already exists too, to show it again after it was
                // hidden.
                transaction.show(fragments[i]);
            } else if (fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.red : R.color.gray));
        }
        // commit schedules the transaction, so the change appears after this method returns and
        // not during it.
        transaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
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
}
