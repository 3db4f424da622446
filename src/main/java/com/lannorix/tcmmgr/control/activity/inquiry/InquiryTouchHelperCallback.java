/*
 * Drives drag-to-reorder for a RecyclerView whose adapter must be an InquiryQuestionsAdapter,
 * because drags cast it to read its item list and context. Adapter position 0 never moves and is
 * not in the item list, so an item's list index is its adapter position minus one.
 * onSelectedChanged records where a drag starts, highlights the row and vibrates. onMove reorders
 * the list and onMoved animates it, then clearView resets the highlight and rebinds the rows
 * between start and end. Swiping is never enabled.
 */
package com.lannorix.tcmmgr.control.activity.inquiry;

import android.app.Service;
import android.graphics.Color;
import android.os.Vibrator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.control.adapter.patient.InquiryQuestionsAdapter;

import java.util.Collections;

public class InquiryTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Held as a plain adapter but cast to InquiryQuestionsAdapter wherever items or context are
     * needed.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Adapter position at the start of a drag, read by clearView when the drag ends.
     */
    private int selectedPosition;

    public InquiryTouchHelperCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;
        // GridLayoutManager is checked first because it is also a LinearLayoutManager. Grids drag
        // in four directions, lists only vertically, and other layouts not at all.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }
        else {
            dragFlags = 0;
            swipeFlags = 0;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false leaves the list and the view unchanged, so onMoved is not called.
        int fromPosition = viewHolder.getAdapterPosition();
        int targetPosition = target.getAdapterPosition();
        // 不能移动第一个
        if (targetPosition == 0 || fromPosition == 0) {
            return false;
        }
        // List indices are one less than adapter positions, because position 0 sits outside the
        // item list.
        int adapterFrom = fromPosition - 1;
        int adapterTarget = targetPosition - 1;
        if (adapterFrom < adapterTarget) {
            // Java evaluates arguments left to right, so each pass swaps i with i + 1 and then
            // advances i. Moving index 1 to 3 swaps (1,2) then (2,3), carrying the item forward
            // and shifting the others back by one.
            for (int i = adapterFrom; i < adapterTarget; ) {
                Collections.swap(((InquiryQuestionsAdapter) adapter).getItems(), i, ++i);
            }
        } else if (adapterFrom > adapterTarget) {
            // Mirror case: moving index 3 to 1 swaps (3,2) then (2,1).
            for (int i = adapterFrom; i > adapterTarget; i--) {
                Collections.swap(((InquiryQuestionsAdapter) adapter).getItems(), i, i - 1);

            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(0);
        int to = viewHolder.getAdapterPosition();

        // Skips the rebind when the drag started or ended at position 0 or ended where it began.
        // Otherwise it rebinds every row from the lower position to the higher; start 2 and end 5
        // rebind 4 rows from position 2.
        if (selectedPosition != 0 && to != 0 && selectedPosition != to) {
            adapter.notifyItemRangeChanged(Math.min(selectedPosition, to), Math.abs(selectedPosition - to) + 1);

        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // Runs after onMove returns true and tells the adapter to animate the move the list has
        // already made.
        adapter.notifyItemMoved(fromPos, toPos);
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder when returning to idle, so the holder is read only
        // for active states.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //获取系统震动服务，震动70毫秒
            selectedPosition = viewHolder.getAdapterPosition();
            viewHolder.itemView.setBackgroundColor(Color.parseColor("#EEE5DE"));

            // The context comes from the adapter; if the vibrator service is missing, the drag
            // goes ahead without vibration.
            Vibrator vib = (Vibrator) ((InquiryQuestionsAdapter) adapter).getContext().getSystemService(Service.VIBRATOR_SERVICE);
            if (vib != null) {
                vib.vibrate(70);
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long press does not start drags, so a drag has to be started through
        // ItemTouchHelper.startDrag.
        return false;
    }

    /**
     * Left empty because getMovementFlags never enables swiping.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
