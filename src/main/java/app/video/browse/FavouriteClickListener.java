package app.video.browse;

import android.view.View;

import com.pelnerex.full.screen.video.status.download.R;

/**
 * Toggles the item's favourite state.
 */
class FavouriteClickListener implements View.OnClickListener {
    final VideoDetailFragment outer;
    FavouriteClickListener(VideoDetailFragment fragment) {
        outer = fragment;
    }

    @Override
    public void onClick(View view) {
        outer.favoriteStore.toggleFavourite(outer.item);
        // Re-reads the stored state by id so the icon and toast follow what the store holds after
        // the toggle.
        if(outer.favoriteStore.isFavourite(outer.item.getId())){
            outer.binding.favouriteButton.setImageResource(R.drawable.favourite);
            outer.showToast("Added to like list");
        }
        else {
            outer.binding.favouriteButton.setImageResource(R.drawable.unfavourite);
            outer.showToast("Removed from like list");
        }
    }
}
