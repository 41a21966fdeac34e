/*
 * Shows a horizontal row of square thumbnails, one per drawable id, and reports a tap to listener
 * as the tapped item's position. The caller sets listener and maps that position back to its own
 * list of effects.
 */
package com.velsavel.photo.editor;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of drawable thumbnails; a tap reports the thumbnail's position.
 */
public class EffectHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnEffectSelectListener listener;
    private final int[] thumbIds;

    public EffectHolder(int[] thumbIds) {
        this.thumbIds = thumbIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The square's side follows the parent's height once the parent is laid out; while that
        // height is still 0 it falls back to 64 dp.
        int size = parent.getHeight() > 0 ? parent.getHeight() : DisplayUtils.dpToPx(parent.getContext(), 64.0f);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int padding = DisplayUtils.dpToPx(parent.getContext(), 4.0f);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(thumbIds[position]);
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right if items have moved since the bind.
                listener.onEffectSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbIds.length;
    }

    public interface OnEffectSelectListener {
        void onEffectSelected(int position);
    }
}
