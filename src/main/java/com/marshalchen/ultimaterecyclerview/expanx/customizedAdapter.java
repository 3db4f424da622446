package com.marshalchen.ultimaterecyclerview.expanx;

import android.content.Context;

import com.marshalchen.ultimaterecyclerview.expanx.Util.child;
import com.marshalchen.ultimaterecyclerview.expanx.Util.parent;

/**
 * Fixes the adapter's item type to b_2 for both group and child rows.
 */
public abstract class customizedAdapter<G extends parent<b_2>, T extends child<b_2>>
            extends LinearExpanxURVAdapter<b_2, G, T> {



    public customizedAdapter(Context context) {
        super(context, 1, true);
    }
}
