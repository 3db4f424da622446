/*
 * Lists tutorials by name for a ListView and caches each row's binding in the row's tag. Tapping a
 * row opens PublicTutorialDetailActivity with that tutorial as the "tutorialVO" extra.
 */
package com.lannorix.tcmmgr.control.activity.publicAccount.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannorix.tcmmgr.bean.PublicTutorialVO;
import com.lannorix.tcmmgr.control.activity.publicAccount.PublicTutorialDetailActivity;
import com.lannorix.tcmmgr.databinding.ActivityPublicTutorialItemBinding;

import java.util.List;

/**
 * 使用教程列表，点击打开教程网页
 */
public class PublicTutorialAdapter extends BaseAdapter {

    private Context context;
    private List<PublicTutorialVO> tutorials;

    public PublicTutorialAdapter(Context context, List<PublicTutorialVO> tutorials) {
        this.context = context;
        this.tutorials = tutorials;
    }

    @Override
    public int getCount() {
        return tutorials.size();
    }

    @Override
    public Object getItem(int position) {
        return tutorials.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityPublicTutorialItemBinding binding;
        if (convertView == null) {
            binding = ActivityPublicTutorialItemBinding.inflate(LayoutInflater.from(context), parent, false);
            // The tag holds the binding, so a recycled convertView skips inflation and lookup.
            binding.getRoot().setTag(binding);
        } else {
            binding = (ActivityPublicTutorialItemBinding) convertView.getTag();
        }
        final PublicTutorialVO tutorial = tutorials.get(position);
        binding.tvTitle.setText(tutorial.getName());
        // Reset on every bind, so a recycled row opens the tutorial it now shows.
        binding.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PublicTutorialDetailActivity.class);
                intent.putExtra("tutorialVO", tutorial);
                context.startActivity(intent);
            }
        });
        return binding.getRoot();
    }
}
