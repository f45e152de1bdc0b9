/*
 * Extends RecyclerView so that a grid layout animation can stagger children by row and column.
 * When an adapter is set and the layout manager is a GridLayoutManager, each child gets grid
 * animation parameters; in every other case the default linear parameters are used.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(@NonNull Context context) {
        super(context);
    }
    public GridRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GridRecyclerView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }


    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params
            ,int index,int count){
        LayoutManager layoutManager = getLayoutManager();
        if(getAdapter() != null && layoutManager instanceof GridLayoutManager){
            GridLayoutAnimationController.AnimationParameters animationParameters =
                    (GridLayoutAnimationController.AnimationParameters)
                            params.layoutAnimationParameters;
                // The existing parameters object is reused when present, so a new one is allocated
                // only the first time a child is laid out.
                if(animationParameters == null){
                    animationParameters = new GridLayoutAnimationController.AnimationParameters();
                    params.layoutAnimationParameters = animationParameters;
                }
                animationParameters.count = count;
                animationParameters.index = index;
                int columns = ((GridLayoutManager)layoutManager).getSpanCount();
                animationParameters.columnsCount = columns;
                // Ceiling division gives the row count; for 10 children and 3 columns it is (10 +
                // 2) / 3 = 4.
                animationParameters.rowsCount = (count + columns - 1)/columns;
                // Cells are counted back from the last child, so the last child always lands in
                // the bottom-right cell. With 10 children and 3 columns, index 9 maps to row 3,
                // column 2, and index 0 (inverted 9) maps to row 0, column 2.
                final int invertedIndex = count -1-index;
                animationParameters.column = columns - 1 - (invertedIndex % columns);
                animationParameters.row = animationParameters.rowsCount-1 -(invertedIndex/columns);

        }else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

}
