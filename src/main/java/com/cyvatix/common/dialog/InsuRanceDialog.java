/*
 * Title-less alert dialog built from the dialog_insurance layout. Confirm forwards to an optional
 * listener, and the close view or a tap outside dismisses it. The themed constructor sets the
 * outside-touch rule, inflates the layout and wires both clicks. onCreate then scales the views
 * with AutoUtils and installs them.
 */
package com.cyvatix.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyvatix.common.R;
import com.zhy.autolayout.utils.AutoUtils;

public class InsuRanceDialog extends AlertDialog implements View.OnClickListener{
    private ViewGroup viewGroup;

    public void setCommitClickListener(CommitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private CommitClickListener clickListener;

    public interface CommitClickListener{

        void commit();

    }

    protected InsuRanceDialog(Context context) {
        super(context);
    }

    public InsuRanceDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A tap outside the dialog closes it too, so the close view is not the only way out.
        setCanceledOnTouchOutside(true);
        viewGroup
                = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_insurance, null);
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
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() ==
                R.id.tv_sure)
        {
            // Confirm leaves the dialog showing unless the listener dismisses it, and with no
            // listener nothing happens.
            if ( clickListener
                    != null)
            {
                clickListener
                        .commit();
            }
        }else if(v.getId() == R.id.iv_close){
            dismiss();
        }
    }
}
