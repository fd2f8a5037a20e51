/*
 * Adapts a platform-to-component map to a GridView. Each position is mapped to a platform through
 * the map's key iteration order, and ShareItemFactory supplies that platform's icon and title.
 * ShareDialog uses getItem to resolve taps, so the cells it draws and the platforms it reports
 * follow the same order.
 */
package sdk.proxy.component.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.brivadex.share.R;

import java.util.Map;

import sdk.proxy.component.model.ShareItem;

public class ShareGridViewAdapter extends BaseAdapter {

    private Context context;
    private Map<SharePlatformType, ServiceComponent> data;

    public ShareGridViewAdapter(Context context, Map<SharePlatformType, ServiceComponent> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null map shows an empty grid.
        return data == null ? 0 : data.size();
    }

    @Override
    public ShareItem getItem(int position) {
        if (null == data) {
            return null;
        }
        // The keys are copied to an array on every call, so position 2 means the third key in the
        // map's current iteration order.
        Object[] keys = data.keySet().toArray();

        if (null == keys) {
            return null;
        }

        // Each call builds a fresh ShareItem; the factory returns null for platforms it has no
        // case for.
        return ShareItemFactory.create((SharePlatformType) keys[position]);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so clicks are resolved by position, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled convertView already holds its ViewHolder tag, so inflation and view lookups
        // happen only for new cells.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.imageView);
            viewHolder.textView = convertView.findViewById(R.id.textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.imageView.setImageResource(getItem(position).getIconRes()); //加载图片
        viewHolder.textView.setText(getItem(position).getTitleRes()); //加载文字
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }
}
