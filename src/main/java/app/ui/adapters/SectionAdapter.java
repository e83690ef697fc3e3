/*
 * Renders a list of SearchSections as two kinds of row: titled rows whose nested RecyclerView is
 * filled from the section's videos, and slot rows that show a native ad through AdManager or, when
 * no native ad is loaded, a Glide image taken from config.nativeApps. Each holder reads its sizes
 * and typeface from the AppConfig instance once, in its constructor, so recycled holders keep them
 * and bind only fills content. Fallback images rotate through config.lastIndex, which each
 * fallback bind advances. When the nested adapter reports a click, the row stores its video list
 * in config.entries and starts OneActivity with the tapped index under "path".
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.databinding2.AbstractVideoListTopBinding;
import app.databinding2.BaseAdBinding;

import com.google.api.model.SearchSection;
import com.google.api.model.VideoItem;
import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Outer list of sections. Each section's view type picks the row: 1 builds a SectionHolder, 6 a
 * VideoHolder. Sizes throughout scale from a 720-wide design: n becomes designWidth * n / 720 in
 * integer pixels, truncated (at 1080 wide, 10 becomes 15 and 20 becomes 30).
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of designWidth, designHeight, typeface, the ad-loaded flags, nativeApps, lastIndex
     * and entries; sizes are read only when a holder is built, so values changed after that do not
     * resize existing holders.
     */
    AppConfig config = AppConfig.getInstance();
    Context context;
    /**
     * Held by reference from the constructor; counts, view types and binds all read it live, so
     * whoever changes it must notify this adapter.
     */
    ArrayList<SearchSection> sections;
    int videoIdentifier = 0;

    public SectionAdapter(Context context, ArrayList<SearchSection> list, int videoIndentifye) {
        this.context = context;
        this.sections = list;
        this.videoIdentifier = videoIndentifye;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each section carries its own view type, so one list can interleave titled rows (1) and
        // ad slots (6); onCreateViewHolder and onBindViewHolder act only on these two values.
        return this.sections.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            return new SectionHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.video_list_top, viewGroup, false));
        }
        if (viewType == 6) {
            return new VideoHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.abc_list, viewGroup, false));
        }
        return null;
    }

    // Moves to the next history entry, wrapping back to the first one.
    public void advanceIndex() {
        this.config.lastIndex++;
        // With an empty nativeApps the index resets to 0, and the get(0) that follows in
        // loadImage throws inside its try block.
        if (this.config.lastIndex >= this.config.nativeApps.size()) {
            this.config.lastIndex = 0;
        }
    }

    /**
     * Advances first, then reads: with three entries and lastIndex 2, advanceIndex wraps to 0 and
     * entry 0 is shown. The index is copied into a local so the click listener keeps the entry
     * actually shown even after later binds move lastIndex.
     */
    public void loadImage(Context context, ImageView imageView) {
        advanceIndex();
        try {
            int lastindex = this.config.lastIndex;
            Glide.with(context).load(this.config.nativeApps.get(lastindex).getImagePath()).into(imageView);
            imageView.setOnClickListener(new ImageClickListener(this, lastindex, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupContainer(Context context, FrameLayout frameLayout) {
        try {
            // Clears whatever a previous bind left in this recycled container, ad view or image,
            // before a fresh ImageView is added.
            frameLayout.removeAllViews();
            // Width is designWidth less 20/720 and height is 500/720 of that width: at 1080, 1080
            // - 30 = 1050 wide and 1050 * 500 / 720 = 729 tall (729.17 truncated), with 15 px
            // margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(this.config.designWidth - ((this.config.designWidth * 20) / 720), ((this.config.designWidth - ((this.config.designWidth * 20) / 720)) * 500) / 720);
            lp.bottomMargin = (this.config.designWidth * 10) / 720;
            lp.topMargin = (this.config.designWidth * 10) / 720;
            lp.rightMargin = (this.config.designWidth * 10) / 720;
            lp.leftMargin = (this.config.designWidth * 10) / 720;
            frameLayout.setLayoutParams(lp);
            ImageView imageView = new ImageView(context);
            // The 2/720 margins leave a thin inset around the image, 2 px at 1080.
            FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            lp2.bottomMargin = (this.config.designWidth * 2) / 720;
            lp2.topMargin = (this.config.designWidth * 2) / 720;
            lp2.rightMargin = (this.config.designWidth * 2) / 720;
            lp2.leftMargin = (this.config.designWidth * 2) / 720;
            imageView.setLayoutParams(lp2);
            frameLayout.addView(imageView);
            // Each call advances the shared rotation, so rebinding the same row after scrolling
            // shows the next image, not the one seen before.
            loadImage(context, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the section's type again rather than on the holder's class; a type other
        // than 1 or 6 binds nothing.
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            ((SectionHolder) viewHolder).bind(position);
        } else {
            if (viewType == 6) {
                ((VideoHolder) viewHolder).bind(position);
            }
        }
    }

    /**
     * Row for view type 6: a container that holds a native ad or the rotating fallback image,
     * sized once here and filled on each bind.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        BaseAdBinding binding;

        public VideoHolder(BaseAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 30/720 of designWidth in pixels, 45 px at 1080.
            this.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (SectionAdapter.this.config.designWidth * 30) / 720);
            this.binding.titleText.setTypeface(SectionAdapter.this.config.typeface);
            // Same 1050 px width at 1080 as the fallback frame, but the height comes from
            // designHeight: 600/1280 of it, 900 px at 1920, with 15 px margins. setupContainer
            // replaces these params with its width-based height when the fallback image is shown.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SectionAdapter.this.config.designWidth - ((SectionAdapter.this.config.designWidth * 20) / 720), (SectionAdapter.this.config.designHeight * 600) / 1280);
            lp.bottomMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            lp.topMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            lp.rightMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            lp.leftMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            this.binding.adContainer.setLayoutParams(lp);
            this.binding.adContainer.setPadding((SectionAdapter.this.config.designWidth * 2) / 720, (SectionAdapter.this.config.designWidth * 2) / 720, (SectionAdapter.this.config.designWidth * 2) / 720, (SectionAdapter.this.config.designWidth * 2) / 720);
            // Divider 2/1280 of designHeight tall with 7/1280 above and below: 3 px tall with 10
            // px gaps at 1920.
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (SectionAdapter.this.config.designHeight * 2) / 1280);
            lp2.topMargin = (SectionAdapter.this.config.designHeight * 7) / 1280;
            lp2.bottomMargin = (SectionAdapter.this.config.designHeight * 7) / 1280;
            this.binding.borderImage.setLayoutParams(lp2);
            this.binding.borderImage.setVisibility(View.VISIBLE);
        }

        /**
         * Fill order depends on the section's ad type. When it is 1, inflateAdmobNativeAd is tried
         * first if admobNativeLoaded, then showNativeAd if facebookNativeLoaded. Else that order is
         * reversed. With neither flag set, the container falls back to a rotating history image.
         */
        public void bind(int position) {
            if (SectionAdapter.this.sections.get(position).getAdType() == 1) {
                if (SectionAdapter.this.config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(SectionAdapter.this.context, this.binding.adContainer, R.layout.abc_video_list);
                } else if (SectionAdapter.this.config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(SectionAdapter.this.context, this.binding.adContainer, R.layout.design_video_list);
                } else {
                    SectionAdapter.this.setupContainer(SectionAdapter.this.context, this.binding.adContainer);
                }
            } else if (SectionAdapter.this.config.facebookNativeLoaded) {
                AdManager.getInstance().showNativeAd(SectionAdapter.this.context, this.binding.adContainer, R.layout.design_video_list);
            } else if (SectionAdapter.this.config.admobNativeLoaded) {
                AdManager.getInstance().inflateAdmobNativeAd(SectionAdapter.this.context, this.binding.adContainer, R.layout.abc_video_list);
            } else {
                SectionAdapter.this.setupContainer(SectionAdapter.this.context, this.binding.adContainer);
            }
        }
    }

    /**
     * Row for view type 1: a title, a "more" link and a nested list driven by SectionVideoAdapter.
     */
    public class SectionHolder extends RecyclerView.ViewHolder implements SectionVideoAdapter.OnItemClickListener {
        SectionVideoAdapter adapter;
        AbstractVideoListTopBinding binding;
        /**
         * Owned by this holder and shared with the nested adapter and, after a click, with
         * config.entries.
         */
        ArrayList<VideoItem> videos = new ArrayList<>();

        public SectionHolder(AbstractVideoListTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Title text is 49 px at 1080 (33 * 1080 / 720 = 49.5, truncated); the "more" text set
            // below is 45 px.
            this.binding.trendingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (SectionAdapter.this.config.designWidth * 33) / 720);
            this.binding.trendingText.setTypeface(SectionAdapter.this.config.typeface, Typeface.BOLD);
            this.binding.border.setVisibility(View.VISIBLE);
            this.binding.moreText.setVisibility(View.VISIBLE);
            this.binding.moreText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (SectionAdapter.this.config.designWidth * 30) / 720);
            this.binding.moreText.setTypeface(SectionAdapter.this.config.typeface, Typeface.BOLD);
            // Horizontal margins follow designWidth and vertical ones designHeight: 15 px at the
            // sides and 22 px top and bottom at 1080 by 1920.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            layoutParams.rightMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            layoutParams.topMargin = (SectionAdapter.this.config.designHeight * 15) / 1280;
            layoutParams.bottomMargin = (SectionAdapter.this.config.designHeight * 15) / 1280;
            this.binding.textLinear.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.leftMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            layoutParams1.rightMargin = (SectionAdapter.this.config.designWidth * 10) / 720;
            layoutParams1.topMargin = (SectionAdapter.this.config.designHeight * 7) / 1280;
            layoutParams1.bottomMargin = (SectionAdapter.this.config.designHeight * 7) / 1280;
            this.binding.moreText.setLayoutParams(layoutParams1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (SectionAdapter.this.config.designHeight * 2) / 1280);
            lp.topMargin = (SectionAdapter.this.config.designHeight * 7) / 1280;
            lp.bottomMargin = (SectionAdapter.this.config.designHeight * 7) / 1280;
            this.binding.border.setLayoutParams(lp);
            this.binding.trendingText.setPadding((SectionAdapter.this.config.designWidth * 10) / 720, (SectionAdapter.this.config.designWidth * 10) / 720, (SectionAdapter.this.config.designWidth * 10) / 720, (SectionAdapter.this.config.designWidth * 10) / 720);
            // Only horizontal padding here, so the "more" text adds no height beyond its own line.
            this.binding.moreText.setPadding((SectionAdapter.this.config.designWidth * 10) / 720, 0, (SectionAdapter.this.config.designWidth * 10) / 720, 0);
            // SectionVideoAdapter receives videos by reference. bind must refill this same list in
            // place, since assigning a new list would leave the nested adapter showing the old
            // one.
            this.videos.clear();
            this.adapter = new SectionVideoAdapter(SectionAdapter.this.context, this.videos, this);
            this.binding.recyclerViewTrending.setItemAnimator(new DefaultItemAnimator());
            this.binding.recyclerViewTrending.setAdapter(this.adapter);
        }

        // Outer adapter, used by the "more" click listener.
        SectionAdapter getAdapter() {
            return SectionAdapter.this;
        }

        public void bind(int position) {
            this.binding.trendingText.setText(" " + SectionAdapter.this.sections.get(position).getTitle());
            this.videos.clear();
            this.videos.addAll(SectionAdapter.this.sections.get(position).getVideos());
            // The list was changed in place, so the nested adapter must be told; a full refresh
            // covers old and new sections of different lengths.
            this.adapter.notifyDataSetChanged();
            // Exact, case-sensitive match. Only this title hides "more".
            if (SectionAdapter.this.sections.get(position).getTitle().equals("Trending today")) {
                this.binding.moreText.setVisibility(View.GONE);
            } else {
                this.binding.moreText.setVisibility(View.VISIBLE);
            }
            // A new listener on each bind carries this row's current position, since a recycled
            // holder may now show another section.
            this.binding.moreText.setOnClickListener(new SectionMoreClickListener(this, position));
        }

        @Override
        public void onItemClick(int position) {
            // Stores the holder's own list, not a copy, so config.entries changes whenever this
            // holder is rebound to another section.
            SectionAdapter.this.config.entries = this.videos;
            Intent intent = new Intent(SectionAdapter.this.context, OneActivity.class);
            // The extra is the index within the nested list, as the nested adapter reported it,
            // into the list just stored in config.entries.
            intent.putExtra("path", position);
            SectionAdapter.this.context.startActivity(intent);
        }
    }
}
