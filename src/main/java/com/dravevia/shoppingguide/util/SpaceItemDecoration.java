/*
 * Spaces list items: every item gets space pixels below it, and in grid lists each side gets half,
 * so neighbouring columns end up space apart.
 */
package com.dravevia.shoppingguide.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表间距：listCode 10010 是线性列表，其余是两列的网格列表
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int listCode;
    private final int space;

    public SpaceItemDecoration(int listCode, int space) {
        this.listCode = listCode;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (listCode != 10010) {
            // These are integer halves: space 20 gives 10 per side and a 20 px gap between
            // columns, while space 21 also gives 10 per side and a 20 px gap.
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
