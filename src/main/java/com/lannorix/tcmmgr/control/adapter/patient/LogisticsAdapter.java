/*
 * Renders shipment trace entries as a timeline, each row showing the trace's accept time and
 * station text. getView inflates view_logistics_item only for new rows and keeps the looked-up
 * views in a TraceHolder tag. bindTrace then styles the timeline marker by position and fills in
 * the text.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderTraces;

import java.util.List;

public class LogisticsAdapter extends BaseAdapter {
    private List<OrderTraces.Traces> traces;

    private LayoutInflater inflater;


    public LogisticsAdapter(Context context, List<OrderTraces.Traces> traceList) {
        this.traces = traceList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return traces.size();
    }

    @Override
    public Object getItem(int i) {
        return traces.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TraceHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_logistics_item, parent, false);
            holder = new TraceHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TraceHolder) convertView.getTag();
        }
        bindTrace(holder, position);
        return convertView;
    }

    private void bindTrace(TraceHolder holder, int position) {
        // Position 0 gets the time_line_ps point and no connecting line, which sets it apart from
        // the rest. Later rows get time_line_pn with the line visible. Both branches set both
        // values, so a recycled view never keeps the first row's style.
        if (position == 0) {
            holder.pointImage.setImageResource(R.drawable.time_line_ps);
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.pointImage.setImageResource(R.drawable.time_line_pn);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // getItem returns Object, hence the cast back to the trace type.
        OrderTraces.Traces trace = (OrderTraces.Traces) getItem(position);
        holder.dateText.setText(trace.getAcceptTime());
        holder.logText.setText(trace.getAcceptStation());
    }


    /**
     * Caches the four timeline row views, found once when the row is inflated.
     */
    public static class TraceHolder {
        private TextView logText;
        private TextView dateText;
        private View lineView;

        private ImageView pointImage;

        public TraceHolder(View root) {
            logText = (TextView) root.findViewById(R.id.tv_log);
            dateText = (TextView) root.findViewById(R.id.tv_date);
            lineView = root.findViewById(R.id.item_line);
            pointImage = (ImageView) root.findViewById(R.id.time_line_point);
        }
    }
}
