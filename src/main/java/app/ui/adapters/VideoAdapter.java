/*
 * Binds a list of video items to a RecyclerView and picks a holder by each item's view type. Video
 * cards load a thumbnail from a local file path and report play and menu taps, with their bound
 * position, to a VideoActionListener. Ad slots pick an AdManager native layout according to the
 * loaded flags in the AppConfig singleton. When neither flag is set, they show a rotating image
 * whose index is also kept in AppConfig. Each holder sizes itself once, in its constructor, from
 * AppConfig's design width and height.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.databinding2.AbstractVideoListBinding;
import app.databinding2.BaseAdBinding;

import com.google.api.model.VideoItem;
import com.pelnerex.full.screen.video.status.download.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows type 1 video cards, type 2 grid ads and type 6 full-width slide ads. Fallback ads rotate
 * through config.fullScreenApps and config.nativeApps.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Shared singleton that supplies design sizes, the typeface, the ad-loaded flags, and both
     * rotation lists with their indexes.
     */
    AppConfig config = AppConfig.getInstance();
    /**
     * Held by reference; view types, ad types and bound data are all read from it by position.
     */
    ArrayList<VideoItem> items;
    /**
     * Read by the play and menu click listeners at tap time; when it is null, taps do nothing.
     */
    VideoActionListener listener;

    public VideoAdapter(Context context, ArrayList<VideoItem> items, VideoActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    /**
     * Wraps to 0 past the end. The index lives in the shared AppConfig, so every adapter advances
     * the same rotation. An empty fullScreenApps leaves it at 0.
     */
    public void nextImageSlide() {
        config.selectedIndex++;
        // With three entries and selectedIndex at 2, the increment gives 3, which is not below 3,
        // so the index wraps to 0.
        if (config.selectedIndex >= config.fullScreenApps.size()) {
            config.selectedIndex = 0;
        }
    }

    /**
     * Uses the same wrap for the banner rotation over nativeApps, kept separately in
     * selectedPosition.
     */
    public void nextBannerSlide() {
        config.selectedPosition++;
        // With two entries and selectedPosition at 1, the increment reaches 2 and wraps to 0, so
        // the two entries alternate.
        if (config.selectedPosition >= config.nativeApps.size()) {
            config.selectedPosition = 0;
        }
    }

    /**
     * Rebuilds the container as a full-size image with a small "Ad" label at the top right, then
     * fills the image from the next full-screen entry. Any exception is printed and swallowed,
     * which leaves whatever views were already added.
     */
    public void showImageAd(Context context, FrameLayout frameLayout) {
        try {

            // Holders are recycled, so earlier ad views in this container are removed before new
            // ones are added.
            frameLayout.removeAllViews();

            ImageView imageView = new ImageView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            imageView.setLayoutParams(layoutParams);
            frameLayout.addView(imageView);


            TextView textView = new TextView(context);
            textView.setText("Ad");
            textView.setBackgroundResource(R.drawable.ads_back);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            // Label text is 22 pixels at a design width of 720 and 33 at 1080.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22 * config.designWidth / 720);
            textView.setTypeface(config.typeface);
            textView.setPadding(5 * config.designWidth / 720, 0, 5 * config.designWidth / 720, 0);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
            textView.setLayoutParams(params);
            // The label is added after the image so the FrameLayout draws it on top.
            frameLayout.addView(textView);


            loadImageSlide(context, imageView);

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Types 2 and 6 inflate the same layout; they differ only in how their holders size and fill
     * it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // view types: 1 video, 2 list ad, 6 slide ad
        if (type == 1) {
            AbstractVideoListBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(viewGroup.getContext()),
                            R.layout.video_list, viewGroup, false);
            return new VideoHolder(binding);

        }

        else if (type == 2) {
            BaseAdBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(viewGroup.getContext()),
                            R.layout.abc_list, viewGroup, false);
            return new ListHolder(binding);


        }

        else if (type == 6) {
            BaseAdBinding binding = DataBindingUtil
                    .inflate(LayoutInflater.from(viewGroup.getContext()),
                            R.layout.abc_list, viewGroup, false);
            return new SlideHolder(binding);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int po_sition) {

        // Each branch casts to the holder that onCreateViewHolder made for the same type, so every
        // cast matches.
        int viewType = getItemViewType(po_sition);

        if (viewType == 1) {
            ((VideoHolder) holder).bind(po_sition);

        } else {

            viewType = getItemViewType(po_sition);
            if (viewType == 2) {
                ((ListHolder) holder).bind(po_sition);

            } else {

                viewType = getItemViewType(po_sition);
                if (viewType == 6) {
                    ((SlideHolder) holder).bind(po_sition);
                }


            }


        }


    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, read by the video click listeners
        final VideoAdapter outer = VideoAdapter.this;
        AbstractVideoListBinding binding;

        public VideoHolder(AbstractVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            this.binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.binding.image.setCornerRadius(10 * config.designWidth / 720);

            int height;
            // Two cards fill a row. At a 720 by 1280 design, the width is 360 minus 20, giving
            // 340. The height is 960 times 340 over 640, giving 510, plus 50 for the title strip,
            // giving 560. The 10-pixel margins on each side bring each card to 360.
            int width = config.designWidth / 2 - (20 * config.designWidth / (720));
            height = (960 * width / 640) + ((50 * config.designHeight / (1280)));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.bottomMargin = (10 * config.designWidth / (720));
            params.topMargin = (10 * config.designWidth / (720));
            params.rightMargin = (10 * config.designWidth / (720));
            params.leftMargin = (10 * config.designWidth / (720));
            this.binding.mainLinear.setLayoutParams(params);

            // Weight 1 lets the image frame take whatever space its LinearLayout parent has left.
            LinearLayout.LayoutParams llParams
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

            llParams.topMargin = 2 * config.designWidth / 720;
            llParams.rightMargin = 2 * config.designWidth / 720;
            llParams.leftMargin = 2 * config.designWidth / 720;
            llParams.bottomMargin = 10 * config.designWidth / 720;
            this.binding.imageFrame.setLayoutParams(llParams);


            LinearLayout.LayoutParams llParams1
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60 * config.designHeight / 1280);
            llParams1.bottomMargin = 10 * config.designWidth / 720;
            llParams1.rightMargin = 10 * config.designWidth / 720;
            llParams1.leftMargin = 10 * config.designWidth / 720;
            this.binding.nameLinear.setLayoutParams(llParams1);


            LinearLayout.LayoutParams txtParams
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);


            this.binding.name.setLayoutParams(txtParams);


            // The delete view is a 40-pixel square at a design height of 1280. It is made visible
            // here, and taps on it go to onVideoMenu.
            int size = 40 * config.designHeight / 1280;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.leftMargin = config.designWidth * 10 / 720;
            this.binding.delete.setLayoutParams(layoutParams);
            this.binding.delete.setVisibility(View.VISIBLE);


            this.binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * config.designWidth / 720);
            this.binding.name.setTypeface(config.typeface, Typeface.BOLD);


            this.binding.language.setVisibility(View.GONE);


        }


        public void bind(int position) {

            VideoItem item = items.get(position);

            // The image URL is treated as a local file path; dontAnimate skips Glide's transition
            // when the image loads.
            Glide.with(context).load(new File(item.getImageUrl())).dontAnimate().into(binding.image);

            binding.name.setText(item.getTitle() + "");


            // Both listeners capture this position: taps on the card report onVideoPlay, and taps
            // on the delete view report onVideoMenu.
            binding.mainLinear.setOnClickListener(new VideoPlayClickListener(this, position));
            binding.delete.setOnClickListener(new VideoMenuClickListener(this, position));


        }

    }

    public class ListHolder extends RecyclerView.ViewHolder {

        BaseAdBinding binding;

        public ListHolder(BaseAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            this.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * config.designWidth / 720);
            this.binding.titleText.setTypeface(config.typeface);

            // Uses the same width and height formula as VideoHolder, so a grid ad fills exactly
            // one card's slot.
            int height;
            int width = config.designWidth / 2 - (20 * config.designWidth / (720));
            height = (960 * width / 640) + ((50 * config.designHeight / (1280)));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);


            params.bottomMargin = (10 * config.designWidth / (720));
            params.topMargin = (10 * config.designWidth / (720));
            params.rightMargin = (10 * config.designWidth / (720));
            params.leftMargin = (10 * config.designWidth / (720));
            this.binding.adContainer.setLayoutParams(params);


            this.binding.adContainer.setPadding(2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720);

        }


        /**
         * Any ad type other than 1 takes the branch that checks facebookNativeLoaded first. When
         * neither flag is set, showImageAd fills the slot and advances the full-screen rotation,
         * so each rebind can show a different entry.
         */
        public void bind(int position) {

            // item type 1 tries the AdMob layout first, others the design layout first
            final int type = items.get(position).getAdType();
            if (type == 1) {
                if (config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context, binding.adContainer, R.layout.abc_video_list);

                } else if (config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context, binding.adContainer, R.layout.design_video_list);
                } else {
                    showImageAd(context, binding.adContainer);
                }

            } else {
                if (config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context, binding.adContainer, R.layout.design_video_list);

                } else if (config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context, binding.adContainer, R.layout.abc_video_list);
                } else {
                    showImageAd(context, binding.adContainer);
                }
            }


        }


    }


    public class SlideHolder extends RecyclerView.ViewHolder {

        BaseAdBinding binding;

        public SlideHolder(BaseAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            this.binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * config.designWidth / 720);
            this.binding.titleText.setTypeface(config.typeface);

            int height;
            // Spans the full design width minus 20, for example 700 by 600 at a 720 by 1280
            // design.
            int width = config.designWidth - (20 * config.designWidth / (720));
            height = (600 * config.designHeight / (1280));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);


            params.bottomMargin = (10 * config.designWidth / (720));
            params.topMargin = (10 * config.designWidth / (720));
            params.rightMargin = (10 * config.designWidth / (720));
            params.leftMargin = (10 * config.designWidth / (720));
            this.binding.adContainer.setLayoutParams(params);


            this.binding.adContainer.setPadding(2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720);

        }


        /**
         * Checks the flags in the same order as ListHolder.bind, but falls back to showBannerAd,
         * which advances the nativeApps rotation instead.
         */
        public void bind(int position) {

            final int type = items.get(position).getAdType();
            if (type == 1) {
                if (config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context, binding.adContainer, R.layout.abc_video_list);

                } else if (config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context, binding.adContainer, R.layout.design_video_list);
                } else {
                    showBannerAd(context, binding.adContainer);
                }

            } else {
                if (config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context, binding.adContainer, R.layout.design_video_list);

                } else if (config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context, binding.adContainer, R.layout.abc_video_list);
                } else {
                    showBannerAd(context, binding.adContainer);
                }
            }


        }


    }

    /**
     * Unlike showImageAd, this also resizes the container itself. At a design width of 720 it
     * becomes 700 wide and 500 times 700 over 720, or 486, high, which replaces the height
     * SlideHolder set. No label is added.
     */
    public void showBannerAd(Context context, FrameLayout frameLayout) {
        try {

            frameLayout.removeAllViews();

            int height;
            int width = config.designWidth - (20 * config.designWidth / 720);
            height = (500 * width / 720);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, height);
            param.bottomMargin = 10 * config.designWidth / 720;
            param.topMargin = 10 * config.designWidth / 720;
            param.rightMargin = 10 * config.designWidth / 720;
            param.leftMargin = 10 * config.designWidth / 720;
            frameLayout.setLayoutParams(param);


            ImageView imageView = new ImageView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // The image is inset 2 pixels on each side at a design width of 720.
            layoutParams.bottomMargin = 2 * config.designWidth / 720;
            layoutParams.topMargin = 2 * config.designWidth / 720;
            layoutParams.rightMargin = 2 * config.designWidth / 720;
            layoutParams.leftMargin = 2 * config.designWidth / 720;
            imageView.setLayoutParams(layoutParams);
            frameLayout.addView(imageView);


            loadBannerSlide(context, imageView);

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Advances before reading, so each call shows the next entry instead of the last one shown.
     * With an empty fullScreenApps the get throws, and the catch leaves the image blank.
     */
    public void loadImageSlide(Context context, ImageView imageView) {

        nextImageSlide();

        try {

            // Captured before the listener is built, so a tap refers to the entry shown here even
            // after later slots advance the shared index.
            int index = config.selectedIndex;
            // fullScreenApps paths are wrapped in a File, while loadBannerSlide passes nativeApps
            // paths as plain strings.
            Glide.with(context).load(new File(config.fullScreenApps.get(index).getImagePath())).into(imageView);
            imageView.setOnClickListener(new ImageSlideClickListener(this, index, context));

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Follows the same advance-then-read order over nativeApps. An empty list leaves the image
     * blank the same way.
     */
    public void loadBannerSlide(Context context, ImageView imageView) {

        nextBannerSlide();

        try {

            // Captured for the listener the same way as in loadImageSlide.
            int index = config.selectedPosition;


                Glide.with(context).load(config.nativeApps.get(index).getImagePath()).into(imageView);
                imageView.setOnClickListener(new BannerSlideClickListener(this, index, context));


        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Both methods receive the adapter position captured when the card was bound.
     */
    public interface VideoActionListener {
        void onVideoPlay(int position);

        void onVideoMenu(int position);
    }
}
