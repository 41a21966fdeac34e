/*
 * Callbacks for item events; ThumbnailPicker calls only onItemClick, passing a resource id from
 * its currentIds.
 */
package com.velsavel.card.status.cake;

public interface ItemSelectionListener {
    void onItemBound(Object item);

    void onItemPreview(int index);

    void onItemClick(int index);

    void onItemLongPress(int index);

    void onItemDismiss(int itemId);
}
