/*
 * Shows a fixed drawer menu of seven entries in a RecyclerView, each with an icon and a bold
 * title. The constructor builds the entries once, and every row uses the same layout and a
 * DrawerHolder. Row, icon and text sizes come from the AppConfig singleton's design dimensions
 * when a holder is created. Taps go through DrawerClickListener, which looks up the tapped entry's
 * id and passes that id, not the row position, to the listener.
 */
package app.ui.adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.databinding2.BaseItemBinding;

import com.google.api.model.VideoSection;
import com.pelnerex.full.screen.video.status.download.R;

import java.util.ArrayList;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Singleton read by each holder's constructor for design dimensions and typeface.
     */
    AppConfig config = AppConfig.getInstance();
    /**
     * Replaced by buildItems in the constructor, so only the built list is ever bound.
     */
    ArrayList<VideoSection> items = new ArrayList<>();
    OnDrawerItemClickListener listener;

    public DrawerAdapter(OnDrawerItemClickListener listener) {
        this.listener = listener;
        items = buildItems();
    }

    /**
     * Builds the entries in display order. The ids skip 2, so position and id differ from the
     * third entry on: Liked sits at position 2 with id 3, and Policy sits at position 6 with id 7.
     */
    private ArrayList<VideoSection> buildItems() {
        ArrayList<VideoSection> items = new ArrayList<>();

        VideoSection videoSection = new VideoSection();
        videoSection.setTitle("Home");
        videoSection.setIcon(R.drawable.drawer_home);
        videoSection.setId(0);
        items.add(videoSection);

        videoSection = new VideoSection();
        videoSection.setTitle("Popular");
        videoSection.setIcon(R.drawable.drawer_popular);
        videoSection.setId(1);
        items.add(videoSection);

        videoSection = new VideoSection();
        videoSection.setTitle("Liked");
        videoSection.setIcon(R.drawable.drawer_favourite);
        videoSection.setId(3);
        items.add(videoSection);

        videoSection = new VideoSection();
        videoSection.setTitle("Saved");
        videoSection.setIcon(R.drawable.drawer_download);
        videoSection.setId(4);
        items.add(videoSection);


        videoSection = new VideoSection();
        videoSection.setTitle("Rate");
        videoSection.setIcon(R.drawable.drawer_rate);
        videoSection.setId(5);
        items.add(videoSection);


        videoSection = new VideoSection();
        videoSection.setTitle("Share");
        videoSection.setIcon(R.drawable.drawer_share);
        videoSection.setId(6);
        items.add(videoSection);

        videoSection = new VideoSection();
        videoSection.setTitle("Policy");
        videoSection.setIcon(R.drawable.drawer_policy);
        videoSection.setId(7);
        items.add(videoSection);


        return items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Every row uses this one layout, so the view type argument is not consulted.
        BaseItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.drawer_list, viewGroup, false);
        return new DrawerHolder(binding);

    }

    /**
     * The cast holds because onCreateViewHolder creates only DrawerHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int po_sition) {

        ((DrawerHolder) holder).bind(po_sition);


    }


    public class DrawerHolder extends RecyclerView.ViewHolder {

        // enclosing adapter, read by DrawerClickListener
        final DrawerAdapter outer = DrawerAdapter.this;
        BaseItemBinding binding;

        public DrawerHolder(BaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            // Row height scales from a 1280-high design: 110 pixels at 1280 and 165 at 1920.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 110 * config.designHeight / 1280);

            this.binding.mainLinear.setLayoutParams(llParams);


            // The icon is a 50-pixel square at a design height of 1280, with 30-pixel side margins
            // at a design width of 720.
            int size = 50 * config.designHeight / 1280;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = 30 * config.designWidth / 720;
            lp.rightMargin = 30 * config.designWidth / 720;
            this.binding.iconImage.setLayoutParams(lp);


            // Text size is in raw pixels, 33 at a design width of 720, drawn bold in the
            // configured typeface.
            this.binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * config.designWidth / 720);
            this.binding.nameText.setTypeface(config.typeface, Typeface.BOLD);
        }


        /**
         * Sets the icon and title from the entry at this position and attaches a click listener
         * that holds the same position.
         */
        public void bind(int position) {

            binding.iconImage.setImageResource(items.get(position).getIcon());
            binding.nameText.setText(items.get(position).getTitle());

            binding.mainLinear.setOnClickListener(new DrawerClickListener(this, position));


        }


    }

    /**
     * Receives the id set in buildItems, for example 7 for Policy, rather than the row position.
     */
    public interface OnDrawerItemClickListener {
        void onDrawerItemClick(int id);
    }
}
