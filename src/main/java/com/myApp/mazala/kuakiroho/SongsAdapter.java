/*
 * Lists hymn titles from the nyimbo string array in a RecyclerView, with a blank spacer row before
 * the first title and after the last. Each title row shows a number looked up in
 * LauncherActivity.hymnalBundle and, when tapped, opens SongsActivity at that title's index.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class SongsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are only compared with each other, so all they need is to differ.
     */
    public static final int SPACER_TYPE = 1011;
    public static final int CONTENT_TYPE = 1022;

    private String[] hymnalTitles;
    private Context mContext;

    SongsAdapter(Context context) {
        hymnalTitles = context.getResources().getStringArray(R.array.nyimbo);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (viewType == SPACER_TYPE) {
            // The spacer is a bare view 30 units tall, scaled by screenDensityScale.
            View itemsList = new View(mContext);
            itemsList.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    (int) (30.0f * MethodUtils.screenDensityScale(mContext))));
            return new spaceHolder(itemsList);
        } else {
            // Inflated without a parent, so explicit params are set: full width, with height from
            // the content.
            View itemsList = View.inflate(mContext, R.layout.songs_list_view, null);
            itemsList.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new viewHolder(itemsList);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is a spacer, so titles are offset by one
        if (holder instanceof viewHolder) {
            viewHolder vh = (viewHolder) holder;
            vh.text.setText(hymnalTitles[position - 1]);
            vh.index.setText(getHymnalIndex(position - 1));
        }
    }

    private String getHymnalIndex (int hymnalPosition){
        // Keys count from 1, so title index 0 looks up "namba1"; the first element is shown, or
        // empty text when the key has no array.
        String[] tempResult = LauncherActivity.hymnalBundle.getStringArray("namba" + (hymnalPosition + 1));
        if (tempResult != null)
            return tempResult[0];
        else return "";
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 titles the count is 5: positions 0 and 4 are spacers, and 1 to 3 show titles 0 to
        // 2.
        if( position == 0 || position == getItemCount() - 1)
            return SPACER_TYPE;
        else
            return CONTENT_TYPE;
    }

    @Override
    public int getItemCount() {
        return hymnalTitles.length + 2;
    }

    class spaceHolder extends RecyclerView.ViewHolder {

        public spaceHolder(View itemView) {
            super(itemView);
        }

    }

    class viewHolder extends RecyclerView.ViewHolder {
        TextView index;
        TextView text;

        public viewHolder(View itemView) {
            super(itemView);

            index = (TextView) itemView.findViewById(R.id.index);
            text = (TextView) itemView.findViewById(R.id.title);

            // The color is set once when the holder is created, since every bound row uses the
            // same one.
            index.setTextColor(ContextCompat.getColor(mContext, R.color.hymnColorPrimary));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {

                    // The position is read when the delayed task runs, 300 ms after the tap, so it
                    // reflects the holder's binding at that moment; subtracting 1 removes the
                    // leading spacer.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent myIntent = new Intent(mContext, SongsActivity.class);
                            myIntent.putExtra("page", getAdapterPosition() - 1);
                            mContext.startActivity(myIntent);
                        }
                    }, 300);

                }
            });
        }
    }
}
