/*
 * Supplies a list view with one row per media route, each showing the route's name. Rows are
 * recycled through a view holder stored in the row's tag, so inflation and the view lookup happen
 * once per row view rather than on every call.
 */
package com.jwplayer.ui.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;

import com.netcosports.andjdm.R;

import java.util.ArrayList;
import java.util.List;

public final class CastDeviceAdapter extends BaseAdapter {
    /**
     * Read directly by every adapter call. After replacing or changing it, the list only redraws
     * once the adapter is notified, as with any BaseAdapter.
     */
    public List<MediaRouter.RouteInfo> devices = new ArrayList<>();

    @Override
    public final int getCount() {
        return this.devices.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.devices.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the route's string form; routes with equal strings share an id, and the
        // int hash is widened to long.
        return this.devices.get(position).toString().hashCode();
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        CastDeviceViewHolder castDeviceViewHolder;
        // A null view means there is nothing to recycle: inflate a row and attach a fresh holder
        // to its tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.components_cast_device_list_item, viewGroup, false);
            castDeviceViewHolder = new CastDeviceViewHolder(view);
            view.setTag(castDeviceViewHolder);
        } else {
            // A recycled row already carries the holder set when it was inflated.
            castDeviceViewHolder = (CastDeviceViewHolder) view.getTag();
        }
        MediaRouter.RouteInfo route = (MediaRouter.RouteInfo) getItem(position);
        castDeviceViewHolder.deviceName.setText(route.getName());
        return view;
    }
    
    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class CastDeviceViewHolder {
        TextView deviceName;

        public CastDeviceViewHolder(View view) {
            this.deviceName = (TextView) view.findViewById(R.id.device_name_list_item);
        }
    }
}
