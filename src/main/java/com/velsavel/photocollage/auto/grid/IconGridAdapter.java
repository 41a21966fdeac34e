/*
 * Shows an array of drawable resource ids as a grid of icon cells in a RecyclerView and reports
 * taps to a listener. onCreateViewHolder inflates each cell and makes the adapter its click
 * handler. onBindViewHolder tags the cell with its position and loads the drawable for it. onClick
 * reads that tag back and passes the position to the listener. When selectable is true, the tapped
 * view and position are kept until clearSelection resets them.
 */
package com.velsavel.photocollage.auto.grid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

@SuppressLint({"InflateParams"})
public final class IconGridAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    // Static, so every instance shares it: the most recent constructor call sets it, and
    // onBindViewHolder resolves drawables through it.
    private static Context appContext;
    RecyclerView recyclerView;
    View selectedView;
    int selectedPosition;
    ItemSelectListener listener;
    int backgroundColor;
    // getItemCount returns the length of this array, so each entry becomes one cell. The
    // constructor reads the length, so a null array throws there.
    public int[] iconIds;
    boolean centerCrop = false;
    boolean selectable = true;
    int itemSize ;
    
    // The layout flags centerCrop and selectable are fixed here; changing them later does not
    // affect holders already created.
    public IconGridAdapter(Context context, int[] iconList, ItemSelectListener selectedItemListener, int backgroundColor, int itemSize, boolean centerCrop, boolean selectable) {
        Log.e("~~~~~~~~~~","inside MyAdapter");
        appContext = context;
        iconIds = iconList;
        Log.e("~~~~~~~~~~~~~~~~~~~~","iconList length = " + iconIds.length);
        listener = selectedItemListener;
        this.backgroundColor = backgroundColor;
        this.itemSize = itemSize;
        this.centerCrop = centerCrop;
        this.selectable = selectable;
    }

    @Override
    public final int getItemCount() {
        return iconIds.length;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group) {
        RecyclerView.ViewHolder viewHolder;
        View v = LayoutInflater.from(group.getContext()).inflate(R.layout.act_recycler_view_item, group, false);

        viewHolder = new IconViewHolder(v, centerCrop);
        v.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public final void clearSelection() {
        selectedView = null;
        // -1 marks that nothing is selected.
        selectedPosition = - 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        IconViewHolder viewHolder = (IconViewHolder) holder;
        Log.e("~~~~~~~~~~","inside onBindViewHolder   going to set item");
        Log.e("~~~~~~~~~~","inside onBindViewHolder   going to set item");
        Log.e("~~~~~~~~~~","inside onBindViewHolder   going to set item");
        Log.e("~~~~~~~~~~","inside onBindViewHolder   going to set item");
        // A recycled cell is re-tagged on every bind, so onClick always sees the position the cell
        // currently shows.
        viewHolder.itemView.setTag(Integer.valueOf(i));
        int iconId = iconIds[i];
        Log.e("~~~~~~~~~~","inside ViewHolder setItem");
        viewHolder.iconId = iconId;
        viewHolder.iconView.setImageDrawable(appContext.getResources().getDrawable(viewHolder.iconId));
        viewHolder.itemView.setBackgroundColor(backgroundColor);
    }

    @Override
    public final void onClick(View view) {
        int newSelectedPosition = (Integer) view.getTag();
        if(this.selectedView != null){
            Log.d("Adapter", "selectedListItem " + newSelectedPosition);
        }
        // The listener is called even when selectable is false. The stored selection changes only
        // after the listener returns.
        listener.onItemSelected(newSelectedPosition);
        if (selectable) {
            selectedPosition = newSelectedPosition;
            view.setBackgroundColor(this.backgroundColor);        

            this.selectedView = view;
        }
    }
    
    /**
     * The list item for an icon
     * 
     */
    public static final class IconViewHolder extends RecyclerView.ViewHolder {
    	public ImageView iconView;
    	int iconId;
        
        public IconViewHolder(View ownerView, boolean center_crop) {
            super(ownerView);
            this.iconView = (ImageView)ownerView.findViewById(R.id.pcpe_image_view_collage_icon);
            // Without center crop, the image view keeps the scale type from the item layout.
            if (center_crop) {
            	this.iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
    }

    /**
     * Callback interface for listeners who wish to be made aware when an icon is selected
     * 
     */
    public interface ItemSelectListener {
    	public void onItemSelected(int position);
    }
}
