/*
 * Adapter for a horizontal row of cards: each item's own view type decides whether
 * onCreateViewHolder builds a video card holder or a progress footer holder, and onBindViewHolder
 * casts to the matching holder. Card and text sizes are fixed in the holder's constructor from
 * AppConfig.designWidth scaled against 720, so they change only when a holder is created. bind
 * loads the thumbnail through Glide, formats the view count and attaches a VideoClickListener
 * carrying the position.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.databinding2.AbstractVideoListBinding;
import app.databinding2.BaseProgressBinding;

import com.google.api.model.VideoItem;
import com.google.api.util.ViewCountFormatter;
import com.google.api.view.a.CircularProgressDrawable;
import com.pelnerex.full.screen.video.status.download.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Nested adapter for one section's videos. Item view type selects the row: 1 is a video card, 3 a
 * progress footer. The list belongs to SectionHolder, which must call notify after changing it.
 */
public class SectionVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken once per adapter; since AppConfig is a singleton, each holder sees the values current
     * when that holder is built.
     */
    AppConfig config = AppConfig.getInstance();
    Context context;
    /**
     * Kept by reference, so items added or removed by the owner show up only after a notify call.
     */
    ArrayList<VideoItem> items;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public SectionVideoAdapter(Context context, ArrayList<VideoItem> arrayList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Counts footer rows too, since they live in the same list as the videos.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the item itself, so a footer is simply an entry with view type 3
        // placed in the list.
        return this.items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // These view types must match the casts in onBindViewHolder.
        if (viewType == 1) {
            // The card layout is inflated without attaching it to the parent, because RecyclerView
            // adds it itself.
            return new VideoItemHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.video_list, viewGroup, false));
        }
        if (viewType == 3) {
            return new LoadMoreHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.load_more, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ((VideoItemHolder) viewHolder).bind(position);
        } else {
            if (viewType == 3) {
                ((LoadMoreHolder) viewHolder).bindFooter();
            }
        }
    }

    public class VideoItemHolder extends RecyclerView.ViewHolder {
        AbstractVideoListBinding binding;

        public VideoItemHolder(AbstractVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // CENTER_CROP fills the frame and cuts off the overflow, so thumbnails of any ratio
            // fill the card's image area.
            this.binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The radius scales with width: 10/720 of designWidth, which is 15 px at 1080.
            this.binding.image.setCornerRadius((SectionVideoAdapter.this.config.designWidth * 10) / 720);
            // Card width is designWidth/3.5 less 20/720 of designWidth, computed in double and
            // then truncated. At 1080 this is 308.57 - 30, giving 278.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (SectionVideoAdapter.this.config.designWidth / 3.5d - ((SectionVideoAdapter.this.config.designWidth * 20) / 720)), LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each 10/720 margin is 15 px at 1080 and 10 at 720; integer division drops the
            // fraction, so 1000 gives 13.
            lp.bottomMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp.topMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp.rightMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp.leftMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            this.binding.mainLinear.setLayoutParams(lp);
            // The image frame is slightly narrower (24/720) and 3:2 tall. At 1080 it is 272 wide
            // and 272*960/640 = 408 high.
            int width = (int) (SectionVideoAdapter.this.config.designWidth / 3.5d - ((SectionVideoAdapter.this.config.designWidth * 24) / 720));
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width, (width * 960) / 640);
            // Top and side margins of 2/720 give 3 px at 1080; the bottom keeps the 10/720 gap
            // above the title.
            lp2.topMargin = (SectionVideoAdapter.this.config.designWidth * 2) / 720;
            lp2.leftMargin = (SectionVideoAdapter.this.config.designWidth * 2) / 720;
            lp2.rightMargin = (SectionVideoAdapter.this.config.designWidth * 2) / 720;
            lp2.bottomMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            this.binding.imageFrame.setLayoutParams(lp2);
            // The title and language lines fill the card width less their 10/720 side margins.
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp3.leftMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp3.rightMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp3.bottomMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            this.binding.name.setLayoutParams(lp3);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp4.leftMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp4.rightMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            lp4.bottomMargin = (SectionVideoAdapter.this.config.designWidth * 10) / 720;
            this.binding.language.setLayoutParams(lp4);
            // Sizes are set in raw pixels so they follow designWidth rather than the user's font
            // scale; 27/720 is 40 px and 24/720 is 36 px at 1080.
            this.binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (SectionVideoAdapter.this.config.designWidth * 27) / 720);
            this.binding.name.setTypeface(SectionVideoAdapter.this.config.typeface, Typeface.BOLD);
            this.binding.language.setTextSize(TypedValue.COMPLEX_UNIT_PX, (SectionVideoAdapter.this.config.designWidth * 24) / 720);
            this.binding.language.setTypeface(SectionVideoAdapter.this.config.typeface, Typeface.BOLD);
        }

        // Outer adapter, used by the item click listener.
        SectionVideoAdapter getAdapter() {
            return SectionVideoAdapter.this;
        }

        /**
         * Runs on every rebind of a recycled holder, so it sets each view it touches anew: image,
         * title, views text and click listener.
         */
        public void bind(int position) {
            // position must be a video row; onBindViewHolder only calls bind for view type 1.
            VideoItem item = SectionVideoAdapter.this.items.get(position);
            String imageUrl = item.getImageUrl();
            // Every "/50pc/" segment becomes "/75pc/". URLs without it pass through unchanged.
            if (imageUrl.contains("/50pc/")) {
                // For example, .../50pc/a.jpg is loaded as .../75pc/a.jpg.
                imageUrl = imageUrl.replace("/50pc/", "/75pc/");
            }
            RequestBuilder<Drawable> requestOptions = Glide.with(SectionVideoAdapter.this.context).load(imageUrl);
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // into replaces any earlier request on this ImageView, so a recycled holder does not
            // end up showing the previous item's image.
            requestOptions.into(this.binding.image);
            // Concatenating with an empty string shows a null title as the text null instead of
            // throwing.
            this.binding.name.setText("" + item.getTitle());
            try {
                // Views arrive as text in the answer, so they are parsed again on every bind.
                TextView textView = this.binding.language;
                StringBuilder stringBuilder = new StringBuilder();
                // A value that Long.parseLong rejects, null included, falls to the catch and is
                // shown unformatted.
                stringBuilder.append(ViewCountFormatter.getInstance().format(Long.parseLong(item.getViews())));
                stringBuilder.append(" Views");
                textView.setText(stringBuilder.toString());
            } catch (Exception e) {
                TextView textView2 = this.binding.language;
                StringBuilder stringBuilder2 = new StringBuilder();
                // The raw text is shown as is: "abc" gives "abc Views" and null gives "null
                // Views".
                stringBuilder2.append(item.getViews());
                stringBuilder2.append(" Views");
                textView2.setText(stringBuilder2.toString());
                e.printStackTrace();
            }
            // The position is captured at bind and handed to the listener on click.
            this.binding.mainLinear.setOnClickListener(new VideoClickListener(this, position));
        }
    }

    public class LoadMoreHolder extends RecyclerView.ViewHolder {
        BaseProgressBinding binding;

        public LoadMoreHolder(BaseProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The footer holds no per-item state, so bindFooter has nothing to do.
            this.binding.progressBar.setIndeterminateDrawable(new CircularProgressDrawable());
        }

        public void bindFooter() {
        }
    }
}
