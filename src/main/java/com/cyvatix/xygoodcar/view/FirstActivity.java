/*
 * Shows the activity_first layout as a short start screen, then about two seconds later opens
 * MainActivity and finishes itself, so Back does not return here; it uses no presenter and ignores
 * the success and failure callbacks.
 */
package com.cyvatix.xygoodcar.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.xygoodcar.MainActivity;
import com.cyvatix.xygoodcar.R;

public class FirstActivity extends BaseActivity{

    @BindView(R.id.tv_go_main)
    TextView tv_go_main;

    /**
     * Returns no presenter: this screen sends no requests, which is also why success and failure
     * are left empty.
     */
    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        // Posting through the view runs the callback on the UI thread; the first tick comes one
        // second after init.
        tv_go_main.postDelayed(new Runnable() {

            // Ticks left before leaving: the first run takes 2 to 1 and reposts, and the second
            // run, about two seconds after init, reaches 0 and navigates.
            int i=2;
            @Override
            public void run() {

                i--;
                if (i<=0){
                    Intent intent=new Intent(FirstActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    // Reposting the same Runnable keeps its counter, so the countdown continues
                    // rather than restarting.
                    tv_go_main.postDelayed(this,1000);
                }

            }
        },1000);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }
}
