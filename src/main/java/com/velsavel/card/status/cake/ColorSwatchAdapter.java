/*
 * Feeds an adapter view of color swatches, where each position becomes a fresh sticker-row layout
 * whose image view shows that color. A tap reports the color to the ItemSelectionListener through
 * onItemLongPress.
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

public final class ColorSwatchAdapter extends BaseAdapter {
    Context context;
    ItemSelectionListener listener;
    private int[] colors;
    private int layoutRes;

    public ColorSwatchAdapter(Context context, int[] colors, ItemSelectionListener selectionListener) {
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
        // A new row is inflated on every call, and the recycled view argument is not reused.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.act_file_005, viewGroup, false);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.pcpe_img_row_sticker);
        // The color value itself becomes the view id so the click handler can read it back; two
        // equal colors give two views with the same id.
        imageView.setId(this.colors[i]);
        // Position 0 shows a fixed drawable instead of its color, but its click still reports
        // colors[0].
        if (i == 0) {
            imageView.setImageResource(R.drawable.text_font_12);
        } else {
            imageView.setBackgroundColor(this.colors[i]);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ColorSwatchAdapter.this.listener.onItemLongPress(imageView.getId());
            }
        });
        return inflate;
    }
}
