/*
 * Shows one swatch row per entry in colors: the first two positions are fixed images and the rest
 * are plain colors. Tapping any row sends its colors value, held as the view id, to the listener's
 * onItemDismiss.
 */
package com.velsavel.card.status.cake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public final class PatternSwatchAdapter extends BaseAdapter {
    Context context;
    ItemSelectionListener listener;
    private int[] colors;
    private int layoutRes;

    public PatternSwatchAdapter(Context context, int[] colors, ItemSelectionListener selectionListener) {
        this.context = context;
        this.listener = selectionListener;
        this.layoutRes = R.layout.act_file_005;
        this.colors = colors;
    }

    @Override
    public final int getCount() {
        return this.colors.length;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }
    
    @Override
    @SuppressLint("ViewHolder")
	public final View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh row for each position and ignores the recycled view.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.act_file_005, viewGroup, false);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.pcpe_img_row_sticker);
        // The click handler reads this id back, so positions 0 and 1 still report colors[0] and
        // colors[1] even though they show images.
        imageView.setId(this.colors[i]);
        // For example, i = 0 shows text_font_13, i = 1 falls to the last branch and shows
        // text_font_12, and i = 2 or above paints colors[i] as the background.
        if (i == 0) {
            imageView.setImageResource(R.drawable.text_font_13);
        } else if (i != 1) {
            imageView.setBackgroundColor(this.colors[i]);
        } else {
            imageView.setImageResource(R.drawable.text_font_12);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PatternSwatchAdapter.this.listener.onItemDismiss(imageView.getId());
            }
        });
        return inflate;
    }
}
