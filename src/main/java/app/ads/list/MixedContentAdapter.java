package app.ads.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.ads.AreaInfo;

import altelix.app.realestate.R;

import java.util.List;

/**
 * Shows AreaInfo rows and AdView banners from one items list. The view type of each position decides
 * which class must sit there, so items has to be arranged to match.
 */
public class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<Object> items;
    public Context context;
    public Boolean smallList;

    public MixedContentAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        // Lists of two items or fewer count as small. This is decided once and not updated if
        // items later changes size.
        if (items.size() <= 2) {
            this.smallList = true;
        } else {
            this.smallList = false;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // every 101st position holds a banner
        if (smallList) {
            // Positions 0, 101, 202, ... are banners (type 1). Every other position is type 2 in a
            // small list, otherwise type 0. Example: in a list of 5, positions 1 to 4 are type 0.
            return (position % 101 == 0) ? 1 : 2;
        } else {
            return (position % 101 == 0) ? 1 : 0;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                // Type 0 displays an AreaInfo row.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exist_data_layout, parent, false);
                return new InfoViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                return new BannerViewHolder(view);
            case 2: {
                // for small lists
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.non_data_layout, parent, false);
                return new InfoViewHolder(view);
            }

            default: {
                // any other type gets a banner
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container, parent, false);
                return new BannerViewHolder(view);
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type is recomputed from the position, so items must hold an AreaInfo for type 0 and an
        // AdView for banner positions. A mismatch throws ClassCastException.
        switch (this.getItemViewType(position)) {
            case 0:
                InfoViewHolder itemHolder = (InfoViewHolder) holder;
                AreaInfo data = (AreaInfo) items.get(position);

                itemHolder.pyeongText.setText(data.pyeong);
                itemHolder.squareMeterText.setText(data.squareMeters);
                // Centimeters and meters are shown as a side times itself, e.g. "300 X 300".
                itemHolder.centimeterText.setText(data.centimeters + " X " + data.centimeters);
                itemHolder.meterText.setText(data.meters + " X " + data.meters);
                itemHolder.sqftText.setText(data.squareFeet);

                break;
            case 2:
                // Type 2 rows bind nothing and show the layout as inflated.
                break;
            default:
                // Type 1 and any other type bind a banner.
                BannerViewHolder bannerHolder = (BannerViewHolder) holder;
                AdView adView = (AdView) items.get(position);
                adView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
                ViewGroup adContainer = (ViewGroup) bannerHolder.itemView;
                // A recycled container may still hold an earlier banner, so it is emptied before
                // the new one is added.
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                // A view can have only one parent. Detaching it from a previous container keeps
                // addView from throwing IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // update the banner cell.
                adContainer.addView(adView);

                break;
        }
    }

    // banner ad view holder
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps banner_ad_container. The AdView is attached at bind time, not here.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }

    // info view holder
    public class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView pyeongText;
        public TextView squareMeterText;

        public TextView centimeterText;
        public TextView meterText;
        public LinearLayout introLayout;

        public TextView sqftText;

        /**
         * All ids are looked up for every layout. An id missing from the inflated layout leaves
         * its field null.
         */
        public InfoViewHolder(View itemView) {
            super(itemView);
            pyeongText = itemView.findViewById(R.id.pyeong_text);

            squareMeterText = itemView.findViewById(R.id.squareMeter_text);
            centimeterText = itemView.findViewById(R.id.centimeter_text);
            meterText = itemView.findViewById(R.id.meter_text);
            introLayout = itemView.findViewById(R.id.intromainLayout);
            sqftText = itemView.findViewById(R.id.sqft_text);
        }
    }
}
