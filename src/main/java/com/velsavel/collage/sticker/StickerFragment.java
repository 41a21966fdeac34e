/*
 * Shows the sticker grid and collects the sticker ids tapped through onItemPreview, showing their
 * running count. Done copies the collected ids into an array, clears the list and counter, then
 * passes the array to the listener. Close clears them and tells the listener without any ids.
 * Either way the next visit starts from zero.
 */
package com.velsavel.collage.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velsavel.card.status.cake.GlideImageAdapter;
import com.velsavel.card.status.cake.ItemSelectionListener;
import com.velsavel.collage.masks.MaskResources;
import com.velsavel.loveroo.love.photo.collage.and.photo.editor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker picker: each tap on a sticker picks it once more; Done hands the picked stickers to
 * the listener, Close leaves without any.
 */
public class StickerFragment extends Fragment implements ItemSelectionListener {

    /**
     * Must be set before Done or Close is tapped, since both call it without a null check.
     */
    public OnStickerListener listener;
    /**
     * Tapped ids in tap order, duplicates kept. Tapping one sticker three times hands it over
     * three times.
     */
    private final List<Integer> picked = new ArrayList<>();
    private TextView pickedCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_sticker_picker, container, false);
        GridView grid = view.findViewById(R.id.pcpe_grid_sticker);
        grid.setAdapter(new GlideImageAdapter(getContext(), MaskResources.stickerResources, this));
        pickedCount = view.findViewById(R.id.pcpe_sticker_count);
        view.findViewById(R.id.pcpe_sticker_done).setOnClickListener(button -> {
            // Copies the picked ids into a plain array, since the listener takes an int array.
            int[] stickerIds = new int[picked.size()];
            for (int i = 0; i < stickerIds.length; i++) {
                stickerIds[i] = picked.get(i);
            }
            // Clearing happens before the listener runs, so the list and counter are already empty
            // if the fragment is shown again.
            clearPicked();
            listener.onStickersSelected(stickerIds);
        });
        view.findViewById(R.id.pcpe_sticker_close).setOnClickListener(button -> {
            clearPicked();
            listener.onClose();
        });
        return view;
    }

    private void clearPicked() {
        picked.clear();
        pickedCount.setText(String.valueOf(0));
    }

    @Override
    public void onItemPreview(int stickerId) {
        // Each call adds the id again, and the counter shows the new list size.
        picked.add(stickerId);
        pickedCount.setText(String.valueOf(picked.size()));
    }

    /**
     * The grid's other callbacks are not used here.
     */
    @Override
    public void onItemBound(Object item) {
    }

    @Override
    public void onItemClick(int index) {
    }

    @Override
    public void onItemLongPress(int index) {
    }

    @Override
    public void onItemDismiss(int itemId) {
    }

    public interface OnStickerListener {
        void onClose();

        void onStickersSelected(int[] stickerIds);
    }
}
