/*
 * Binds a list of gallery items to grid cells. Items with a folder name show the name and an image
 * count; items without one show only a selection-count badge. Each cell's thumbnail is loaded off
 * the UI thread by an ImageLoadTask. The AsyncDrawable placeholder set on the cell holds a weak
 * reference to its task, so getView can find and cancel a stale task when a cell is reused, and
 * onPostExecute can tell whether its view still belongs to it.
 */
package com.velsavel.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;
import com.velsavel.photocollage.async.ImageAsyncTask;

import java.lang.ref.WeakReference;
import java.util.List;

public final class GalleryAdapter extends BaseAdapter {
	List<GalleryItem> items = null;
	LayoutInflater inflater;
	/**
	 * Decoded once in the constructor and shared by every AsyncDrawable as the image shown while a
	 * thumbnail loads.
	 */
	Bitmap placeholder;
	String photosLabel = null;
	Context context;
	GridView gridView;
	 
	/**
	 * Because the reference is weak, a dropped task can be collected while its drawable is still
	 * on screen; getTask then returns null.
	 */
	static final class AsyncDrawable extends BitmapDrawable {
        private final WeakReference<ImageLoadTask> taskRef;
 
        public AsyncDrawable( Resources res, Bitmap bitmap, ImageLoadTask task ) {
            super( res, bitmap );
            taskRef = new WeakReference<ImageLoadTask>( task );  // weak reference
        }
 
        public ImageLoadTask getTask() {
            return taskRef.get();
        }
    }

