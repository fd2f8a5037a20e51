/*
 * Shows share platforms as a full-width grid dialog pinned to the bottom of the screen, and turns
 * a tap on a cell into that cell's platform type for the registered ItemClickListener. Items come
 * from the list given to the constructor and are drawn by GridViewAdapter.
 */
package sdk.proxy.mediator.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import com.brivadex.share.R;

import java.util.List;

import sdk.protocol.share.SharePlatformType;

/**
 *
 * 分享弹框
 */

public class ShareDialog extends Dialog {

    /**
     * Upper bound on grid columns; more items than this wrap onto further rows.
     */
    private static final int MAX_COLUMN = 6;
    private Context context;
    private List<ShareItem> data;
    private ItemClickListener itemClickListener;

    public ShareDialog(Context context, List<ShareItem> data) {
        super(context, R.style.dialogstyle);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog);

        initSize();

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        // Fewer items than the cap get one column each so they share one row, such as 4 items
        // giving 4 columns; a null list or 6 or more items get 6 columns.
        if (data != null && data.size() < MAX_COLUMN) {
            gridView.setNumColumns(data.size());
        } else {
            gridView.setNumColumns(MAX_COLUMN);
        }
        final GridViewAdapter gridViewAdapter = new GridViewAdapter(context, data);
        gridView.setAdapter(gridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener is read when the tap happens, so it may be set after show, and taps
                // before that are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(gridViewAdapter.getItem(position).getType());
                }
            }
        });
    }

    /**
     * Stretches the window to full width and anchors it to the bottom; onScreenChange calls it
     * again because window attributes do not adjust on their own after a screen change.
     */
    private void initSize() {
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    //屏幕变化时重新调整弹框尺寸
    public void onScreenChange() {
        initSize();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(SharePlatformType type);
    }

}
