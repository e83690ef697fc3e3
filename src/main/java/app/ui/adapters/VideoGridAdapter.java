/*
 * Shows a list of VideoItems in a RecyclerView, picking each row's holder from the item's own view
 * type. Cards size themselves from the AppConfig instance's designWidth when built, then each bind
 * loads the cleaned image URL with Glide, fills title and language, and attaches a
 * GridClickListener. A click goes through the holder's getAdapter() to listener.onItemClick with
 * the bound position. Footer rows only carry a progress spinner.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.databinding2.AbstractVideoListBinding;
import app.databinding2.BaseProgressBinding;

import com.google.api.model.VideoItem;
import com.google.api.view.a.CircularProgressDrawable;
import com.pelnerex.full.screen.video.status.download.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

/**
 * Same row types as SectionVideoAdapter (1 is a video card, 3 a progress footer), same sizing.
 * The differences are that the second line shows the language and image URLs lose their "75pc/"
 * segment.
 */
public class VideoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    AppConfig config = AppConfig.getInstance();
    Context context;
    /**
     * May be null; GridClickListener checks it on every click, so a missing listener makes cards
     * inert rather than failing.
     */
    GridItemClickListener listener;
    /**
     * Held by reference; a footer is just an item whose view type is 3, so showing or hiding it
     * means changing this list and notifying.
     */
    ArrayList<VideoItem> items;

    public interface GridItemClickListener {
        void onItemClick(int i);
    }

    public VideoGridAdapter(Context context, ArrayList<VideoItem> arrayList, GridItemClickListener itemClickListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item decides its row type, so cards and the footer share one list;
        // onCreateViewHolder and onBindViewHolder act only on 1 and 3.
        return this.items.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new GridItemHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.video_list, viewGroup, false));
        }
        if (viewType == 3) {
            return new GridLoadMoreHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.load_more, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ((GridItemHolder) viewHolder).bind(position);
        } else {
            if (viewType == 3) {
                ((GridLoadMoreHolder) viewHolder).bindFooter();
            }
        }
    }

    /**
     * Video card for view type 1; all sizing happens once in the constructor, and bind only sets
     * image, text and click target.
     */
    public class GridItemHolder extends RecyclerView.ViewHolder {
        AbstractVideoListBinding binding;

        public GridItemHolder(AbstractVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Center-crop fills the frame without distortion; corners round at 10/720 of
            // designWidth, 15 px at 1080.
            this.binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.image.setCornerRadius((VideoGridAdapter.this.config.designWidth * 10) / 720);
            // SectionVideoAdapter's width rule: at 1080 this gives a 278 px card and a 272 by 408
            // image frame.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (VideoGridAdapter.this.config.designWidth / 3.5d - ((VideoGridAdapter.this.config.designWidth * 20) / 720)), LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp.topMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp.rightMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp.leftMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            this.binding.mainLinear.setLayoutParams(lp);
            // Subtracts 24/720 rather than the card's 20/720, and the double is cast to int only
            // after the subtraction. The extra 4/720 matches the frame's 2/720 left and right
            // margins, so at 1080 the frame plus margins, 272 + 3 + 3, fills the 278 px card.
            int width = (int) (VideoGridAdapter.this.config.designWidth / 3.5d - ((VideoGridAdapter.this.config.designWidth * 24) / 720));
            // Height is 960/640 of width, a 2:3 portrait frame; multiplying before dividing keeps
            // integer precision.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(width, (width * 960) / 640);
            lp2.topMargin = (VideoGridAdapter.this.config.designWidth * 2) / 720;
            lp2.leftMargin = (VideoGridAdapter.this.config.designWidth * 2) / 720;
            lp2.rightMargin = (VideoGridAdapter.this.config.designWidth * 2) / 720;
            lp2.bottomMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            this.binding.imageFrame.setLayoutParams(lp2);
            LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp3.leftMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp3.rightMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp3.bottomMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            this.binding.name.setLayoutParams(lp3);
            LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp4.leftMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp4.rightMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            lp4.bottomMargin = (VideoGridAdapter.this.config.designWidth * 10) / 720;
            this.binding.language.setLayoutParams(lp4);
            // At 1080 the name text is 40 px (40.5 truncated) and the language text 36 px, both
            // bold in the config typeface.
            this.binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (VideoGridAdapter.this.config.designWidth * 27) / 720);
            this.binding.name.setTypeface(VideoGridAdapter.this.config.typeface, Typeface.BOLD);
            this.binding.language.setTextSize(TypedValue.COMPLEX_UNIT_PX, (VideoGridAdapter.this.config.designWidth * 24) / 720);
            this.binding.language.setTypeface(VideoGridAdapter.this.config.typeface, Typeface.BOLD);
        }

        // Outer adapter, used by the item click listener.
        VideoGridAdapter getAdapter() {
            return VideoGridAdapter.this;
        }

        public void bind(int position) {
            VideoItem item = VideoGridAdapter.this.items.get(position);
            // A null URL throws at the contains check below.
            String imageUrl = item.getImageUrl();
            // Removes every "75pc/", including the slash after it, so ".../75pc/a.jpg" becomes
            // ".../a.jpg". Unlike SectionVideoAdapter, "/50pc/" is left as it is.
            if (imageUrl.contains("75pc/")) {
                imageUrl = imageUrl.replace("75pc/", "");
            }
            RequestBuilder<Drawable> requestOptions = Glide.with(VideoGridAdapter.this.context).load(imageUrl);
            // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded image on disk,
            // so rebinding a card after scrolling can skip the network.
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            requestOptions.into(this.binding.image);
            // Concatenating with "" turns a null title or language into the text "null" instead of
            // throwing.
            this.binding.name.setText("" + item.getTitle());
            this.binding.language.setText("" + item.getLanguage());
            // A new listener on each bind carries the current position, since recycled holders
            // show other items.
            this.binding.mainLinear.setOnClickListener(new GridClickListener(this, position));
        }
    }

    public class GridLoadMoreHolder extends RecyclerView.ViewHolder {
        BaseProgressBinding binding;

        public GridLoadMoreHolder(BaseProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Set once per holder, so every footer row shows this spinner and has nothing to bind
            // per position.
            this.binding.progressBar.setIndeterminateDrawable(new CircularProgressDrawable());
        }

        public void bindFooter() {
        }
    }
}
