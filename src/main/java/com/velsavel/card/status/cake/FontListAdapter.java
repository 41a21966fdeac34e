/*
 * Lists font files from the app's assets and renders each row's text in its own typeface. Tapping
 * a row hands the font's asset path, stored as the view tag, to the listener's onItemBound.
 * Entries in fontNames must be asset-relative paths, because both the typeface and the reported
 * value come straight from them.
 */
package com.velsavel.card.status.cake;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

public final class FontListAdapter extends BaseAdapter {
    Context context;
    ItemSelectionListener listener;
    private String[] fontNames;
    private int layoutRes;

    public FontListAdapter(Context context, String[] fontNames, ItemSelectionListener selectionListener) {
        this.context = context;
        this.listener = selectionListener;
        this.layoutRes = R.layout.act_file_003;
        this.fontNames = fontNames;
    }

    @Override
    public final int getCount() {
        return this.fontNames.length;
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
        // Inflates a new row each time instead of reusing the recycled view.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.act_file_003, viewGroup, false);
        final TextView textView = (TextView) inflate.findViewById(R.id.pcpe_txt_fontitem);
        textView.setTag(this.fontNames[i]);
        // Loads the typeface from assets on every bind; Typeface.createFromAsset throws if the
        // path does not name a readable font asset.
        textView.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fontNames[i]));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The tag is passed as an Object, which is the String set above.
                FontListAdapter.this.listener.onItemBound(textView.getTag());
            }
        });
        return inflate;
    }
}
