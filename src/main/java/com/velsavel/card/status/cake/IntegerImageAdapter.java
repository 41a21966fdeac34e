/*
 * Backs an adapter view with a list of drawable resource ids and draws each one into a newly
 * inflated image row.
 */
package com.velsavel.card.status.cake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;

public final class IntegerImageAdapter extends ArrayAdapter<Integer> {

    final class ViewHolder {
        public ImageView image;

        private ViewHolder() {
        }
    }

    public IntegerImageAdapter(Context context, ArrayList<Integer> arrayList) {
        // ArrayAdapter uses the given list as its data, so later changes to it show after
        // notifyDataSetChanged.
        super(context, R.layout.act_file_008, arrayList);
    }
    
    @Override
    @SuppressLint("ViewHolder")
	public final View getView(int i, View view, ViewGroup viewGroup) {
        Integer num = (Integer) getItem(i);
        // Gets the inflater through the layout_inflater system service, which has the same effect
        // as LayoutInflater.from.
        View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.act_file_008, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.image = (ImageView) inflate.findViewById(R.id.pcpe_image_view);
        // A null entry in the list throws a NullPointerException at this unboxing.
        viewHolder.image.setImageResource(num.intValue());
        return inflate;
    }
}
