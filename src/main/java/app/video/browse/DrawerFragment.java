/*
 * Builds the navigation drawer: onCreateView inflates the drawer layout, then setupViews scales
 * text, icon and margins from AppConfig's design width and height and attaches a DrawerAdapter to
 * the RecyclerView. Item taps come back from the adapter through onDrawerItemClick and are passed
 * on to the single listener set by setOnItemClickListener, or dropped while none is set.
 */
package app.video.browse;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import app.ads.AppConfig;
import app.databinding2.BaseRecyclerBinding;
import app.ui.adapters.DrawerAdapter;

import com.pelnerex.full.screen.video.status.download.R;

public class DrawerFragment extends Fragment implements DrawerAdapter.OnDrawerItemClickListener {
    AppConfig settings;
    BaseRecyclerBinding binding;
    OnItemClickListener listener;

    private void setupViews(){
        // Sizes scale from a 720 by 1280 reference with integer division, e.g. a designWidth of
        // 1080 gives a title of 1080*35/720 = 52 px.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.designWidth*35/720));
        binding.versionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (settings.designWidth*28/720));
        binding.titleText.setTypeface(settings.typeface);
        binding.versionText.setTypeface(settings.typeface);

        // The icon is square and both sides derive from height, e.g. a designHeight of 1920 gives
        // 225 px.
        LinearLayout.LayoutParams person = new LinearLayout.LayoutParams((settings.designHeight * 150/1280), (settings.designHeight * 150/1280));
        person.topMargin = settings.designHeight * 25/1280;
        person.bottomMargin = settings.designHeight * 15/1280;
        person.leftMargin = settings.designWidth * 30/720;
        binding.iconImage.setLayoutParams(person);

        LinearLayout.LayoutParams title = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        title.leftMargin = settings.designWidth * 30/720;
        binding.titleText.setLayoutParams(title);

        LinearLayout.LayoutParams notice = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        notice.leftMargin = settings.designWidth * 30/720;
        notice.bottomMargin = settings.designHeight * 25/1280;
        binding.versionText.setLayoutParams(notice);

        DrawerAdapter adapter = new DrawerAdapter(this);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    public DrawerFragment(){
        // setupViews reads designWidth, designHeight and typeface from this instance, which is
        // fetched once here.
        settings = AppConfig.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.drawer, container, false);
        // setupViews uses binding, so it must run after inflation.
        setupViews();
        return binding.getRoot();
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public void onDrawerItemClick(int pos) {
        if(listener!=null){
            listener.onItemClick(pos);
        }
    }

    /**
     * A later call replaces the earlier listener, and null stops forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }
}
