/*
 * Binds a list of search items to a RecyclerView as fixed-width category tiles, each showing a
 * cropped image and the first word of its title. Each item supplies its own view type, and only
 * type 1 is inflated and bound, into a CategoryHolder. Holders size their views once, in the
 * constructor, from the AppConfig singleton's design width and height, so all tiles share the same
 * measurements. A tap on a tile's image frame goes through a CategoryClickListener, which reads
 * this adapter's listener and reports the position captured at bind time.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.databinding2.BaseProfileBinding;


import com.pelnerex.full.screen.video.status.download.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Singleton read by each holder's constructor for designWidth, designHeight and typeface, so
     * those values must be set before the first holder is created.
     */
    AppConfig config = AppConfig.getInstance();
    /**
     * Held by reference, not copied; view types, the count and bound data are all read from this
     * same list.
     */
    ArrayList<com.google.api.model.SearchItem> items;
    /**
     * Read by CategoryClickListener at tap time through the holder's outer field; when it is null,
     * taps are ignored.
     */
    OnCategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList<com.google.api.model.SearchItem> items, OnCategoryClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item chooses its view type; onCreateViewHolder and onBindViewHolder act only on type
        // 1.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // view type 1 is a category item
        if (type == 1) {
            BaseProfileBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(viewGroup.getContext()),
                            R.layout.cat_list, viewGroup, false);
            return new CategoryHolder(binding);

        }

        return null;
    }

    /**
     * Cuts at the first hyphen if there is one, otherwise at the first space. Because the hyphen
     * is checked first, "Hip-Hop Music" gives "Hip", while "Love Songs" gives "Love". A name with
     * neither character is returned whole.
     */
    private String firstWord(String name) {
        String word = name;
        if (word.contains("-")) {
            word = word.split("-")[0];
        } else if (word.contains(" ")) {
            word = word.split(" ")[0];
        }

        return word;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int po_sition) {

        int viewType = getItemViewType(po_sition);

        // Only type 1 rows get a CategoryHolder, so this check keeps the cast valid.
        if (viewType == 1) {
            ((CategoryHolder) holder).bind(po_sition);

        }
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, read by CategoryClickListener
        final CategoryAdapter outer = CategoryAdapter.this;
        BaseProfileBinding binding;

        public CategoryHolder(BaseProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            this.binding.profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Tile width is designWidth / 4.5 truncated to an int, so a design width of 720 gives
            // 160 pixels, about four and a half tiles per design width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (config.designWidth / 4.5), LinearLayout.LayoutParams.WRAP_CONTENT);

            this.binding.mainLinear.setLayoutParams(params);


            // Scales from a 1280-high design: a designHeight of 1280 gives a 100-pixel square
            // frame with a 5-pixel bottom margin, and 1920 gives 150 and 7.
            int size = 100 * config.designHeight / 1280;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.bottomMargin = config.designHeight * 5 / 1280;
            this.binding.imageFrame.setLayoutParams(layoutParams);

            // Multiplying before dividing keeps integer precision: a design width of 1080 gives a
            // 3-pixel inset on each side, where 2 / 720 * 1080 would give 0.
            int margin = 2 * config.designWidth / 720;
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            frameParams.bottomMargin = margin;
            frameParams.topMargin = margin;
            frameParams.rightMargin = margin;
            frameParams.leftMargin = margin;
            this.binding.profileImage.setLayoutParams(frameParams);


            // Text size is in raw pixels scaled to the design width, for example 30 at 720 and 45
            // at 1080.
            this.binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * config.designWidth / 720);
            this.binding.nameText.setTypeface(config.typeface);
        }


        public void bind(int position) {

            // Loads the item's image URL into the cropped image view; the title then passes
            // through firstWord, so only its first word shows.
            RequestBuilder<Drawable> glide = Glide.with(context).load(items.get(position).getImageUrl());
            glide.diskCacheStrategy(DiskCacheStrategy.ALL);
            glide.into(binding.profileImage);

            binding.nameText.setText(firstWord(items.get(position).getTitle()) + "");


            // Each bind creates a new listener that captures this position, so a holder reused for
            // another row gets its listener replaced on that row's bind.
            binding.imageFrame.setOnClickListener(new CategoryClickListener(this, position));

        }

    }

    /**
     * Receives the adapter position of the tapped tile, as captured when the tile was bound.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }
}
