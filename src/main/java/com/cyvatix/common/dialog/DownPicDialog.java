/*
 * Bottom-anchored picture-saving dialog built on a plain Dialog from the dialog_down layout. The
 * save view calls the listener's save method and the close view dismisses the dialog. The themed
 * constructor inflates the layout and wires the clicks. onCreate scales the views, installs them,
 * and then resizes the window to full width at the bottom of the screen.
 */
package com.cyvatix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.cyvatix.common.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.Objects;

public class DownPicDialog extends Dialog implements View.OnClickListener{
  private   ViewGroup viewGroup;

    public void setCommitClickListener(CommitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private  CommitClickListener clickListener;

    public interface CommitClickListener{

        void save();

    }

    protected DownPicDialog(Context context) {
        super(context);
    }

    public DownPicDialog(Context context, int theme) {
        super(context, theme);
        // Must run before content is set in onCreate, or the platform refuses the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

         viewGroup
                = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_down, null);
        viewGroup.findViewById(R.id.tv_sure)
                .setOnClickListener(this);
        viewGroup.findViewById(R.id.iv_close)
                .setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AutoUtils.auto(viewGroup);


        setContentView(viewGroup);

        // Window attributes are read after setContentView and pinned to the bottom edge at full
        // width and content height, which shows the dialog as a bottom sheet. requireNonNull
        // throws if the dialog has no window.
        Window window = getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window)
                .getAttributes();

        params.gravity = Gravity
                .BOTTOM;

        params.width =
                 WindowManager
                        .LayoutParams
                        .MATCH_PARENT;

        params.height = WindowManager
                .LayoutParams
                .WRAP_CONTENT;

        window.setAttributes(params);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() ==
                R.id.tv_sure)
        {
            // Saving leaves the dialog open, and a null listener turns the tap into a no-op.
            if ( clickListener
                    != null)
            {
                clickListener
                        .save();
            }
        }else if(v.getId() == R.id.iv_close){
            dismiss();
        }
    }




}
