/*
 * Feeds a RecyclerView with drawable resource ids, one tile per id. onCreateViewHolder inflates a
 * grid_item tile, and onBindViewHolder puts the id at that position into it. Each ViewHolder
 * registers itself as its tile's click handler and passes taps to the listener given through
 * setClickListener, along with the tile's adapter position.
 */
package com.caldabex.tehrik_insaf_pti.photo_editor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldabex.tehrik_insaf_pti.photo_editor.R;
import com.caldabex.tehrik_insaf_pti.photo_editor.interfaces.RecyclerOnItemClickListener;

import java.util.ArrayList;

/**
 * Shows each image of the list in a tile, and hands a tap on a tile to the click listener.
 */
public class GridLayoutAdapter extends RecyclerView.Adapter<GridLayoutAdapter.ViewHolder> {
    private final Context context;
    /**
     * Read at bind time; the position a tap reports is an index into this list.
     */
    private final ArrayList<Integer> images;
    private RecyclerOnItemClickListener clickListener;

    public GridLayoutAdapter(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Must be called before the first tap, since onClick calls the listener without a null check.
     */
    public void setClickListener(RecyclerOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the tile itself; the root of
        // grid_item must be an ImageView, as onBindViewHolder casts itemView to one.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the tile's current index in images, so tile 5 reports 5.
            clickListener.onItemClick(view, getAdapterPosition());
        }
    }
}
