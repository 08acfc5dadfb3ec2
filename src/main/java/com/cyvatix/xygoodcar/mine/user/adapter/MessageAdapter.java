/*
 * Binds message rows through CommonAdapter: title, content, a reformatted date, and a dot that
 * marks messages with status -1. The base class supplies the rows and calls showItemContent for
 * each one; this class only maps one MessageInfo onto its views.
 */
package com.cyvatix.xygoodcar.mine.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.common.adapter.recycler.CommonAdapter;
import com.cyvatix.common.adapter.recycler.ViewHolder;
import com.cyvatix.common.util.DateUtil;
import com.cyvatix.xygoodcar.R;
import com.cyvatix.xygoodcar.mine.user.model.Message;

import java.text.ParseException;
import java.util.List;

/**
 * 消息列表适配器
 */
public class MessageAdapter extends CommonAdapter<Message.MessageInfo> {

    public MessageAdapter(List<Message.MessageInfo> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_message;
    }

    @Override
    protected void showItemContent(ViewHolder holder, int position, Message.MessageInfo messageInfo) {
        TextView tv_message_title=holder.findViewById(R.id.tv_message_title);
        TextView tv_message_content=holder.findViewById(R.id.tv_message_content);
        TextView tv_message_date=holder.findViewById(R.id.tv_message_date);
        tv_message_title.setText(messageInfo.getTitle());
        tv_message_content.setText(messageInfo.getContent());
        // The time is parsed with the pattern yyyy-MM-dd and reformatted by DateUtil.toString. If
        // parsing fails, the time is shown as it came.
        try {
            tv_message_date.setText(DateUtil.toString(DateUtil.parseTimestamp(messageInfo.getTime(),"yyyy-MM-dd")));
        } catch (ParseException e) {
            e.printStackTrace();
            tv_message_date.setText(messageInfo.getTime());
        }

        ImageView iv_point=holder.findViewById(R.id.iv_point);

        // Status -1 shows the dot and any other status hides it. Setting both cases means a
        // recycled row never keeps a dot from an earlier message.
        if (messageInfo.getStatus()==-1){
            iv_point.setVisibility(View.VISIBLE);
        }else {
            iv_point.setVisibility(View.GONE);
        }
    }
}
