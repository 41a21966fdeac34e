/*
 * Shows a full-screen wall of other apps' icons listed in a remote JSON file, and opens an app's
 * link when its icon is tapped. onCreate wires the close and back buttons, then, if the network is
 * up, prepares the image options and starts ParseAdsTask. That task fills the shared AdData lists
 * in the background and, back on the UI thread, binds AdGridAdapter to AdData.icons. The adapter
 * reads icons by position and, on a click, opens the entry at the same position in AdData.links.
 */
package com.velsavel.adsnetwork;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.ACT_COLLAGE_MAINACTIVITY;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.EditorApplication;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PCPE_AdnetworkE extends Activity{	
	
	private GridView adGrid;
	private Button closeButton, backButton;
	private AdGridAdapter adapter;
	private DisplayImageOptions displayOptions;  
	
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.pcpe_file_plc_6); //Inflate the Ad landing view.
        // The market prefix gets the package name at most once: the endsWith check stops a second
        // append when the activity is created again.
        try{
	        //Complete the market url by adding package name.
	        if (!EditorApplication.marketDetailUrlPrefix.endsWith(getPackageName()))
	        	EditorApplication.marketDetailUrlPrefix = EditorApplication.marketDetailUrlPrefix + getPackageName(); 
	
	        //Initialize UI elements.
	        closeButton =(Button)findViewById(R.id.btn_ad_close);
	        backButton =(Button)findViewById(R.id.btn_ad_back);
	
			//Handle click event on close click.
	        closeButton.setOnClickListener(new OnClickListener(){
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View arg0){
					finish();
				}
			});
	        
	        //Handle click event on back click.
	        backButton.setOnClickListener(new OnClickListener(){
				@SuppressLint("InlinedApi")
				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View arg0){
					// Returns to the main screen as a fresh task; NEW_TASK with CLEAR_TASK drops
					// every activity below it, and finish ends this wall.
					Intent first = new Intent(getApplicationContext(),ACT_COLLAGE_MAINACTIVITY.class);
			    	first.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			    	first.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(first);
					finish();
				}
			});
	        
			//Check internet connectivity.
			if (EditorApplication.isNetworkAvailable(getApplicationContext())){
				// Allow network access on the main thread.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy); 
				//Setup Ad load image options.
		        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
				// One loader drawable covers the loading, empty-URL and failed states, so a broken
				// icon looks the same as one still loading.
				builder.showImageOnLoading(R.drawable.pcpe_loader_main);
		        builder.showImageForEmptyUri(R.drawable.pcpe_loader_main);
		        builder.showImageOnFail(R.drawable.pcpe_loader_main);
		        builder.cacheInMemory(true);

				builder = builder.cacheOnDisk(true);
				builder.considerExifParams(true);
				// RGB_565 has no alpha and uses two bytes per pixel, half of ARGB_8888.
				displayOptions = builder.bitmapConfig(Bitmap.Config.RGB_565).build();
				// The icons' loader is set up once, the first time the wall needs it.
				if (!ImageLoader.getInstance().isInited())
					ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		
				new ParseAdsTask().execute();	// Parse json data in asychronous task.
			}else{
				// Without a connection no task runs, so the grid is never given an adapter.
				Toast.makeText(getApplicationContext(), "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
			}
		
        }catch(Exception e){
        }
	}
	
	/**
	 * Asynchronous task to load json and parse it.
	 *
	 */
	public final class ParseAdsTask extends AsyncTask<Object, JSONObject, JSONObject>
	{
		final String sourceName = "AsyncTaskParseJson.java";
		JSONArray applications = null;
		
		@SuppressLint("NewApi")
		@Override
		protected JSONObject doInBackground(Object... params){
				
		    JsonParser jsonParser = new JsonParser();
		    // The request URL is the decrypted EditorApplication.siteUrl with "exit.html"
		    // appended. fetchJson is static, so the JsonParser instance is only the call site.
		    JSONObject json = jsonParser.fetchJson(JsonParser.decrypt(EditorApplication.siteUrl)+ "exit.html");
	
		    try{
		        // The lists are replaced before the null check, so a failed fetch leaves them
		        // empty and the grid shows no icons.
		        AdData.links = new ArrayList<String>();
		        AdData.icons = new ArrayList<String>();
		
		        // looping through Applications
		        if (json!=null){
		            applications = json.getJSONArray("Applications");
		            try{
		                // If shuffling throws, the array keeps the order it arrived in.
		                applications = EditorApplication.shuffleJsonArray(applications);
		            }catch(Exception e){}
		
		            for(int i = 0; i < applications.length(); i++){
		                JSONObject appObj = applications.getJSONObject(i);
		
		                // An entry that has both keys adds one link and one icon at the same
		                // index, which is what lets a click at position n open links.get(n). An
		                // entry whose ap_link equals this app's market prefix, ignoring case, gets
		                // this app's own detail link instead, with EditorApplication.pendingText
		                // as its icon.
		                if (EditorApplication.marketDetailUrlPrefix.equalsIgnoreCase(appObj.getString("ap_link"))){	// If ad link url & desired URL is matched.
		                	AdData.links.add(EditorApplication.marketDetailUrl);	// Set your own Market details page link.
		                	AdData.icons.add(EditorApplication.pendingText);		// Set own app image.
		                }else{
		                	AdData.links.add(appObj.getString("ap_link"));	// Add link to List.
		                	AdData.icons.add(appObj.getString("ap_icon"));		// Add link for app image to List.
		                }
		            }
		        }
	
		    }catch (JSONException e) {
		        e.printStackTrace();
		    }
		    // The result is ignored; onPostExecute reads AdData.icons instead.
		    return null;
		}

		@Override
		protected void onPreExecute(){
		}
				  
		@Override
		protected void onPostExecute(JSONObject json){ 
			try{
				// Runs on the UI thread after doInBackground has returned, so the shared lists are
				// complete before the grid reads them.
				adGrid = (GridView)findViewById(R.id.Grid_ad);	// Find GridView Layout
				adapter = new AdGridAdapter(AdData.icons);		// Create Adapter for GridView
				adGrid.setAdapter(adapter);						// Set Adapter to GridView
			}catch(Exception e){}
		}
	}
	
	/**
	 * GridView Adapter for GridView which loads App Icon.
	 *
	 */
	public final class AdGridAdapter extends BaseAdapter{
		  
		private ArrayList<String> iconUrls = null;
		
		public AdGridAdapter(ArrayList<String> iconUrls){
			this.iconUrls = iconUrls;
		}

		@Override
		public int getCount(){
			// The count follows the icon list, so a click resolves only while AdData.links is at
			// least as long.
			return iconUrls.size();
		}

		@Override
		public Object getItem(int position){
			return null;
		}

		@Override
		public long getItemId(int position){
			return 0;
		}

		@SuppressLint({"ViewHolder", "InflateParams"})
	  	@Override
	  	public View getView(final int position, View child, ViewGroup parent){
			try{
				// A new view is inflated on every call, and the recycled child passed in is thrown
				// away.
				child = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pcpe_file_plc_7, null); //Inflate the App Icon view.
				final ImageView imgAppIcon = (ImageView)child.findViewById(R.id.img_appicon);

				ViewGroup.LayoutParams params = imgAppIcon.getLayoutParams();
				// Icons are square, with a side of screenHeight/3.3 truncated to an int. A
				// 1920-pixel screen gives 1920/3.3 = 581.8, so 581 pixels.
				params.width = (int)((double)EditorApplication.screenHeight/(double)3.3);

				params = imgAppIcon.getLayoutParams();
				params.height = (int)((double)EditorApplication.screenHeight/(double)3.3);
			
				final ProgressBar progressbar_ad =(ProgressBar)child.findViewById(R.id.progressbar_ad);
				// The URL is read from AdData.icons, not iconUrls. Both are the same list unless
				// ParseAdsTask has replaced it since this adapter was built.
				ImageLoader.getInstance().displayImage(AdData.icons.get(position), imgAppIcon, displayOptions, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view){
				        progressbar_ad.setProgress(0);
				        progressbar_ad.setVisibility(View.VISIBLE);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason){
						progressbar_ad.setVisibility(View.GONE);  
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage){
						progressbar_ad.setVisibility(View.GONE);
					}

				    },new com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String imageUri, View view, int current,int total){
						    // Progress is the loaded share in percent, rounded: 30 of 120 units
						    // gives 25.
						    progressbar_ad.setProgress(Math.round(100.0f * current / total));
						}
				  	});
				  
					// The tag holds the position as an Integer. An Integer's hashCode is its own
					// value, so the click handler gets the position back as the list index.
					child.setTag(position);	// Set tag for App Icon View.
				
					child.setOnClickListener(new OnClickListener(){	// Handle click event.
						@Override
						public void onClick(View v){
							try{
								AdData.selectedIndex = v.getTag().hashCode();
								AdData.selectedLink = AdData.links.get(AdData.selectedIndex).toString();
								Intent intent;
								// ACTION_VIEW lets the system choose a handler for the link. If
								// none exists, ActivityNotFoundException is caught and a toast is
								// shown; any other exception is swallowed.
								intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdData.selectedLink)); 
								try{
									startActivity(intent);
								}catch(ActivityNotFoundException e) {
									Toast.makeText(PCPE_AdnetworkE.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
								}
							}catch(Exception e){}
						}
					});
			}catch(Exception e){}
			// If an exception was thrown, this returns the child as far as it was built, which may
			// be the recycled view or null.
			return child;
		}
	}
}
