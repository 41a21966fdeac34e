package com.velsavel.gallery;

/**
 * A cell of the photo picker: a folder (with its name and photo count, shown by its first photo)
 * or a photo (with how many times it is selected).
 */
public class GalleryItem {
    public String folderName;
    public int imageCount;
    public int selectedCount;
    public long imageId;
    public String imagePath;
    public int orientation;
}
