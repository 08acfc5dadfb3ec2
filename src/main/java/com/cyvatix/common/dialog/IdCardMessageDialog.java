/*
 * Title-less alert dialog that shows the dialog_id_card_image layout and closes itself when its
 * confirm view is tapped. As in the sibling dialogs, the themed constructor inflates and wires the
 * view, and onCreate scales it with AutoUtils before installing it. It accepts a listener like the
 * others, but confirm here always dismisses the dialog.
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

public class IdCardMessageDialog extends AlertDialog implements View.OnClickListener{
    private ViewGroup viewGroup;

    public void setCommitClickListener(CommitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private CommitClickListener clickListener;

    public interface CommitClickListener{

        void commit();

    }

    protected IdCardMessageDialog(Context context) {
        super(context);
    }

    public IdCardMessageDialog(Context context, int theme) {
        super(context, theme);
        // Requested ahead of setContentView in onCreate, because feature requests fail once
        // content is present.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Only the confirm view gets a click handler here, so onClick has just one id to match.
        viewGroup
                = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_id_card_image, null);
        viewGroup.findViewById(R.id.tv_sure)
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
       // Confirm closes the dialog directly without going through the listener.
       dismiss();
        }
    }
}
