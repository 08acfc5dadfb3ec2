/*
 * Wraps each subclass layout in a shared toolbar layout. BaseActivity.onCreate calls
 * setContentView first. So the wrapper, the cached title and right-hand TextViews and the
 * ButterKnife bindings all exist before initTopBar wires the back arrow to finish() and before
 * init runs.
 */
package com.cyvatix.common.app;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvatix.common.R;

/**
 * A title bar with a back arrow, a centred title and an optional right-hand button above the
 * subclass's layout.
 */
public abstract class ToolBarActivity extends BaseActivity {

    private TextView tv_tool_title;

    private TextView tv_tool_right;

    @Override
    public void setContentView(int layoutResID) {
        View root = getLayoutInflater().inflate(R.layout.layout_tool_bar, null);
        ViewGroup content = (ViewGroup) root.findViewById(R.id.fl_tool_content);
        // The subclass layout is attached inside fl_tool_content, so its views are still found by
        // findViewById and ButterKnife.
        getLayoutInflater().inflate(layoutResID, content, true);
        tv_tool_title = (TextView) root.findViewById(R.id.tv_tool_title);
        tv_tool_right = (TextView) root.findViewById(R.id.tv_tool_right);
        super.setContentView(root);
    }

    @Override
    protected void initTopBar() {
        findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Overloads Activity.setTitle for String arguments; calling it before setContentView fails,
     * because tv_tool_title is still null.
     */
    public void setTitle(String title) {
        tv_tool_title.setText(title);
    }

    /**
     * Fields left unset in build keep their defaults: null text and listener, colour 0xFF333333
     * and size 30. A size of 30 on a 1080 px wide screen becomes 30 * 1080 / 750 = 43.2 px.
     */
    public void setRight(Build build) {
        tv_tool_right.setText(build.text);
        tv_tool_right.setTextColor(build.textColor);
        // The size is in px of a 750 px wide design.
        tv_tool_right.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                build.textSize * getResources().getDisplayMetrics().widthPixels / 750f);
        tv_tool_right.setOnClickListener(build.listener);
        tv_tool_right.setVisibility(View.VISIBLE);
    }

    /**
     * 右面按钮的配置
     */
    public static class Build {
        private String text;
        private int textColor = 0xFF333333;
        private int textSize = 30;
        private View.OnClickListener listener;

        public Build setText(String text) {
            this.text = text;
            return this;
        }

        public Build setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Build setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Build setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
