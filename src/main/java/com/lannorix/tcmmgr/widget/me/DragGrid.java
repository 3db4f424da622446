package com.lannorix.tcmmgr.widget.me;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lannorix.tcmmgr.control.adapter.me.DiseaseChannelAdapter;
import com.lannorix.tcmmgr.widget.cooldraganddrop.ScrollStrategy;

/**
 * 可拖动排序的网格（按全部内容的高度显示，放在 ScrollView 里）。长按一项进入编辑状态并拿起这一项，
 * 拖到别的位置时通过 DiseaseChannelAdapter.moveItem 调整顺序，松手放下。拖到 ScrollView 边缘时
 * 由 ScrollStrategy 滚动。
 */
public class DragGrid extends GridView implements AdapterView.OnItemLongClickListener {

    private ScrollStrategy scrollStrategy;
    private Bitmap dragBitmap;
    private int dragPosition = INVALID_POSITION;
    private int dragX;
    private int dragY;
    private int touchOffsetX;
    private int touchOffsetY;
    private int lastX;
    private int lastY;

    public DragGrid(Context context) {
        this(context, null);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    public void setScrollingStrategy(ScrollStrategy scrollStrategy) {
        this.scrollStrategy = scrollStrategy;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!(getAdapter() instanceof DiseaseChannelAdapter)) {
            return false;
        }
        DiseaseChannelAdapter adapter = (DiseaseChannelAdapter) getAdapter();
        adapter.setEditable(true);
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        dragBitmap = cache == null ? null : Bitmap.createBitmap(cache);
        view.setDrawingCacheEnabled(false);
        touchOffsetX = lastX - view.getLeft();
        touchOffsetY = lastY - view.getTop();
        dragX = lastX;
        dragY = lastY;
        dragPosition = position;
        adapter.setSelectedPosition(position);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) ev.getX();
            lastY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        lastX = (int) ev.getX();
        lastY = (int) ev.getY();
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        DiseaseChannelAdapter adapter = (DiseaseChannelAdapter) getAdapter();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragX = lastX;
                dragY = lastY;
                int target = pointToPosition(dragX, dragY);
                if (target != INVALID_POSITION && target != dragPosition) {
                    adapter.moveItem(dragPosition, target);
                    adapter.setSelectedPosition(target);
                    dragPosition = target;
                }
                if (scrollStrategy != null) {
                    scrollStrategy.scrollIfNeeded(this, dragY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragPosition = INVALID_POSITION;
                dragBitmap = null;
                adapter.setSelectedPosition(INVALID_POSITION);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null && dragPosition != INVALID_POSITION) {
            canvas.drawBitmap(dragBitmap, dragX - touchOffsetX, dragY - touchOffsetY, null);
        }
    }
}
