/*
 * Nickname editor that opens with the current name from the "name" extra, clears it with a delete
 * icon, and returns the new text. A 保存 button on the toolbar puts non-empty text back as the
 * "name" extra with RESULT_OK and finishes; with empty text the tap does nothing and the screen
 * stays open. It uses no presenter, so the callbacks are empty.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.router_annotation.Extra;
import com.cyvatix.xygoodcar.R;

public class EditNickNameActivity extends ToolBarActivity {
    @BindView(R.id.et_content)
    public EditText et_content;
    @BindView(R.id.iv_del)
    public ImageView iv_del;
    /**
     * Filled from the launching intent's "name" string extra by
     * EditNickNameActivity_Activity.loadIntentValue.
     */
    @Extra(name = "name")
    public String name;

    @Override
    public <T> void success(T result, int tag) {

    }

    @Override
    public <T> void failure(int tag) {

    }


    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("昵称");
        initRightButton();
        et_content.setText(name);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing empties the field only; nothing is returned until 保存 is tapped.
                et_content.setText("");
            }
        });
    }

    /**
     * 初始化右面的按钮
     */
    private void initRightButton() {
        // Text size 30 and the area_color colour style the toolbar button; its listener holds the
        // only path that sets a result.
        Build build = new Build().setText("保存").setTextColor(getResources().getColor(R.color.area_color))
                .setTextSize(30).setListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This local name shadows the field, so the returned value is the edited
                        // text, not the original extra.
                        String name = et_content.getText().toString();
                        if (!TextUtils.isEmpty(name)) {
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
        setRight(build);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    public BaseActivity getInjectObject() {
        return this;
    }
}
