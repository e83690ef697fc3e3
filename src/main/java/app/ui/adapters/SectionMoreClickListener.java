/*
 * Click handler for a section's more action: it builds an intent for CatOneActivity with the
 * section's title, the lower-cased title as the search value, identifier 10 and the adapter's
 * videoIdentifier, then starts it from the adapter's context.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.pelnerex.full.screen.video.status.activity.CatOneActivity;

/**
 * Opens CatOneActivity for one section. The position is fixed at bind time, but the section is
 * looked up at click time, so the title and search value come from whatever sits at that index
 * then. toLowerCase uses the default locale.
 */
class SectionMoreClickListener implements View.OnClickListener {
    final SectionAdapter.SectionHolder holder;
    final int position;

    SectionMoreClickListener(SectionAdapter.SectionHolder sectionHolder, int position) {
        this.holder = sectionHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.holder.getAdapter().context, CatOneActivity.class);
        // The extra keys are strings that the receiving screen must read with exactly the same
        // spelling.
        localIntent.putExtra("extra_searched_image_title", this.holder.getAdapter().sections.get(this.position).getTitle());
        // A title such as "Love Songs" is sent as the search value "love songs".
        localIntent.putExtra("extra_search_value", this.holder.getAdapter().sections.get(this.position).getTitle().toLowerCase());
        localIntent.putExtra("extra_identifyer", 10);
        localIntent.putExtra("extra_video_indentifyer", this.holder.getAdapter().videoIdentifier);
        this.holder.getAdapter().context.startActivity(localIntent);
    }
}
