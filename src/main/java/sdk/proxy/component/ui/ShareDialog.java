/*
 * A bottom-anchored, full-width dialog that lists the entries of a platform-to-component map in a
 * grid. Each cell comes from ShareGridViewAdapter, and a tap passes the cell's platform and its
 * component to the registered ItemClickListener. The layout, size and column count are set in
 * onCreate, so they take effect when the dialog is first shown.
 */
package sdk.proxy.component.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.protocol.function.share.SharePlatformType;
import com.brivadex.share.R;

import java.util.Map;

public class ShareDialog extends Dialog {

    /**
     * Upper bound on grid columns; with more entries the grid wraps into further rows.
     */
    private static final int MAX_COLUMN = 6;

    private Context context;
    private Map<SharePlatformType, ServiceComponent> data;
    private ItemClickListener itemClickListener;

    public ShareDialog(Context context, Map<SharePlatformType, ServiceComponent> data) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog);

        initSize();

        //获得gridView的引用
        GridView gridView = findViewById(R.id.grid_view);

        //按数据数量设置列数
        if (data != null && data.size() < MAX_COLUMN) {
            gridView.setNumColumns(data.size());
        } else {
            gridView.setNumColumns(MAX_COLUMN);
        }

        //创建适配器
        final ShareGridViewAdapter adapter = new ShareGridViewAdapter(context, this.data);
        gridView.setAdapter(adapter);

        //设置点击事件
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != itemClickListener) {
                    // The adapter turns the position into a platform from the map's key order, and
                    // that platform is then used as the key to fetch its component from the same
                    // map.
                    SharePlatformType platform = adapter.getItem(position).getType();
                    itemClickListener.onItemClick(platform, data.get(platform));
                }
            }
        });
    }

    private void initSize() {

        // Widens the window to the full screen width and pins it to the bottom; onScreenChange
        // reapplies this.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        this.getWindow().setAttributes(params);
    }

    public void onScreenChange() {
        initSize();
    }

    //设置监听方法
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置点击事件Item
     */
    public interface ItemClickListener {
        void onItemClick(SharePlatformType platform, ServiceComponent component);
    }
}
