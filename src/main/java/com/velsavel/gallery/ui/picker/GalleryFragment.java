package com.velsavel.gallery.ui.picker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velsavel.gallery.GalleryAdapter;
import com.velsavel.gallery.GalleryItem;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The in-app photo picker: the folders of the device's pictures, then the photos of one folder.
 * Each tap on a photo selects it once more; Done hands the selected photos to the listener.
 */
public class GalleryFragment extends Fragment {

    private static final int MIN_PHOTOS = 2, MAX_PHOTOS = 9;

    public SelectionListener listener;
    private final List<GalleryItem> folders = new ArrayList<>();
    private final Map<String, List<GalleryItem>> photosByFolder = new LinkedHashMap<>();
    private final List<String> selectedPaths = new ArrayList<>();
    private List<GalleryItem> shownPhotos;
    private GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_gallery_picker, container, false);
        gridView = view.findViewById(R.id.pcpe_gallery_grid);
        gridView.setOnItemClickListener((parent, cell, position, id) -> onCellClick(position));
        view.findViewById(R.id.pcpe_gallery_done).setOnClickListener(button -> {
            if (selectedPaths.size() < MIN_PHOTOS) {
                Toast.makeText(getContext(), R.string.gallery_select, Toast.LENGTH_SHORT).show();
            } else if (listener != null) {
                listener.onPhotosSelected(new ArrayList<>(selectedPaths));
            }
        });
        loadPhotos();
        showFolders();
        return view;
    }

    /** Groups the device's pictures by folder; a folder shows its first picture. */
    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.ORIENTATION};
        try (Cursor cursor = requireContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                GalleryItem photo = new GalleryItem();
                photo.imageId = cursor.getLong(0);
                photo.imagePath = cursor.getString(1);
                photo.orientation = cursor.getInt(3);
                String folderName = cursor.getString(2);
                List<GalleryItem> photos = photosByFolder.get(folderName);
                if (photos == null) {
                    photos = new ArrayList<>();
                    photosByFolder.put(folderName, photos);
                    GalleryItem folder = new GalleryItem();
                    folder.folderName = folderName;
                    folder.imageId = photo.imageId;
                    folder.imagePath = photo.imagePath;
                    folder.orientation = photo.orientation;
                    folders.add(folder);
                }
                photos.add(photo);
            }
        }
        for (GalleryItem folder : folders) {
            folder.imageCount = photosByFolder.get(folder.folderName).size();
        }
    }

    private void showFolders() {
        shownPhotos = null;
        gridView.setAdapter(new GalleryAdapter(requireContext(), folders, gridView));
    }

    private void onCellClick(int position) {
        if (shownPhotos == null) {
            shownPhotos = photosByFolder.get(folders.get(position).folderName);
            gridView.setAdapter(new GalleryAdapter(requireContext(), shownPhotos, gridView));
        } else if (selectedPaths.size() < MAX_PHOTOS) {
            GalleryItem photo = shownPhotos.get(position);
            photo.selectedCount++;
            selectedPaths.add(photo.imagePath);
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    /** Back from a folder's photos returns to the folders; back from the folders closes the picker. */
    public void onBackPressed() {
        if (shownPhotos != null) {
            showFolders();
        } else {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    public interface SelectionListener {
        void onPhotosSelected(List<String> photoPaths);
    }
}
