/*
 * Collects a licence plate from LicensePlateView and two text fields, and checks that all three
 * are present before starting the result screen. The plate view reports a full plate through
 * inputComplete and a deletion through deleteContent, and content records this state. Taps are
 * screened in dispatchTouchEvent before normal delivery: they hide the plate view's input when
 * focus is elsewhere and close the system keyboard when a tap lands outside the focused EditText.
 * This screen finishes itself only when the result screen returns RESULT_OK.
 */
package com.cyvatix.xygoodcar.mine.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvatix.common.app.BaseActivity;
import com.cyvatix.common.app.ToolBarActivity;
import com.cyvatix.common.dialog.IdCardMessageDialog;
import com.cyvatix.common.interactive.IShowView;
import com.cyvatix.common.presenter.BasePresenterImpl;
import com.cyvatix.common.util.ToastUtils;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.view.LicensePlateView;
import com.cyvatix.xygoodcar.view.SoftKeyBroadManager;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * Violation lookup form. It takes a plate from LicensePlateView plus two text fields and passes
 * them to SearchViolationResultActivity.
 */
public class SearchViolationActivity extends ToolBarActivity implements LicensePlateView.InputListener {

    @BindView(R.id.activity_lpv)
    LicensePlateView mPlateView;
    @BindView(R.id.main_rl_container)
    RelativeLayout mContainer;
    @BindView(R.id.iv_daihao)
    ImageView ivDaihao;
    @BindView(R.id.et_daihao)
    EditText etDaihao;
    @BindView(R.id.iv_fadongji)
    ImageView ivFadongji;
    @BindView(R.id.et_fadongji)
    EditText etFadongji;
    @BindView(R.id.rl_et)
    RelativeLayout rl_et;

    /**
     * Registered in init; when the soft keyboard opens it calls setEtVisible() on the plate view,
     * and closing the keyboard does nothing.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            Log.e("zzl", "打开键盘");
            mPlateView.setEtVisible();

        }

        @Override
        public void onSoftKeyboardClosed() {

        }
    };

    @Override
    protected <T extends BasePresenterImpl<IShowView>> T getPresenter() {
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("违章查询");
        // The plate view is given mContainer as the layout for its keyboard.
        mPlateView.setKeyboardContainerLayout(mContainer);
        mPlateView.onSetTextColor(R.color.colorAccent);
        mPlateView.setInputListener(this);
        mPlateView.hideLastView();
        AutoUtils.auto(mPlateView);
        //添加监听
        SoftKeyBroadManager softKeyBroadManager = new SoftKeyBroadManager(rl_et);
        softKeyBroadManager.addSoftKeyboardStateListener(softKeyboardStateListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_violation;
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


    /**
     * Set by inputComplete, so this is null until a full plate has been entered (and again after a
     * box is deleted).
     */
    private String content;

    @Override
    public void inputComplete(String s) {
        content = s;
    }

    @Override
    public void deleteContent() {
        content = null;
    }

    private IdCardMessageDialog cardDialog;

    /**
     * Both help icons open the same dialog.
     */
    @OnClick({R.id.iv_daihao, R.id.iv_fadongji, R.id.tv_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_daihao:
            case R.id.iv_fadongji:
                showMessage();
                break;
            case R.id.tv_sub:
                // Checks plate, then the identifier field, then the engine field; the text fields
                // are trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToastForText(this, "请输入车牌号");
                } else if (TextUtils.isEmpty(etDaihao.getText().toString().trim())) {
                    ToastUtils.showToastForText(this, "请输入车辆识别代号");
                } else if (TextUtils.isEmpty(etFadongji.getText().toString().trim())) {
                    ToastUtils.showToastForText(this, "请输入发动机后6位");
                } else {
                    Intent intent1 = new Intent(this, SearchViolationResultActivity.class);
                    // Keys are type1 for the plate, type2 for the identifier field and type3 for
                    // the engine field, all sent as trimmed text.
                    intent1.putExtra("type1", content);
                    intent1.putExtra("type2", etDaihao.getText().toString().trim());
                    intent1.putExtra("type3", etFadongji.getText().toString().trim());
                    startActivityForResult(intent1, 1);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the lookup closes this form too; a back press from results
        // returns to the filled form.
        if (requestCode == 1 && resultCode == RESULT_OK){
            finish();
        }
    }

    private void showMessage() {
        // Built on first use and reused for both icons.
        if (cardDialog == null) {
            cardDialog = new IdCardMessageDialog(this, R.style.dialog_style);
        }
        cardDialog.show();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Only ACTION_DOWN is screened; move and up events pass straight through.
        if (me.getAction() == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            View v = getCurrentFocus();
            // A tap with focus anywhere but the plate view hides its input, with the tap
            // coordinates passed along.
            if (v != mPlateView) {
                mPlateView.setEtVisible(View.GONE, me.getX(), me.getY());
            }
            // v may be null when nothing has focus; isShouldHideKeyboard returns false then, so
            // getWindowToken is never called on null.
            if (isShouldHideKeyboard(v, me)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is always passed on, so taps still reach their views after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(me);
    }

    /**
     * Compares the tap with the focused EditText's window bounds using strict inequalities. For a
     * field with left 100 and width 200, x = 150 keeps the keyboard open, while x = 300 (the edge)
     * hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            //点击位置不在输入框内时隐藏键盘
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // Focus on anything other than an EditText never hides the keyboard here.
        return false;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
