/*
 * Shows a list of parking orders, one item_order row each, reusing rows through a ViewHolder kept
 * in the view's tag. getView chooses the order state label, text colors and fee line from the
 * order's status code, loads the user's avatar through ImageLoaderUtil, and writes the name, plate
 * and scan times. The holder's fields are filled by ButterKnife through
 * HistoryOrderAdapter$ViewHolder$$ViewBinder.
 */
package com.cyrozo.loopers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.library.utils.ImageLoaderUtil;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.bean.OrderInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HistoryOrderAdapter extends BaseAdapter {

    private static final String TAG = HistoryOrderAdapter.class.getSimpleName();
    private Context mContext;
    /**
     * 0xffffffff is -1 as an int.
     */
    public static final int RESULT_OK = 0xffffffff;
    private LayoutInflater mInflater;
    private List<OrderInfo> mList;

    public HistoryOrderAdapter(Context context, List<OrderInfo> list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? 0 : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row gets its holder built once and stored in the tag; a recycled row reuses it, so
        // the view lookups run only when a row is inflated.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderInfo orderInfo = mList.get(position);
        if (orderInfo != null) {
            holder.tvOrdernum.setText("订单号:" + orderInfo.getOrder_code());
            // Status 0 shows finished in black with the fee amount, while 1 and 2 show main_color
            // with no amount. Any other code sets none of these, so a recycled row keeps its
            // earlier label, colors and fee.
            if (orderInfo.getStatus_() == 0) {
                holder.tvOrderstate.setText("已完成");
                holder.tvOrderstate.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tvOrdernum.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.tvMoney.setText("停车费用:" + orderInfo.getG_money() + "元");
            } else if (orderInfo.getStatus_() == 1) {
                holder.tvOrderstate.setText("停车中");
                holder.tvOrderstate.setTextColor(mContext.getResources().getColor(R.color.main_color));
                holder.tvOrdernum.setTextColor(mContext.getResources().getColor(R.color.main_color));
                holder.tvMoney.setText("停车费用:");
            }

            // A separate if rather than else-if; it only matches 2, which neither branch above
            // covers, so the outcome is the same as a chain.
            if (orderInfo.getStatus_() == 2) {
                holder.tvOrderstate.setText("等待付款");
                holder.tvOrderstate.setTextColor(mContext.getResources().getColor(R.color.main_color));
                holder.tvOrdernum.setTextColor(mContext.getResources().getColor(R.color.main_color));
                holder.tvMoney.setText("停车费用:");
            }
            // The tag is set just before the check, so its first two conditions hold whenever the
            // URL is non-null; the choice rests on the emptiness test.
            holder.imgHead.setTag(orderInfo.getUser_img());
            // The image is loaded only for a non-empty URL. StringUtils.isEmpty is true for both
            // null and "". Without one the loader gets no URL, which cancels a load still running for
            // a recycled row and clears its previous avatar.
            if (holder.imgHead.getTag() != null && holder.imgHead.getTag().equals(orderInfo.getUser_img()) && !StringUtils.isEmpty(orderInfo.getUser_img())) {
                ImageLoaderUtil.displayImageByUrl(holder.imgHead, orderInfo.getUser_img());
            } else {
                ImageLoaderUtil.displayImageByUrl(holder.imgHead, null);
            }
            holder.tvName.setText(orderInfo.getUser_name());
            holder.tvCarpai.setText(orderInfo.getPlate_number());
            holder.tvStarttime.setText("起始时间:" + orderInfo.getStart_scan_time());
            holder.tvEndtime.setText("结束时间:" + orderInfo.getEnd_scan_time());
            // tvTime repeats the end scan time shown in tvEndtime, without a label.
            holder.tvTime.setText(orderInfo.getEnd_scan_time());
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tv_ordernum)
        TextView tvOrdernum;
        @Bind(R.id.tv_orderstate)
        TextView tvOrderstate;
        @Bind(R.id.img_head)
        ImageView imgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_carpai)
        TextView tvCarpai;
        @Bind(R.id.tv_starttime)
        TextView tvStarttime;
        @Bind(R.id.tv_endtime)
        TextView tvEndtime;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            // Fills the @Bind fields from view; each bound id must exist in the row layout.
            ButterKnife.bind(this, view);
        }
    }
}
