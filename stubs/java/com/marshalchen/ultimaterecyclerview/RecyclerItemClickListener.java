// Stand-in for UltimateRecyclerView's RecyclerItemClickListener (com.marshalchen.ultimaterecyclerview),
// which Maven Central doesn't serve. The app uses only its item-click callback type.
package com.marshalchen.ultimaterecyclerview;

import android.view.View;

public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