	public GalleryAdapter( Context context, List<GalleryItem> items, GridView gridView)
	{
		this.items = items;
		inflater = ( LayoutInflater )context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		this.gridView = gridView;
		final Resources res = context.getResources();
		placeholder = BitmapFactory.decodeResource(res, R.drawable.pcpe_mygallery);
		this.context = context;
		photosLabel = context.getString(R.string.gallery_photos);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem( int position ) {
		return items.get( position );
	}

	public final long getItemId( int position ) {
		return position;
	}

	final class ImageLoadTask extends ImageAsyncTask {
		private final WeakReference<ImageView> imageViewRef;
		/**
		 * Set from the execute argument inside doInBackground, so it reads 0 until the background
		 * step starts.
		 */
		private long taskId = 0;
		private GalleryItem item;
		
		public ImageLoadTask( ImageView iv,  GalleryItem item) {
            imageViewRef = new WeakReference<ImageView>( iv );  // weak reference
            this.item = item;
        }

		@Override
		public final Object doInBackground(Object[] param) {
			this.taskId = ((Long[]) param)[0];
			// The thumbnail is requested from ThumbnailLoader by the item's image id, path and
			// orientation.
			return ThumbnailLoader.getThumbnail(item.imageId, item.imagePath, item.orientation);
		}
		
		@Override
		public final void onPostExecute( Object result ) {
			Bitmap bitmap = ( Bitmap )result;
			
			// A task that getView has cancelled drops its bitmap even if loading finished.
			if (cancelled.get()) bitmap = null;
	        
	        if( imageViewRef != null && bitmap != null && !bitmap.isRecycled()) {
	        	ImageView imageView = imageViewRef.get();
	        	ImageLoadTask loadTask = getLoadingTask(imageView);
	            // Only the task still referenced by the view's drawable may set the image, so a
	            // reused cell never shows a thumbnail meant for an earlier position.
	            if (this == loadTask && imageView != null) {
	                imageView.setImageBitmap(bitmap);
	            }
	        }
	    }
	}
	
	/**
	 * Returns the task attached to the view's AsyncDrawable. It returns null when the view is
	 * null, when it shows some other drawable, or when the task has been collected.
	 */
	private static ImageLoadTask getLoadingTask(ImageView imageView) {
	    if (imageView != null) {
	        Drawable drawable = imageView.getDrawable();
	        if (drawable instanceof AsyncDrawable) {
	            return ((AsyncDrawable) drawable).getTask();
	        }
	    }
	    return null;
	}

	@SuppressLint({"NewApi", "InflateParams"})
	public final View getView( int position, View convertView, ViewGroup parent ) 
	{
		ViewHolder holder;
		if( convertView == null ) 
		{
			convertView = inflater.inflate( R.layout.act_grid_data, null );
			holder = new ViewHolder();
			holder.pathText = ( TextView )convertView.findViewById( R.id.pcpe_textView_path );
			holder.countText = ( TextView )convertView.findViewById( R.id.pcpe_textViewCount );
			holder.thumbnail = ( ImageView )convertView.findViewById( R.id.pcpe_img_view_1 );
			holder.textContainer = convertView.findViewById( R.id.pcpe_grid_item_text_container );
			holder.selectedCount = (TextView)convertView.findViewById(R.id.pcpe_textViewSelectedItemCount);
			convertView.setTag( holder );
		}
		else
		{
			holder = ( ViewHolder )convertView.getTag();
		}

		String folderName = items.get( position).folderName;
		// A null or empty folder name marks a single image: the name and count are hidden, and the
		// badge shows selectedCount only when it is above zero.
		if (folderName == null || folderName.length() == 0 )
		{
			if( holder.textContainer.getVisibility() == View.VISIBLE )
				holder.textContainer.setVisibility( View.GONE );
			
			int selectedCount = items.get(position).selectedCount;
			if (selectedCount > 0)
			{
				holder.selectedCount.setText(selectedCount+""); 
				
				// The badge switches only between VISIBLE and INVISIBLE, so it keeps its space in
				// the layout.
				if (holder.selectedCount.getVisibility() == View.INVISIBLE){
					holder.selectedCount.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				if (holder.selectedCount.getVisibility() == View.VISIBLE){
					holder.selectedCount.setVisibility(View.INVISIBLE);
				}
			}
		}
		else 
		{
			if( holder.textContainer.getVisibility() == View.GONE )
				holder.textContainer.setVisibility( View.VISIBLE );
			
			holder.pathText.setText( items.get( position).folderName );
			if (photosLabel == null)
				photosLabel = "%d";
			holder.countText.setText( String.format( photosLabel, items.get( position).imageCount) );
			
			if (holder.selectedCount.getVisibility() == View.VISIBLE){
				holder.selectedCount.setVisibility(View.INVISIBLE);
			}
		}
		
		// Reuse the running task if it already loads this position, otherwise cancel it and start a new one.
		final long taskId = position;
        final ImageView imageView = holder.thumbnail;
        ImageLoadTask loadTask = getLoadingTask(imageView);
	    boolean loadBackTask = true;
	    if (loadTask != null) {
	        final long bitmapWorkerTaskKey = loadTask.taskId;
	        // A key of 0 never counts as a match, because a task that has not yet entered
	        // doInBackground also reads 0. So position 0, and any task not yet started, always
	        // gets a fresh load.
	        if (bitmapWorkerTaskKey != 0 && bitmapWorkerTaskKey == taskId) {
	        	loadBackTask = false;
	        } else {
	        	// Sets the flag that onPostExecute checks, then calls cancel(true) on the task's
	        	// future.
	        	loadTask.cancelled.set(true);
                loadTask.future.cancel(true);
	        }
	    }
	    
	    if (loadBackTask) {
	        loadTask = new ImageLoadTask(imageView, items.get(position));
	        // The placeholder is set before execute, so the view already points at the new task
	        // when its result arrives.
	        imageView.setImageDrawable(new AsyncDrawable(this.context.getResources(), placeholder, loadTask));
	        loadTask.execute(new Long[] {taskId});
	    }

		return convertView;
	}

	static final class ViewHolder {
		TextView pathText, countText, selectedCount;
		ImageView thumbnail;
		View textContainer;
	}
}
