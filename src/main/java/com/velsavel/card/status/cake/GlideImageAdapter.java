/*
 * Shows drawable resources as images loaded by Glide, one freshly inflated row per position. A tap
 * passes the drawable's resource id, kept as the image view's id, to the listener's onItemPreview.
 */
package com.velsavel.card.status.cake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public final class GlideImageAdapter extends BaseAdapter {
    Context context;
    ItemSelectionListener listener;
    private int[] imageIds;
    private int layoutRes;

    public GlideImageAdapter(Context context, int[] imageIds, ItemSelectionListener selectionListener) {
        this.context = context;
        this.listener = selectionListener;
        this.layoutRes = R.layout.act_file_005;
        this.imageIds = imageIds;
    }

    @Override
    public final int getCount() {
        return this.imageIds.length;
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
        // Each call inflates a new row, and the recycled view argument is ignored.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.act_file_005, viewGroup, false);
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.pcpe_img_row_sticker);
        // Storing the resource id as the view id lets the click handler recover which image was
        // tapped without tracking the position.
        imageView.setId(this.imageIds[i]);
        // Boxing to Integer makes Glide treat the value as a resource id; the load is
        // asynchronous, so the image may appear after the view is returned.
        Glide.with(this.context).load(Integer.valueOf(this.imageIds[i])).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                GlideImageAdapter.this.listener.onItemPreview(imageView.getId());
            }
        });
        return inflate;
    }
}
