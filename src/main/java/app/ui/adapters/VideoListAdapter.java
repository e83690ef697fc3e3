/*
 * Feeds a RecyclerView from a list of VideoItem, where each item names its own row type. The
 * comment above onCreateViewHolder maps the seven numbers to holders, and onBindViewHolder casts
 * by the same numbers, so the two must stay in step. Two row types hold a second horizontal list
 * whose data comes from topItems or searchItems rather than items. For those rows the child
 * adapter is built on first bind and shared by every holder of that type. The two ad row types ask
 * AdManager for a native ad when a flag in the shared AppConfig says one is loaded; otherwise they
 * draw a local image picked by a rotating index kept in that config. Sizes, margins and text sizes
 * are scaled from a 720 by 1280 design grid to config.designWidth and designHeight using integer
 * arithmetic.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.model.SearchItem;
import com.google.api.model.VideoItem;
import com.google.api.view.progress.SpinnerDrawable;

import com.pelnerex.full.screen.video.status.activity.CatOneActivity;
import com.pelnerex.full.screen.video.status.activity.OneActivity;
import com.pelnerex.full.screen.video.status.download.R;

import app.ads.AdManager;
import app.ads.AppConfig;
import app.databinding2.AbstractVideoListBinding;
import app.databinding2.AbstractVideoListHeadingBinding;
import app.databinding2.AbstractVideoListTopBinding;
import app.databinding2.BaseAdBinding;
import app.databinding2.BaseProgressBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built on the first bind of a trending row over topItems, then reused by every such row.
     * setItems sets it back to null so the next bind builds one over the new list.
     */
    VideoGridAdapter categoryAdapter;
    /**
     * Same lifecycle as categoryAdapter, but for the search row over searchItems, and cleared by
     * setSearchItems.
     */
    CategoryAdapter searchAdapter;
    /**
     * Process-wide settings singleton. The ad indices and loaded flags read and written here are
     * shared with anything else that uses AppConfig.
     */
    AppConfig config = AppConfig.getInstance();
    /**
     * Main row list: its size is the item count, and each element decides its own row's view type.
     * Only the constructor sets it.
     */
    ArrayList<VideoItem> items;
    /**
     * Starts empty, so a search row bound before setSearchItems gets an empty child list instead
     * of null.
     */
    ArrayList<SearchItem> searchItems = new ArrayList<>();
    OnItemClickListener listener;
    /**
     * Used to start activities from rows and as the Glide context for every image load here.
     */
    Context context;

    /**
     * Swaps the search row's data. Clearing searchAdapter matters because bindItem only builds a
     * CategoryAdapter when the field is null, and the old one was built with the old list.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setSearchItems(ArrayList<SearchItem> searchItems) {
        this.searchItems = searchItems;
        searchAdapter = null;
        notifyDataSetChanged();
    }


    /**
     * Data for the trending row, kept apart from items. It stays empty until setItems.
     */
    ArrayList<VideoItem> topItems = new ArrayList<VideoItem>();

    /**
     * Replaces topItems, the trending row's list; the main items list stays as the constructor set
     * it. Clearing categoryAdapter forces the next trending bind to build a grid adapter over the
     * new list.
     */
    public void setItems(ArrayList<VideoItem> items) {
        this.topItems = items;
        categoryAdapter = null;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show here
     * once a notify method is called.
     */
    public VideoListAdapter(Context mContext, ArrayList<VideoItem> items, OnItemClickListener listener) {
        this.context = mContext;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Only items is counted; topItems and searchItems live inside single rows and add nothing
        // to this count.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the item itself, so whoever fills the list decides where ads,
        // headings, loaders and embedded rows appear.
        return items.get(position).getViewType();
    }

    // View types: 1 video, 2 large ad slot, 3 loading, 4 trending row, 5 heading, 6 ad slot, 7 search row
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            AbstractVideoListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_list, parent, false);
            return new VideoHolder(binding);
        } else if (viewType == 3) {
            BaseProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.load_more, parent, false);
            return new LoadingHolder(binding);
        } else if (viewType == 4) {
            AbstractVideoListTopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_list_top, parent, false);
            return new TopCategoryHolder(binding);
        } else if (viewType == 5) {
            AbstractVideoListHeadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_list_heading, parent, false);
            return new HeadingHolder(binding);
        } else if (viewType == 2) {
            // Types 2 and 6 inflate the same ad layout. Only the holder differs, and with it the
            // slot's size and fallback image.
            BaseAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.abc_list, parent, false);
            return new AdSlotLargeHolder(binding);
        } else if (viewType == 6) {
            BaseAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.abc_list, parent, false);
            return new AdSlotHolder(binding);
        } else if (viewType == 7) {
            // Type 7 reuses the trending row's layout. TopSearchHolder hides its heading and fills
            // the inner list with search items.
            AbstractVideoListTopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.video_list_top, parent, false);
            return new TopSearchHolder(binding);
        }
        return null;
    }

    /**
     * Fallback for the large ad slot. Holders are recycled, so the container is cleared first;
     * otherwise each rebind would stack another image and label. The image fills the frame, and
     * the Ad label, added second, sits above it at the top right. The label is 22 px per 720 of
     * design width, so 33 px when designWidth is 1080.
     */
    public void showTopAd(Context context, FrameLayout frameLayout) {
        try {
            frameLayout.removeAllViews();

            ImageView image = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            image.setLayoutParams(params);

            frameLayout.addView(image);

            TextView textView = new TextView(context);
            textView.setText("Ad");
            textView.setBackgroundResource(R.drawable.ads_back);
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 22 / 720);
            textView.setTypeface(config.typeface);
            textView.setPadding(config.designWidth * 5 / 720, 0, config.designWidth * 5 / 720, 0);
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
            textView.setLayoutParams(params);

            frameLayout.addView(textView);

            // Choosing and loading the image comes last, once both views are in place. Errors from
            // building the views are caught below and only printed, so binding carries on.
            loadTopAdImage(context, image);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the large slot's rotation forward one place and wraps to 0 at the end of
     * fullScreenApps. With three apps the index runs 0, 1, 2, then back to 0. With an empty list
     * it also ends at 0.
     */
    public void advanceTopAdIndex() {
        config.selectedIndex++;
        if (config.selectedIndex>=config.fullScreenApps.size())
            config.selectedIndex = 0;
    }

    /**
     * Same rotation for the small slot over nativeApps. It is kept in lastIndex, so the two slots
     * advance independently.
     */
    public void advanceBottomAdIndex() {
        config.lastIndex++;
        if (config.lastIndex>=config.nativeApps.size())
            config.lastIndex = 0;
    }

    /**
     * Advances before reading, so each call shows the app after the one last shown, and every bind
     * of a large slot moves the shared index on. The index is copied to a local so the click
     * listener keeps the app that was actually drawn, even if later binds advance selectedIndex.
     * An empty fullScreenApps makes get throw; the exception is caught and printed, and no image
     * is set.
     */
    public void loadTopAdImage(Context context, ImageView image) {
        advanceTopAdIndex();
        try {
            int currentIndex = config.selectedIndex;
            // The stored path is wrapped in a File, so Glide loads it from the file system.
            Glide.with(context).load(new File(config.fullScreenApps.get(currentIndex).getImagePath())).into(image);
            image.setOnClickListener(new TopAdClickListener(this, currentIndex, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fallback for the smaller ad slot from nativeApps. It rotates in the same way
     * as the large slot, with its own index.
     */
    public void showBottomAd(Context context, FrameLayout frameLayout) {
        try {
            frameLayout.removeAllViews();

            // Example with designWidth 1080: the side margin 10*1080/720 is 15, so the width is
            // 1080 minus 30, which is 1050. The height is 1050*500/720, which is 729 after integer
            // division.
            int screenWidth = config.designWidth;
            int desiredWidth = screenWidth - 2 * 10 * screenWidth / 720;
            int desiredHeight = desiredWidth * 500 / 720;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(desiredWidth, desiredHeight);
            layoutParams.topMargin = 10 * screenWidth / 720;
            layoutParams.bottomMargin = 10 * screenWidth / 720;
            layoutParams.leftMargin = 10 * screenWidth / 720;
            layoutParams.rightMargin = 10 * screenWidth / 720;

            // Replaces the size the AdSlotHolder constructor gave the container. While the
            // fallback shows, the height follows the width at 500 per 720 instead of following the
            // design height.
            frameLayout.setLayoutParams(layoutParams);


            ImageView image = new ImageView(context);
            FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // An inset of 2 per 720, which is 3 px at 1080, leaves a thin edge of the container
            // around the image, on top of the container's own padding.
            imageLayoutParams.topMargin = 2 * screenWidth / 720;
            imageLayoutParams.bottomMargin = 2 * screenWidth / 720;
            imageLayoutParams.leftMargin = 2 * screenWidth / 720;
            imageLayoutParams.rightMargin = 2 * screenWidth / 720;
            image.setLayoutParams(imageLayoutParams);
            frameLayout.addView(image);

            loadBottomAdImage(context, image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of loadTopAdImage for nativeApps and lastIndex, with the same advance-then-read
     * order and captured index. Here the path string goes to Glide as it is, not through a File.
     */
    public void loadBottomAdImage(Context context, ImageView image) {
        advanceBottomAdIndex();
        try {
            int currentIndex = config.lastIndex;
            Glide.with(context).load(config.nativeApps.get(currentIndex).getImagePath()).into(image);
            image.setOnClickListener(new BottomAdClickListener(this, currentIndex, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is read again here. Each cast relies on onCreateViewHolder having made
        // the matching holder for that type number.
        if (getItemViewType(position) == 1) {
            ((VideoHolder) holder).bindItem(position);
        } else if(getItemViewType(position) == 3) {
            ((LoadingHolder) holder).bind();
        } else if(getItemViewType(position) == 4) {
            ((TopCategoryHolder) holder).bindItem(position);
        } else if(getItemViewType(position) == 5) {
            ((HeadingHolder) holder).bind();
        } else if(getItemViewType(position) == 2) {
            ((AdSlotLargeHolder) holder).bindItem(position);
        } else if(getItemViewType(position) == 6) {
            ((AdSlotHolder) holder).bindItem(position);
        } else if(getItemViewType(position) == 7) {
            ((TopSearchHolder) holder).bindItem(position);
        }
    }

    /**
     * Callback type held in the listener field; it receives an int position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Row holding a horizontal grid over topItems with a heading above it. The holder also acts as
     * the grid's item click listener.
     */
    public class TopCategoryHolder extends RecyclerView.ViewHolder implements VideoGridAdapter.GridItemClickListener {
        AbstractVideoListTopBinding binding;

        public TopCategoryHolder(AbstractVideoListTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The heading is 33 px per 720 of design width: 49 px at 1080, since integer division
            // drops the half. Vertical margins scale with design height instead, 15 per 1280,
            // which is 22 px at 1920.
            binding.trendingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 33 / 720);
            binding.trendingText.setTypeface(config.typeface, Typeface.BOLD);
            params.leftMargin = params.rightMargin = 10 * config.designWidth / 720;
            params.topMargin = params.bottomMargin = 15 * config.designHeight / 1280;

            binding.textLinear.setLayoutParams(params);

            int pad = 10 * config.designWidth / 720;
            binding.trendingText.setPadding(pad, pad, pad, pad);
        }


        public void bindItem(int position) {
            binding.trendingText.setVisibility(View.VISIBLE);
            // The grid adapter is made on the first bind after setItems and kept for later binds.
            // A holder's grid gets it only when it shows another, so rebinding keeps its scroll.
            if (categoryAdapter == null) {
                categoryAdapter = new VideoGridAdapter(context, topItems, this);
            }
            if (binding.recyclerViewTrending.getAdapter() != categoryAdapter) {
                binding.recyclerViewTrending.setAdapter(categoryAdapter);
            }
        }

        @Override
        public void onItemClick(int position) {
            // Only the position goes into the intent, under the key path, and it is an index into
            // topItems, not a row of items. The list itself is handed over through the shared
            // config.entries, written just before the start.
            config.entries = topItems;
            Intent intent = new Intent(context, OneActivity.class);
            intent.putExtra("path", position);
            context.startActivity(intent);
        }
    }

    /**
     * Search row: reuses the trending layout with its heading hidden, and fills the inner list
     * from searchItems through a CategoryAdapter.
     */
    public class TopSearchHolder extends RecyclerView.ViewHolder implements CategoryAdapter.OnCategoryClickListener {
        AbstractVideoListTopBinding binding;

        public TopSearchHolder(AbstractVideoListTopBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.textLinear.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only vertical margins are set, 10 per 1280 of design height, on wrap-content params.
            layoutParams.topMargin = layoutParams.bottomMargin = 10 *config.designHeight / 1280;
            binding.mainLinear.setLayoutParams(layoutParams);
        }

        @Override
        public void onCategoryClick(int position) {
            Intent intent = new Intent(context, CatOneActivity.class);
            intent.putExtra("extra_searched_image_title", searchItems.get(position).getTitle());
            intent.putExtra("extra_search_value", searchItems.get(position).getSearchValue());
            intent.putExtra("extra_identifyer", 12);
            intent.putExtra("extra_video_indentifyer", com.google.api.util.Constants.WITHOUT_CATE_MODEL);
            context.startActivity(intent);
        }

        public void bindItem(int position) {
            // Made and handed on like the trending grid adapter.
            if (searchAdapter == null) {
                searchAdapter = new CategoryAdapter(context, searchItems, this);
            }
            if (binding.recyclerViewTrending.getAdapter() != searchAdapter) {
                binding.recyclerViewTrending.setAdapter(searchAdapter);
            }
        }
    }

    /**
     * Text row placed between sections. All styling is applied once, in the constructor.
     */
    public class HeadingHolder extends RecyclerView.ViewHolder {
        AbstractVideoListHeadingBinding binding;

        public HeadingHolder(AbstractVideoListHeadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.latestText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 33 / 720);
            binding.latestText.setTypeface(config.typeface, Typeface.BOLD);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = 10 * config.designWidth / 720;
            params.topMargin = params.bottomMargin = 15 * config.designHeight / 1280;

            binding.latestText.setLayoutParams(params);

            int pad = 10 * config.designWidth / 720;
            binding.latestText.setPadding(pad, pad, pad, pad);
        }


        /**
         * Nothing here depends on the position, so binding does nothing.
         */
        public void bind() {
        }
    }

    /**
     * Row shown while more items load. The spinner drawable is made and coloured once, when the
     * holder is created.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        BaseProgressBinding binding;

        public LoadingHolder(BaseProgressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            SpinnerDrawable spinnerDrawable = new SpinnerDrawable();
            binding.progressBar.setVisibility(View.VISIBLE);
            spinnerDrawable.setColor(Color.parseColor("#D81B60"));
            binding.progressBar.setIndeterminateDrawable(spinnerDrawable);
        }


        /**
         * Like the heading, this row has no per-position content to bind.
         */
        public void bind() {
        }
    }

    /**
     * Video card sized to half the design width minus its margins, so two cards fit side by side.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        AbstractVideoListBinding binding;

        public VideoHolder(AbstractVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.image.setCornerRadius(10 * config.designWidth / 720);

            // Example at designWidth 1080 and designHeight 1920: half the width, 540, minus
            // 2*10*1080/720 = 30 gives 510. The image height is 510*960/640 = 765, plus
            // 50*1920/1280 = 75 for the text, 840 in all.
            int screenWidth = config.designWidth;
            int desiredWidth = screenWidth / 2 - 2 * 10 * screenWidth / 720;
            int desiredHeight = desiredWidth * 960 / 640;
            desiredHeight = desiredHeight + 50 * config.designHeight / 1280;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(desiredWidth, desiredHeight);
            layoutParams.topMargin = 10 * config.designWidth / 720;
            layoutParams.bottomMargin = 10 * config.designWidth / 720;
            layoutParams.leftMargin = 10 * config.designWidth / 720;
            layoutParams.rightMargin = 10 * config.designWidth / 720;
            binding.mainLinear.setLayoutParams(layoutParams);

            screenWidth = config.designWidth;
            desiredWidth = screenWidth / 2 - 2 * 12 * screenWidth / 720;
            desiredHeight = desiredWidth * 960 / 640;
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            layoutParams1.topMargin = 2 * config.designWidth / 720;
            layoutParams1.rightMargin = 2 * config.designWidth / 720;
            layoutParams1.leftMargin = 2 * config.designWidth / 720;
            layoutParams1.bottomMargin = 10 * config.designWidth / 720;
            binding.imageFrame.setLayoutParams(layoutParams1);

            layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.bottomMargin = 10 * config.designWidth / 720;
            layoutParams1.rightMargin = 10 * config.designWidth / 720;
            layoutParams1.leftMargin = 10 * config.designWidth / 720;
            binding.name.setLayoutParams(layoutParams1);

            layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.bottomMargin = 10 * config.designWidth / 720;
            layoutParams1.rightMargin = 10 * config.designWidth / 720;
            layoutParams1.leftMargin = 10 * config.designWidth / 720;
            layoutParams1.bottomMargin = 10 * config.designWidth / 720;
            binding.language.setLayoutParams(layoutParams1);

            // Title at 33 and language at 30 px per 720 of width: 49 and 45 px at 1080.
            binding.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 33 / 720);
            binding.name.setTypeface(config.typeface, Typeface.BOLD);

            binding.language.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 30 / 720);
            binding.language.setTypeface(config.typeface, Typeface.BOLD);
        }


        public void bindItem(int position) {
            VideoItem item = items.get(position);
            String url=item.getImageUrl();
            // Every 75pc/ segment is cut out of the image URL before loading; other URLs are used
            // unchanged.
            if(url.contains("75pc/")) {
                url=url.replace("75pc/","");
            }

            RequestBuilder<Drawable> request = Glide.with(context).load(url);
            // ALL keeps both the source and the transformed image in Glide's disk cache, so
            // recycled cards can reload from disk.
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.into(binding.image);
            // Appending an empty string hands setText a String; a null title would show as the
            // word null.
            binding.name.setText(item.getTitle() + "");
            // A language that is null, or the literal text null, hides the line. The else branch
            // is needed because a recycled card may have shown a language before.
            if (item.getLanguage() != null && !item.getLanguage().equals("null")) {
                binding.language.setVisibility(View.VISIBLE);
                binding.language.setText(item.getLanguage() + "");
            } else {
                binding.language.setVisibility(View.GONE);
            }

            // A new listener on each bind carries this card's position, so a recycled view never
            // keeps the position of the item it showed before.
            binding.mainLinear.setOnClickListener(new VideoListClickListener(VideoListAdapter.this, position));
        }
    }

    /**
     * Smaller ad slot. It falls back to the nativeApps image when neither ad flag is set.
     */
    public class AdSlotHolder extends RecyclerView.ViewHolder {
        BaseAdBinding binding;

        public AdSlotHolder(BaseAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // At 1080 by 1920 the width is 1080 minus 30, which is 1050, and the height is
            // 600*1920/1280, which is 900. Unlike the large slot, this height follows design
            // height, not width.
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 30 / 720);
            binding.titleText.setTypeface(config.typeface);
            int screenWidth = config.designWidth;
            int desiredWidth = screenWidth - 2 * 10 * screenWidth / 720;
            int desiredHeight = 600 * config.designHeight / 1280;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(desiredWidth, desiredHeight);
            layoutParams.topMargin = 10 * config.designWidth / 720;
            layoutParams.bottomMargin = 10 * config.designWidth / 720;
            layoutParams.leftMargin = 10 * config.designWidth / 720;
            layoutParams.rightMargin = 10 * config.designWidth / 720;
            binding.adContainer.setLayoutParams(layoutParams);

            // Padding of 2 per 720 on each side, 3 px at 1080, framing whatever ad or image fills
            // the container.
            binding.adContainer.setPadding(2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720);

        }


        public void bindItem(int position) {
            // For ad type 1 the admobNativeLoaded path is tried first. Every other type tries the
            // facebookNativeLoaded path first. With neither flag set, the local image is shown.
            if(items.get(position).getAdType() == 1) {
                if(config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context,binding.adContainer,R.layout.abc_video_list);
                } else if(config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context,binding.adContainer,R.layout.design_video_list);
                } else {
                    showBottomAd(context,binding.adContainer);
                }
            } else {
                if(config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context,binding.adContainer,R.layout.design_video_list);
                } else if(config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context,binding.adContainer,R.layout.abc_video_list);
                } else {
                    showBottomAd(context,binding.adContainer);
                }
            }
        }
    }

    /**
     * Large ad slot, the same size as a video card. It falls back to the fullScreenApps image.
     */
    public class AdSlotLargeHolder extends RecyclerView.ViewHolder {
        BaseAdBinding binding;

        public AdSlotLargeHolder(BaseAdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, config.designWidth * 30 / 720);
            binding.titleText.setTypeface(config.typeface);

            // Same arithmetic as VideoHolder, 510 by 840 at 1080 by 1920, so this ad takes a
            // card's place in the list.
            int screenWidth = config.designWidth;
            int desiredWidth = screenWidth / 2 - 2 * 10 * screenWidth / 720;
            int desiredHeight = desiredWidth * 960 / 640;
            desiredHeight = desiredHeight + 50 * config.designHeight / 1280;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(desiredWidth, desiredHeight);
            layoutParams.topMargin = 10 * config.designWidth / 720;
            layoutParams.bottomMargin = 10 * config.designWidth / 720;
            layoutParams.leftMargin = 10 * config.designWidth / 720;
            layoutParams.rightMargin = 10 * config.designWidth / 720;
            binding.adContainer.setLayoutParams(layoutParams);

            binding.adContainer.setPadding(2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720, 2 * config.designWidth / 720);

        }


        /**
         * Tries the ad sources in the same order as the small slot, chosen by ad type. Only the
         * fallback differs: it goes through showTopAd and so advances selectedIndex on every such
         * bind.
         */
        public void bindItem(int position) {
            if(items.get(position).getAdType() == 1) {
                if(config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context,binding.adContainer,R.layout.abc_video_list);
                } else if(config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context,binding.adContainer,R.layout.design_video_list);
                } else {
                    showTopAd(context,binding.adContainer);
                }
            } else {
                if(config.facebookNativeLoaded) {
                    AdManager.getInstance().showNativeAd(context,binding.adContainer,R.layout.design_video_list);
                } else if(config.admobNativeLoaded) {
                    AdManager.getInstance().inflateAdmobNativeAd(context,binding.adContainer,R.layout.abc_video_list);
                } else {
                    showTopAd(context,binding.adContainer);
                }
            }
        }
    }
}
