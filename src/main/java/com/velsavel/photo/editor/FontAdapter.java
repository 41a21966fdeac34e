/*
 * Shows each font asset as a white "Abc" sample at 20 sp, one 72 dp wide cell per path. A tap
 * hands that font's asset path to listener, which the caller sets.
 */
package com.velsavel.photo.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of font samples read from the assets; a tap reports the font's asset path.
 */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnFontSelectedListener listener;
    private final String[] fontPaths;
    private final Context context;

    public FontAdapter(String[] fontPaths, Context context) {
        this.fontPaths = fontPaths;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView sample = new TextView(context);
        // The width is fixed at 72 dp and the height fills the row, so every sample takes the same
        // space whatever its font.
        sample.setLayoutParams(new RecyclerView.LayoutParams(DisplayUtils.dpToPx(context, 72.0f), ViewGroup.LayoutParams.MATCH_PARENT));
        sample.setGravity(Gravity.CENTER);
        sample.setTextColor(Color.WHITE);
        sample.setTextSize(20.0f);
        sample.setText("Abc");
        return new RecyclerView.ViewHolder(sample) {
        };
    }

    /**
     * Each bind creates a new typeface from the asset path at this position, so a cell that
     * scrolls back in loads its font again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at tap time rather than at bind time, so the reported path
                // matches the cell even after items have moved.
                listener.onFontSelected(fontPaths[holder.getAdapterPosition()]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontPaths.length;
    }

    public interface OnFontSelectedListener {
        void onFontSelected(String font);
    }
}
