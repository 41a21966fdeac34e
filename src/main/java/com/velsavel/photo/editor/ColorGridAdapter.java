package com.velsavel.photo.editor;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of colour dots; a tap reports the colour's hex code. Serves the text colours and the
 * sticker tint palette alike.
 */
public class ColorGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taps are ignored while no listener is set.
     */
    public OnColorSelectedListener listener;
    private final String[] colors;
    private final Context context;
    private final int size;

    public ColorGridAdapter(String[] colors, Context context) {
        this(colors, context, 0);
    }

    /** height sizes the dots to the row they sit in; 0 keeps the default size. */
    public ColorGridAdapter(String[] colors, Context context, int height) {
        this.colors = colors;
        this.context = context;
        // A height of 0 or less gives 40 dp, e.g. 120 px at density 3.
        this.size = height > 0 ? height : DisplayUtils.dpToPx(context, 40.0f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView dot = new ImageView(context);
        dot.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // The 6 dp padding on each side shrinks the drawn dot inside its square cell.
        int padding = DisplayUtils.dpToPx(context, 6.0f);
        dot.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(dot) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageDrawable(new CircleDrawable(Color.parseColor(colors[position])));
        // The colour is looked up at tap time from the holder's current position, not the position
        // it was bound at.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onColorSelected(colors[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public interface OnColorSelectedListener {
        void onColorSelected(String colorCode);
    }
}
